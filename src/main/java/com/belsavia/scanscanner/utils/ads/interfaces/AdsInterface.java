/*
 * Told true when ads are initialised and false when removed.
 */
package com.belsavia.scanscanner.utils.ads.interfaces;

public interface AdsInterface {
    void adWasInitializedOrRemoved(boolean wasInitilized);
}
