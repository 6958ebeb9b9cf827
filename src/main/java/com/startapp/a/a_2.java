/*
 * Holds a fixed set of values set once in the constructor: a fraction 0.9375, three long
 * constants, a flag that is false and a counter j starting at zero. It also holds three
 * DiskAdCacheManager instances built from c_2 objects with arguments 10, 15 and 25.
 */
package com.startapp.a;

import com.startapp.sdk.adsbase.cache.DiskAdCacheManager;

public final class a_2 {

    public final a_3 a;
    public int j;
    public final boolean f;
    public final DiskAdCacheManager g;
    public final DiskAdCacheManager h;
    public final DiskAdCacheManager i;
    public final double b;
    public final long c;
    public final long d;
    public final long e;

    public a_2() {
        // The byte argument only selects the working constructor; its value is ignored.
        this((byte) 0);
    }

    public a_2(byte marker) {
        a = new a_3();
        // j is the only field that is not final.
        j = 0;
        this.b = 0.9375;
        c = 8000000000L;
        d = 5000000000L;
        e = 1000000000L;
        f = false;
        // Each manager receives three separately constructed c_2 objects sharing one argument,
        // which grows from 10 for g to 15 for h and 25 for i.
        g = new DiskAdCacheManager(
                new com.startapp.sdk.adsbase.adlisteners.c_2(10.0),
                new com.startapp.sdk.adsbase.adlisteners.c_2(10.0),
                new com.startapp.sdk.adsbase.adlisteners.c_2(10.0)
        );
        h = new DiskAdCacheManager(
                new com.startapp.sdk.adsbase.adlisteners.c_2(15.0),
                new com.startapp.sdk.adsbase.adlisteners.c_2(15.0),
                new com.startapp.sdk.adsbase.adlisteners.c_2(15.0)
        );
        i = new DiskAdCacheManager(
                new com.startapp.sdk.adsbase.adlisteners.c_2(25.0),
                new com.startapp.sdk.adsbase.adlisteners.c_2(25.0),
                new com.startapp.sdk.adsbase.adlisteners.c_2(25.0)
        );
    }

    /**
     * Has no members; one instance is kept in field a.
     */
    public static final class a_3 {
    }
}
