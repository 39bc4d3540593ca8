/*
 * Listener for rewarded video results, using the same three response codes.
 */
package com.belsavia.scanscanner.utils.ads.interfaces;

public interface RewardedVideoInterface {
    int RESPONSE_OK = 0, RESPONSE_ERROR = 1, RESPONSE_NO_INTERNET = 2;
    void rewardedVideoResponse(int response);
}
