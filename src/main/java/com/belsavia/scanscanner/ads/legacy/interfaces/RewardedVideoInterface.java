/*
 * Callback that passes a rewarded video outcome as an int code, numbered the same as
 * InterstitialInterface.
 */
package com.belsavia.scanscanner.ads.legacy.interfaces;

public interface RewardedVideoInterface {

    int RESPONSE_OK = 0;
    int RESPONSE_ERROR = 1;
    int RESPONSE_NO_INTERNET = 2;

    void rewardedVideoResponse(int result);

}
