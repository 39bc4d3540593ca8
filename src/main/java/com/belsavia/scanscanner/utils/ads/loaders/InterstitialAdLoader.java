/*
 * Wraps one Google Mobile Ads interstitial, loading it on demand and either reporting its state to
 * a one-shot listener or showing it. getResponseStatus stores the listener and answers at once if
 * an ad is loaded, otherwise it starts a load whose callbacks answer later; each answer clears the
 * listener. Without a listener, a finished load shows the ad only when the receiver is registered
 * and the static canShow flag allows it.
 */
package com.belsavia.scanscanner.utils.ads.loaders;

import android.content.Context;

import com.belsavia.scanscanner.utils.ads.AdsUtils;
import com.belsavia.scanscanner.utils.ads.interfaces.InterstitialInterface;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdLoader {

    private InterstitialAd mInterstitialAd;
    /**
     * Shared by all loaders; AdsUtils clears it on pause and callers set it through
     * setCanShowInterstitial.
     */
    private static boolean canShow = false;
    /**
     * One-shot: cleared after the first response, so each request must set it again.
     */
    private InterstitialInterface interstitialInterface;

    public InterstitialAdLoader(Context context) {
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                if (interstitialInterface != null)
                    sendInterfaceResponse((errorCode == AdRequest.ERROR_CODE_NETWORK_ERROR) ? InterstitialInterface.RESPONSE_NO_INTERNET : InterstitialInterface.RESPONSE_ERROR);
            }

            @Override
            public void onAdLoaded() {
                // A waiting listener takes precedence: the ad is reported rather than shown, and
                // the caller decides when to call show.
                if (interstitialInterface != null)
                    sendInterfaceResponse(InterstitialInterface.RESPONSE_OK);
                else if (AdsUtils.wasReceiverRegistered && canShow) {
                    mInterstitialAd.show();
                }
            }
        });
    }

    /**
     * Callers either check the listener first or have just set it; the listener is dropped right
     * after it is called.
     */
    private void sendInterfaceResponse(int response) {
        interstitialInterface.interstitialResponse(response);
        removeCallback();
    }

    public static void setCanShowInterstitial(boolean canShow) {
        InterstitialAdLoader.canShow = canShow;
    }

    public void getResponseStatus(InterstitialInterface interstitialInterface) {
        this.interstitialInterface = interstitialInterface;
        if (mInterstitialAd.isLoaded()) {
            sendInterfaceResponse(InterstitialInterface.RESPONSE_OK);
        } else if (!mInterstitialAd.isLoading()) {
            AdRequest.Builder builder = new AdRequest.Builder();
            mInterstitialAd.loadAd(builder.build());
        }

    }

    public void loadInterstitial()  {
        // Skips the request while an ad is ready or already loading, avoiding duplicate loads.
        if (!mInterstitialAd.isLoaded() && !mInterstitialAd.isLoading()) {
            AdRequest.Builder builder = new AdRequest.Builder();
            mInterstitialAd.loadAd(builder.build());
        }
    }

    public void removeCallback() {
        interstitialInterface = null;
    }

    public void show() {
        // Does nothing when no ad is loaded and does not start a load.
        if (mInterstitialAd.isLoaded())
            mInterstitialAd.show();

    }
}
