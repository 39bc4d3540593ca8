// Stand-in for the Google Mobile Ads SDK's MobileAds (not served here): there is no ad network
// here, so initialising has nothing to set up.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context) {
    }
}
