// Stand-in for the Google Mobile Ads SDK's AdMobAdapter (not served here): only the class is used,
// as the key of the network extras bundle on an AdRequest.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
