/*
 * One-shot listener for interstitial readiness, receiving one of three response codes.
 */
package com.belsavia.scanscanner.utils.ads.interfaces;

public interface InterstitialInterface {
    int RESPONSE_OK = 0, RESPONSE_ERROR = 1, RESPONSE_NO_INTERNET = 2;
    void interstitialResponse(int response);
}
