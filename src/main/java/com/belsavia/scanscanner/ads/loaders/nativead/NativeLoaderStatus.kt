/*
 * Availability states; NativeLoader returns ad views only for Available.
 */
package com.belsavia.scanscanner.ads.loaders.nativead

sealed class NativeLoaderStatus {
    object Unavailable : NativeLoaderStatus()
    object Available : NativeLoaderStatus()
    object PremiumUser : NativeLoaderStatus()
}
