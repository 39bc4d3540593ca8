/*
 * Callback that reports whether an ad was set up or removed.
 */
package com.belsavia.scanscanner.ads.legacy.interfaces;

public interface AdsInterface {
    void adWasInitializedOrRemoved(boolean isWasInitialized);

}
