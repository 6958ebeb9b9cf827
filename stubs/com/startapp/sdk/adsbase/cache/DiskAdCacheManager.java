// Stand-in for the StartApp SDK's internal DiskAdCacheManager: built by com.startapp.a.a_2 from
// three window settings, which it only keeps (no disk, no ads).
package com.startapp.sdk.adsbase.cache;

import com.startapp.sdk.adsbase.adlisteners.c_2;

public class DiskAdCacheManager {
    public final c_2 a;
    public final c_2 b;
    public final c_2 c;

    public DiskAdCacheManager(c_2 first, c_2 second, c_2 third) {
        this.a = first;
        this.b = second;
        this.c = third;
    }
}
