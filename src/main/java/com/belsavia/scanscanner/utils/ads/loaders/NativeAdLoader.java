/*
 * Loads one native ad at a time through the Mobile Ads AdLoader and binds it into two pre-inflated
 * layouts: a landscape card, and a portrait card nested in a wrapper container. Both layouts stay
 * hidden until an ad arrives. resume() starts a request only while needCreate is set. The load
 * callback fills both layouts, destroys the previous ad, clears needCreate and shows them. A click
 * or a failed load sets needCreate again, so the next resume() fetches a fresh ad. Callers pick a
 * layout with setUnifiedType() and then take it from getUnifiedNativeAdView(), which first
 * detaches it from any earlier parent.
 */
package com.belsavia.scanscanner.utils.ads.loaders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.customview.CustomAutoFitTextView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class NativeAdLoader {
    private UnifiedNativeAd unifiedNativeAd;
    private AdLoader adLoader;
    /**
     * True when resume() should request a new ad. It is set at construction, after a click and
     * after a failed load, and cleared only when an ad has been delivered.
     */
    private boolean needCreate;
    private UnifiedNativeAdView unifiedNativeAdViewLandscape;
    /**
     * The portrait layout's root is a plain container holding the ad view, so visibility is
     * toggled on the container while assets are bound on the inner view.
     */
    private ViewGroup unifiedNativeAdViewPortraitContainer;
    private UnifiedNativeAdView unifiedNativeAdViewPortrait;
    /**
     * The layout that getUnifiedNativeAdView() hands out. It starts as landscape and is switched
     * only by setUnifiedType().
     */
    private View currentUnifiedNativeAdView;

    /**
     * Values for setUnifiedType(). Any value other than NATIVE_TYPE_LANDSCAPE selects portrait.
     */
    public static final int NATIVE_TYPE_LANDSCAPE = 0;
    public static final int NATIVE_TYPE_PORTRAIT = 1;

    public NativeAdLoader(Context context) {
        unifiedNativeAdViewLandscape = (UnifiedNativeAdView) View.inflate(context, R.layout.unified_landscape_layout, null);
        unifiedNativeAdViewPortraitContainer = (ViewGroup) View.inflate(context, R.layout.unified_portrait_layout, null);
        unifiedNativeAdViewPortrait = (UnifiedNativeAdView) unifiedNativeAdViewPortraitContainer.findViewById(R.id.nativeAd);

        // Both layouts start hidden, so a caller can attach one before the first ad loads without
        // showing an empty card.
        unifiedNativeAdViewLandscape.setVisibility(View.GONE);
        unifiedNativeAdViewPortraitContainer.setVisibility(View.GONE);
        currentUnifiedNativeAdView = unifiedNativeAdViewLandscape;
        needCreate = true;
        adLoader = new AdLoader.Builder(context, "ca-app-pub-0000000000000000/0000000000")
                .forUnifiedNativeAd(unifiedNativeAd -> {
                    // Clearing the flag here stops later resume() calls from replacing an ad that
                    // is already on screen.
                    needCreate = false;
                    // Show the ad.
                    if (this.unifiedNativeAd != null) this.unifiedNativeAd.destroy();
                    // The previous ad is destroyed before the reference is overwritten, so only
                    // the newest ad is held and later released by destroy().
                    this.unifiedNativeAd = unifiedNativeAd;

                    // Both layouts are filled from the same ad, so switching the layout type later
                    // needs no new request.
                    populateUnifiedLandscapeAdView(context, unifiedNativeAd);
                    populateUnifiedPortraitAdView(context, unifiedNativeAd);

                    unifiedNativeAdViewLandscape.setVisibility(View.VISIBLE);
                    unifiedNativeAdViewPortraitContainer.setVisibility(View.VISIBLE);
                })
                .withAdListener(
                        new AdListener() {
                            @Override
                            public void onAdClicked() {
                                // A click marks the ad as used, so the next resume() loads a
                                // replacement.
                                needCreate = true;
                            }

                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                // On failure both layouts are hidden even if an older ad was
                                // showing, and the flag lets the next resume() retry.
                                needCreate = true;
                                unifiedNativeAdViewLandscape.setVisibility(View.GONE);
                                unifiedNativeAdViewPortraitContainer.setVisibility(View.GONE);
                            }

                        })
                .build();
    }

    private void populateUnifiedLandscapeAdView(Context context, UnifiedNativeAd nativeAd) {
        // Set ad assets.
        UnifiedNativeAdView adView = unifiedNativeAdViewLandscape;

        // Each asset view is registered with the ad view before setNativeAd() at the end of the
        // method, so the registered views are in place when the ad is bound.
        adView.setHeadlineView(adView.findViewById(R.id.title));
        adView.setCallToActionView(adView.findViewById(R.id.installButton));
        adView.setIconView(adView.findViewById(R.id.icon));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setPriceView(adView.findViewById(R.id.ad_price));

        NativeAd.Image icon = nativeAd.getIcon();
        // When the ad has no icon, its first image stands in for it. With neither, the default
        // drawable is set below.
        if (icon == null){
            List<NativeAd.Image> images = nativeAd.getImages();
            if (images.size() != 0) icon = images.get(0);
        }
        ImageView imageView = (ImageView) unifiedNativeAdViewLandscape.getIconView();
        //Icon round
        imageView.setClipToOutline(true);
        //If no Icon
        if (icon == null) {
            //Keep default icon centered
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            //Set default icon
            imageView.setImageResource(R.drawable.ic_ad_default_icon_big);
        } else {
            //Fill the view with the icon
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            //Set icon
            imageView.setImageDrawable(icon.getDrawable());
        }

        ((CustomAutoFitTextView)unifiedNativeAdViewLandscape.getHeadlineView()).setText(truncateString(nativeAd.getHeadline(), 25));

        ((Button) unifiedNativeAdViewLandscape.getCallToActionView()).setText(truncateString(nativeAd.getCallToAction().toUpperCase(), 15));

        // With a star rating, the landscape card shows rating, price and advertiser and hides the
        // body. Without one, it shows only the body, so rating and body never appear together
        // here.
        if (nativeAd.getStarRating() != null) {
            // The rating is provided. Fill in the assets.
            ((MaterialRatingBar) unifiedNativeAdViewLandscape.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            unifiedNativeAdViewLandscape.getPriceView().setVisibility(View.VISIBLE);
            unifiedNativeAdViewLandscape.getStarRatingView().setVisibility(View.VISIBLE);
            unifiedNativeAdViewLandscape.getBodyView().setVisibility(View.GONE);
            String price = nativeAd.getPrice();
            // A missing or empty price is shown as the localized "free" string.
            if (price == null || price.isEmpty()) {
                //Set free if no price
                price = context.getString(R.string.free);
            } else {
                price = nativeAd.getPrice();
            }
            ((TextView) unifiedNativeAdViewLandscape.getPriceView()).setText(price);

            //Advertiser
            String advertiser = nativeAd.getAdvertiser();
            // The advertiser line is shown only when there is text, cut to 25 characters plus an
            // ellipsis.
            if (advertiser != null && !advertiser.isEmpty()) {
                ((CustomAutoFitTextView) unifiedNativeAdViewLandscape.getAdvertiserView()).setText
                        (truncateString(advertiser, 25));
                unifiedNativeAdViewLandscape.getAdvertiserView().setVisibility(View.VISIBLE);
            } else {
                unifiedNativeAdViewLandscape.getAdvertiserView().setVisibility(View.GONE);
            }
        } else {
            unifiedNativeAdViewLandscape.getPriceView().setVisibility(View.GONE);
            unifiedNativeAdViewLandscape.getStarRatingView().setVisibility(View.GONE);
            //Advertiser
            unifiedNativeAdViewLandscape.getAdvertiserView().setVisibility(View.GONE);
            //Body
            String body = nativeAd.getBody();
            // Body text longer than 90 characters is cut to 90 plus an ellipsis. Empty or missing
            // body text hides the view.
            if (body != null && !body.isEmpty()) {
                ((TextView) unifiedNativeAdViewLandscape.getBodyView()).setText(truncateString(body, 90));
                unifiedNativeAdViewLandscape.getBodyView().setVisibility(View.VISIBLE);
            } else {
                unifiedNativeAdViewLandscape.getBodyView().setVisibility(View.GONE);
            }
        }
        // Binding happens last, after every registered asset view has been filled.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Unlike the landscape card, the portrait card has no image fallback for a missing icon. It
     * shows the first image in its own container and sets the body whether or not there is a
     * rating.
     */
    private void populateUnifiedPortraitAdView(Context context, UnifiedNativeAd nativeAd) {
        UnifiedNativeAdView adView = unifiedNativeAdViewPortrait;
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        adView.setImageView(adView.findViewById(R.id.image_view));

        List<NativeAd.Image> images = nativeAd.getImages();
        String advertiser = nativeAd.getAdvertiser();
        String body = nativeAd.getBody();

        ImageView imageView = (ImageView) unifiedNativeAdViewPortrait.getIconView();
        //Icon round
        imageView.setClipToOutline(true);
        //If no Icon
        if (nativeAd.getIcon() == null) {
            //Keep default icon centered
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            //Set default icon
            imageView.setImageResource(R.drawable.ic_ad_default_icon_big);
        } else {
            //Fill the view with the icon
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            //Set icon
            imageView.setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        //Image
        ImageView image = (ImageView) unifiedNativeAdViewPortrait.getImageView();
        // The whole image container is hidden when the ad carries no images, so the layout
        // collapses instead of leaving an empty frame.
        if (images.size() > 0) {
            unifiedNativeAdViewPortrait.findViewById(R.id.imageContainer).setVisibility(View.VISIBLE);
            image.setImageDrawable(images.get(0).getDrawable());
        } else {
            unifiedNativeAdViewPortrait.findViewById(R.id.imageContainer).setVisibility(View.GONE);
        }
        //Advertiser
        if (advertiser != null && !advertiser.isEmpty()) {
            ((CustomAutoFitTextView)unifiedNativeAdViewPortrait.getAdvertiserView()).setText(truncateString(advertiser, 25));
            unifiedNativeAdViewPortrait.getAdvertiserView().setVisibility(View.VISIBLE);
        } else {
            unifiedNativeAdViewPortrait.getAdvertiserView().setVisibility(View.GONE);
        }
        //Headline
        ((CustomAutoFitTextView) unifiedNativeAdViewPortrait.getHeadlineView()).setText(truncateString(nativeAd.getHeadline(), 25));
        //Body
        if (body != null && !body.isEmpty()) {
            ((TextView) unifiedNativeAdViewPortrait.getBodyView()).setText(truncateString(body, 90));
        } else {
            ((TextView) unifiedNativeAdViewPortrait.getBodyView()).setText(null);
        }
        //CallToAction
        ((Button) unifiedNativeAdViewPortrait.getCallToActionView()).setText(truncateString(nativeAd.getCallToAction().toUpperCase(), 15));

        // The rating is provided. Fill in the assets.
        if (nativeAd.getStarRating() != null) {
                ((MaterialRatingBar) unifiedNativeAdViewPortrait.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                // Price and rating share one container, so they are shown or hidden together.
                unifiedNativeAdViewPortrait.findViewById(R.id.priceContainer).setVisibility(View.VISIBLE);
                String price = nativeAd.getPrice();
                if (price == null || price.isEmpty()) {
                    //Set free if no price
                        price = context.getString(R.string.free);
                } else {
                    price = nativeAd.getPrice();
                }
                ((TextView) unifiedNativeAdViewPortrait.getPriceView()).setText(price);
        } else {
            unifiedNativeAdViewPortrait.findViewById(R.id.priceContainer).setVisibility(View.GONE);
        }
        adView.setNativeAd(nativeAd);
    }

    /**
     * Cuts s to length characters and appends a single ellipsis character. For example, ("Download
     * now for free", 15) gives "Download now fo…", 16 characters. A string of exactly length
     * characters is returned unchanged, and s must not be null.
     */
    private String truncateString(String s, int length) {
        return ((s.length() > length) ? (s.substring(0, length) + "\u2026") : s);
    }

    public void resume(){
        // A request is made only when an ad is needed and none is already in flight, so repeated
        // resume() calls do not stack requests.
        if (needCreate) {
            if (!adLoader.isLoading()) {
                adLoader.loadAd(new AdRequest.Builder().build());
            }
        }
    }

    public void pause() {

    }

    /**
     * Hides both layouts and releases the currently held ad. The loader and the flag are left as
     * they are.
     */
    public void destroy() {
        pause();
        unifiedNativeAdViewLandscape.setVisibility(View.GONE);
        unifiedNativeAdViewPortraitContainer.setVisibility(View.GONE);
        if (unifiedNativeAd != null) unifiedNativeAd.destroy();
    }

    public View getUnifiedNativeAdView() {
        // A view can have only one parent, so the chosen layout is detached by clearing its old
        // parent before being returned. removeAllViews() also removes any other children of that
        // parent. Padding is reset to zero on every call.
        ViewParent parentViewGroup = currentUnifiedNativeAdView.getParent();
        currentUnifiedNativeAdView.setPadding(0, 0, 0, 0);
        if (parentViewGroup != null) {
            ((ViewGroup) parentViewGroup).removeAllViews();
        }
        return currentUnifiedNativeAdView;
    }

    public void setUnifiedType(int unifiedType) {
        // Only later getUnifiedNativeAdView() calls are affected. The portrait choice returns the
        // wrapper container, not the inner ad view.
        if (unifiedType == NATIVE_TYPE_LANDSCAPE) {
            currentUnifiedNativeAdView = this.unifiedNativeAdViewLandscape;
        } else {
            currentUnifiedNativeAdView = this.unifiedNativeAdViewPortraitContainer;
        }
    }
}
