package com.belsavia.scanscanner.ads.loaders.interstitial

/**
 * The latest value tells whether AdsHandler holds an interstitial ready to show; only Available
 * does.
 */
sealed class InterstitialStatus {
    object Unavailable : InterstitialStatus()
    object Available : InterstitialStatus()
    object PremiumUser : InterstitialStatus()
}
