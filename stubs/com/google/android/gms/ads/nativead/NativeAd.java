// Stand-in for the Google Mobile Ads SDK's NativeAd (not served here): an empty ad. The required
// headline and call to action are empty text; every optional asset is absent.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.List;

public class NativeAd {

    public String getHeadline() {
        return "";
    }

    public String getCallToAction() {
        return "";
    }

    public String getBody() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public List<Image> getImages() {
        return Collections.emptyList();
    }

    public void destroy() {
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
