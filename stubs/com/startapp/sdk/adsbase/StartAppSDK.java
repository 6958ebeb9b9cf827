// Stand-in for the StartApp SDK's StartAppSDK: keeps the app id it is started with; no network.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    public static String appId;

    public static void init(Context context, String appId) {
        StartAppSDK.appId = appId;
    }
}
