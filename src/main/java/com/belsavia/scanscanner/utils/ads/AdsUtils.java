/*
 * Keeps one process-wide ad manager that owns one native and one interstitial loader, both built
 * from the context passed to initAdsUtils. Callers fetch it with getInstance, and pair onResume
 * and onPause to register and unregister a connectivity receiver that restarts native loading when
 * the network is available. The static wasReceiverRegistered flag tracks that registration across
 * instance swaps. A registered listener is told true on initialisation and false on destroy.
 */
package com.belsavia.scanscanner.utils.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.view.View;

import com.belsavia.scanscanner.network.NetworkConnexionStatus;
import com.belsavia.scanscanner.utils.ads.interfaces.AdsInterface;
import com.belsavia.scanscanner.utils.ads.interfaces.InterstitialInterface;
import com.belsavia.scanscanner.utils.ads.loaders.InterstitialAdLoader;
import com.belsavia.scanscanner.utils.ads.loaders.NativeAdLoader;

public class AdsUtils {

    /**
     * Null before initAdsUtils runs and again after onDestroy; isEnable reports exactly this.
     */
    private static AdsUtils instance;
    private static AdsInterface adsInterface;
    private BroadcastReceiver mBroadcastReceiver;
    private IntentFilter filter;
    private NativeAdLoader mNativeAdLoader;
    private InterstitialAdLoader mInterstitialAdLoader;
    /**
     * Static so the registration state carries over when initAdsUtils swaps instances;
     * InterstitialAdLoader also reads it before showing a freshly loaded ad by itself.
     */
    public static boolean wasReceiverRegistered;

    private AdsUtils(Context context) {
        // Connectivity and configuration changes both reach the same receiver.
        filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);

        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only resumes native loading when a network is connected at broadcast time;
                // losing the network does nothing here, and pausing happens in onPause.
                if (NetworkConnexionStatus.INSTANCE.isNetworkConnected())
                    mNativeAdLoader.resume();
            }
        };

        // The receiver reads this field only when a broadcast arrives, which needs onResume to
        // register it first, so the loader exists by then.
        mNativeAdLoader = new NativeAdLoader(context);
        mInterstitialAdLoader = new InterstitialAdLoader(context);
    }

    /**
     * Returns null before initialisation or after onDestroy; isEnable tells which.
     */
    public static AdsUtils getInstance() {
        return instance;
    }

    /**
     * Replaces any existing instance without destroying it, moving a registered receiver over to
     * the new instance, then tells the listener ads are initialized.
     */
    static void initAdsUtils(Context context) {
        AdsUtils previous = instance;
        instance = new AdsUtils(context);
        // The new receiver is registered only if the old one was, so the listening state carries
        // over; otherwise a later onResume registers it.
        if (previous != null && wasReceiverRegistered) {
            try {
                // Failures to unregister are ignored so the swap still completes.
                context.unregisterReceiver(previous.mBroadcastReceiver);
            } catch (Exception ignore) {
            }
            context.registerReceiver(instance.mBroadcastReceiver, instance.filter);
        }
        if (adsInterface != null)
            adsInterface.adWasInitializedOrRemoved(true);
    }

    public static boolean isEnable() {
        return instance != null;
    }

    public static void setAdsInterface(AdsInterface adsInterface) {
        AdsUtils.adsInterface = adsInterface;
    }

    /**
     * Static pass-through, so the flag can be set before any instance exists; it is read when an
     * interstitial finishes loading.
     */
    public static void setCanShowInterstitial(boolean canShowInt) {
        InterstitialAdLoader.setCanShowInterstitial(canShowInt);
    }

    public void getInterstitialStatusResponse(InterstitialInterface interstitialInterface) {
        mInterstitialAdLoader.getResponseStatus(interstitialInterface);
    }

    public View getNativeView() {
        return mNativeAdLoader.getUnifiedNativeAdView();
    }

    public void loadInterstitial() {
        mInterstitialAdLoader.loadInterstitial();
    }

    /**
     * Notifies the listener, then unregisters through onPause so no broadcast reaches the
     * destroyed native loader, then clears the singleton so isEnable returns false.
     */
    public void onDestroy(Context context) {
        if (adsInterface != null)
            adsInterface.adWasInitializedOrRemoved(false);
        onPause(context);

        mNativeAdLoader.destroy();

        mBroadcastReceiver = null;

        instance = null;
    }

    /**
     * Does nothing when not registered, so repeated pauses are harmless; a real pause also stops
     * native loading and blocks interstitial auto-show until setCanShowInterstitial(true) is
     * called again.
     */
    public synchronized void onPause(Context context) {
        if (wasReceiverRegistered) {
            wasReceiverRegistered = false;
            try {
                context.unregisterReceiver(mBroadcastReceiver);
            } catch (Exception ignore) {
            }
            mNativeAdLoader.pause();
            InterstitialAdLoader.setCanShowInterstitial(false);
        }
    }

    /**
     * Registers only on the first call after a pause; it does not re-enable interstitial showing.
     */
    public synchronized void onResume(Context context) {
        if (!wasReceiverRegistered) {
            wasReceiverRegistered = true;
            context.registerReceiver(mBroadcastReceiver, filter);
        }
    }

    public void removeAdsCallbacks() {
        mInterstitialAdLoader.removeCallback();
    }

    public void setNativeType(int nativeType) {
        mNativeAdLoader.setUnifiedType(nativeType);
    }

    public void showInterstitial() {
        mInterstitialAdLoader.show();
    }

}
