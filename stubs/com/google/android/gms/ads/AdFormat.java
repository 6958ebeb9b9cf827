// Stand-in for Google Mobile Ads' AdFormat: the ad formats a signal query can be made for.
package com.google.android.gms.ads;

public enum AdFormat {
    BANNER, INTERSTITIAL, REWARDED, REWARDED_INTERSTITIAL, NATIVE, APP_OPEN_AD
}
