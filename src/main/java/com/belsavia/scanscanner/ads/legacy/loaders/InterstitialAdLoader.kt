/*
 * Holds one Google Mobile Ads interstitial and reports its availability to a single registered
 * InterstitialInterface as integer status codes. The load callback stores a loaded ad, attaches
 * the full-screen callback and reports 0; load or show failures drop the ad and report 1 or 2.
 * Each report clears the registered interface, so a listener gets at most one response per
 * registration through getResponseStatus.
 */
package com.belsavia.scanscanner.ads.legacy.loaders

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.belsavia.scanscanner.ads.legacy.interfaces.InterstitialInterface
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import darthkilersprojects.com.log.L

class InterstitialAdLoader(private val bundle: Bundle?) {
    /**
     * Non-null only from a successful load until dismissal or an error; show and getResponseStatus
     * check it first.
     */
    var interstitialAd: InterstitialAd? = null
    private var interstitialAdLoadCallback: InterstitialAdLoadCallback
    var fullScreenContentCallback: FullScreenContentCallback

    private var interstitialInterface: InterstitialInterface? = null
    private var isLoading = false

    /**
     * Requires a registered listener, which the callers check beforehand; the !! would throw
     * otherwise.
     */
    private fun sendInterfaceResponse(status: Int) {
        interstitialInterface!!.interstitialResponse(status)
        removeCallback()
    }

    fun loadAd(context: Context?) {}

    /**
     * Registers the listener and answers at once with 0 if an ad is already held; otherwise the
     * answer waits for a load or error callback.
     */
    fun getResponseStatus(context: Context?, interstitialInterface: InterstitialInterface?) {
        this.interstitialInterface = interstitialInterface
        if (interstitialAd != null) {
            sendInterfaceResponse(0)
        }
    }

    fun show(activity: Activity?) {
        if (interstitialAd != null) {
            interstitialAd!!.show(activity!!)
        }
    }

    fun processError(errorCode: Int) {
        interstitialAd = null
        if (interstitialInterface != null) {
            // Error code 0 is reported as status 2, any other code as status 1.
            sendInterfaceResponse(if (errorCode == 0) 2 else 1)
        }
    }

    fun removeCallback() {
        interstitialInterface = null
    }


    init {
        interstitialAdLoadCallback = object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                L.show("Interstitial", "onAdFailedToLoad")
                isLoading = false
                processError(loadAdError.code)
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                isLoading = false
                this@InterstitialAdLoader.interstitialAd = interstitialAd
                // Attaching the shared callback lets dismissal clear the ad, so a shown ad is not
                // reported as available again.
                interstitialAd.fullScreenContentCallback = fullScreenContentCallback
                if (interstitialInterface != null) {
                    sendInterfaceResponse(0)
                }
            }
        }

        fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                interstitialAd = null
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                L.show("Interstitial", "onAdFailedToShowFullScreenContent")
                processError(adError.code)
            }
        }
    }
}
