// Stand-in for a StartApp SDK internal (com.startapp.sdk.adsbase.adlisteners.c): one window
// setting that com.startapp.a.a_2 hands to a DiskAdCacheManager. It only keeps the value.
package com.startapp.sdk.adsbase.adlisteners;

public class c_2 {
    public final double a;

    public c_2(double window) {
        this.a = window;
    }
}
