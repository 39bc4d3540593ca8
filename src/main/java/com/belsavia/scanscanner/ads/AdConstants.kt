/*
 * Declares the ad unit identifier strings for native and interstitial ads, each with a separately
 * named test counterpart.
 */
package com.belsavia.scanscanner.ads

const val NATIVE_KEY = "ca-app-pub-0000000000000000/0000000001"
const val NATIVE_TEST_KEY = "ca-app-pub-3940256099942544/2247696110"
const val INTERSTITIAL_KEY = "ca-app-pub-0000000000000000/0000000002"
const val INTERSTITIAL_TEST_KEY = "ca-app-pub-3940256099942544/1033173712"
