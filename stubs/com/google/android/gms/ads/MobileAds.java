// Stand-in for Google Mobile Ads' MobileAds: initialisation only; no network. The listener
// hears at once that the (empty) set of adapters is ready.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
    public static boolean initialized;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initialized = true;
        if (listener != null) {
            // The listener hears during initialize here, while the real call reports later.
            listener.onInitializationComplete(new InitializationStatus(Collections.emptyMap()));
        }
    }
}
