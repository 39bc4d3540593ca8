/*
 * Callback that passes an interstitial ad outcome as an int status code.
 */
package com.belsavia.scanscanner.ads.legacy.interfaces;

public interface InterstitialInterface {
    int RESPONSE_OK = 0;
    int RESPONSE_ERROR = 1;
    int RESPONSE_NO_INTERNET = 2;

    void interstitialResponse(int result);

}
