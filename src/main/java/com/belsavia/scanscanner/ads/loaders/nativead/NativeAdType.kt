package com.belsavia.scanscanner.ads.loaders.nativead

/**
 * Native Ad display types
 */
enum class NativeAdType {
	/**
	 * LANDSCAPE returns the ad view itself; PORTRAIT returns its wrapping container.
	 */
	LANDSCAPE,
	PORTRAIT
}
