/*
 * Keeps one native-ad loader and at most one loaded interstitial, and reports their states through
 * two BehaviorSubjects that start at Unavailable. initLoaders builds the shared AdRequest from the
 * given extras and creates the NativeLoader. Until then, loadInterstitial returns early and the
 * native calls do nothing, because their fields are null. destroyAdsForPremiumUser drops the
 * request and the ads and posts PremiumUser, after which initLoaders can build everything again.
 * loadInterstitial allows one held ad and one load at a time, and showInterstitial uses up the
 * held ad.
 */
package com.belsavia.scanscanner.ads.loaders

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.belsavia.scanscanner.ads.INTERSTITIAL_KEY
import com.belsavia.scanscanner.ads.loaders.interstitial.InterstitialStatus
import com.belsavia.scanscanner.ads.loaders.nativead.NativeAdType
import com.belsavia.scanscanner.ads.loaders.nativead.NativeLoader
import com.belsavia.scanscanner.ads.loaders.nativead.NativeLoaderStatus
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the native and interstitial ads of the app. Nothing loads before initLoaders gives the
 * consent extras (npa / gad_rdp) that every request carries.
 */
@Singleton
class AdsHandler @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * A BehaviorSubject replays its latest value, so a new subscriber immediately gets the current
     * state.
     */
    private val nativeStatusSubject =
        BehaviorSubject.createDefault<NativeLoaderStatus>(NativeLoaderStatus.Unavailable)
    private val interstitialStatusSubject =
        BehaviorSubject.createDefault<InterstitialStatus>(InterstitialStatus.Unavailable)
    /**
     * Non-null means the handler is set up; initLoaders and loadInterstitial both check it.
     */
    private var adRequest: AdRequest? = null
    private var nativeLoader: NativeLoader? = null
    private var interstitialAd: InterstitialAd? = null
    /**
     * Blocks a second load while one is pending; both callbacks clear it.
     */
    private var isInterstitialLoading = false

    /**
     * The loaders are built once; later calls keep them.
     */
    fun initLoaders(bundle: Bundle) {
        // While a request exists, a bundle with different consent extras is ignored. Only
        // destroyAdsForPremiumUser clears the request so the extras can change.
        if (adRequest != null) return
        val request = AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, bundle).build()
        adRequest = request
        nativeLoader = NativeLoader(nativeStatusSubject, request, context)
        // Posting Unavailable again replaces a PremiumUser status left by an earlier teardown.
        nativeStatusSubject.onNext(NativeLoaderStatus.Unavailable)
        interstitialStatusSubject.onNext(InterstitialStatus.Unavailable)
    }

    fun destroyAdsForPremiumUser() {
        // The native ads are destroyed before the loader reference is dropped.
        nativeLoader?.destroyNativeAds()
        nativeLoader = null
        interstitialAd = null
        // With the request cleared, loadInterstitial returns early until initLoaders runs again.
        adRequest = null
        nativeStatusSubject.onNext(NativeLoaderStatus.PremiumUser)
        interstitialStatusSubject.onNext(InterstitialStatus.PremiumUser)
    }

    fun loadNativeAd() {
        // Does nothing before initLoaders or after the premium teardown, since the loader is null
        // then.
        nativeLoader?.loadNativeAd()
    }

    /**
     * Null when there is no loader; otherwise whatever the loader returns for that type.
     */
    fun getNativeAd(type: NativeAdType): View? = nativeLoader?.getNativeAd(type)

    fun getNativeStatusSubject(): BehaviorSubject<NativeLoaderStatus> = nativeStatusSubject

    fun getInterstitialStatusSubject(): BehaviorSubject<InterstitialStatus> = interstitialStatusSubject

    fun loadInterstitial() {
        val request = adRequest ?: return
        // An ad already held, or a load in progress, stops a duplicate request. For example, two
        // quick calls start only one load.
        if (interstitialAd != null || isInterstitialLoading) return
        isInterstitialLoading = true
        InterstitialAd.load(context, INTERSTITIAL_KEY, request, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                isInterstitialLoading = false
                interstitialAd = ad
                interstitialStatusSubject.onNext(InterstitialStatus.Available)
            }

            // A failure leaves interstitialAd null, so the next loadInterstitial call tries again.
            override fun onAdFailedToLoad(error: LoadAdError) {
                isInterstitialLoading = false
                interstitialStatusSubject.onNext(InterstitialStatus.Unavailable)
            }
        })
    }

    /**
     * Shows the loaded interstitial once; with none loaded nothing happens.
     */
    fun showInterstitial(activity: AppCompatActivity) {
        val ad = interstitialAd ?: return
        // Cleared before showing, so a second call cannot show the same ad; a new one must come
        // from loadInterstitial.
        interstitialAd = null
        interstitialStatusSubject.onNext(InterstitialStatus.Unavailable)
        ad.show(activity)
    }
}
