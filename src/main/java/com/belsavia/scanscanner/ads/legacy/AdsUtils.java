/*
 * Keeps one process-wide holder for a native ad loader and an interstitial ad loader; initAdsUtils
 * creates it and getInstance returns it. A broadcast receiver resumes native ads whenever it fires
 * while the network is connected. onResume registers that receiver, and onPause unregisters it and
 * pauses native ads. The static wasReceiverRegistered flag turns repeated calls of either method
 * into no-ops. onDestroy notifies the listener, pauses, destroys the native loader and clears the
 * instance, after which isEnable returns false.
 */
package com.belsavia.scanscanner.ads.legacy;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;

import com.belsavia.scanscanner.ads.legacy.interfaces.AdsInterface;
import com.belsavia.scanscanner.ads.legacy.interfaces.InterstitialInterface;
import com.belsavia.scanscanner.ads.legacy.loaders.InterstitialAdLoader;
import com.belsavia.scanscanner.ads.legacy.loaders.NativeAdLoader;
import com.belsavia.scanscanner.network.NetworkConnexionStatus;

public class AdsUtils {

    private static AdsUtils instance;
    private BroadcastReceiver mBroadcastReceiver;
    /**
     * The flag is static, so it tracks the receiver registration independently of which instance
     * is current; initAdsUtils relies on it to move a registration to a new instance.
     */
    public static boolean wasReceiverRegistered = false;
    private final IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    private final NativeAdLoader mNativeAdLoader;
    private final InterstitialAdLoader mInterstitialAdLoader;
    /**
     * The listener is static, so it survives instance replacement and destruction; it is told true
     * on every init and false on every destroy.
     */
    private static AdsInterface adsInterface;

    private AdsUtils(Context context, Bundle bundle) {
        // Adding this action to the connectivity filter makes the receiver also fire on
        // configuration changes, though it still resumes native ads only while connected.
        this.filter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);
        // Resumes native ads once the network is back
        this.mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // mNativeAdLoader is assigned after this receiver is built, which works because
                // registration, and therefore onReceive, can only happen after the constructor
                // returns.
                if (NetworkConnexionStatus.INSTANCE.isNetworkConnected())
                    mNativeAdLoader.resume();
            }
        };
        this.mNativeAdLoader = new NativeAdLoader(context, bundle);
        this.mInterstitialAdLoader = new InterstitialAdLoader(bundle);
    }

    public void setNativeType(int value) {
        this.mNativeAdLoader.setNativeType(value);
    }

    public void loadInterstitial(Context context) {
        InterstitialAdLoader loader = this.mInterstitialAdLoader;
    }

    /**
     * Pass the same context that onPause will later use, because the receiver is unregistered from
     * whichever context onPause is given.
     */
    public synchronized void onResume( Context context) {
        if (!wasReceiverRegistered) {
            wasReceiverRegistered = true;
            context.registerReceiver(this.mBroadcastReceiver, this.filter);
        }
    }

    public synchronized void onPause(Context context) {
        if (wasReceiverRegistered) {
            wasReceiverRegistered = false;

            try {
                context.unregisterReceiver(this.mBroadcastReceiver);
            } catch (Exception e) {
            }

            // Native ads are paused only when a registration was actually undone, so calling
            // onPause without a prior onResume leaves them running.
            this.mNativeAdLoader.pause();
        }
    }

    public void onDestroy(Context context) {
        if (AdsUtils.adsInterface!=null) AdsUtils.adsInterface.adWasInitializedOrRemoved(false);
        this.onPause(context);
        this.mNativeAdLoader.destroy();
        this.mBroadcastReceiver = null;
        // The static instance is cleared even if this object was already replaced by a later
        // initAdsUtils, which leaves no current holder.
        instance = null;
    }

    public View getNativeView() {
        return this.mNativeAdLoader.getNativeAdView();
    }

    public static boolean isEnable() {
        return instance != null;
    }

    public static AdsUtils getInstance() {
        return instance;
    }

    public static void initAdsUtils(Context context, Bundle bundle) {
        // Any existing instance is replaced without being destroyed, and a registered receiver
        // moves over to the new one. The listener is told true only after the new instance is in
        // place.
        AdsUtils previous = instance;
        instance = new AdsUtils(context, bundle);
        if (previous != null && wasReceiverRegistered) {
            try {
                context.unregisterReceiver(previous.mBroadcastReceiver);
            } catch (Exception ignore) {
            }
            // The new receiver is registered on the context passed to initAdsUtils, so a later
            // onPause needs a context that can unregister it.
            context.registerReceiver(instance.mBroadcastReceiver, instance.filter);
        }
        if (AdsUtils.adsInterface!=null) AdsUtils.adsInterface.adWasInitializedOrRemoved(true);
    }

    public void showInterstitial(Activity activity) {
        mInterstitialAdLoader.show(activity);
    }

    public void getInterstitialStatusResponse(Context context, InterstitialInterface isInterface) {
        mInterstitialAdLoader.getResponseStatus(context,isInterface);
    }

    public void removeAdsCallbacks() {
        mInterstitialAdLoader.removeCallback();
    }

    public static void setAdsInterface(AdsInterface isInterface) {
        adsInterface=isInterface;
    }
}
