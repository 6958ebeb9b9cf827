// Stand-in for the StartApp SDK's StartAppAd (interstitial): loadAd() readies one ad at once once
// the SDK has an app id; showAd() shows a ready ad (displayed, then hidden as if closed at once)
// or reports it not displayed. The splash and automatic interstitials can be switched off.
package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class StartAppAd extends Ad {
    public static boolean splashEnabled = true;
    public static boolean autoInterstitialEnabled = true;

    private boolean ready;

    /**
     * Ignores the context, which the real StartAppAd uses to load and show ads.
     */
    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
        splashEnabled = false;
    }

    public static void disableAutoInterstitial() {
        autoInterstitialEnabled = false;
    }

    public void loadAd() {
        ready = StartAppSDK.appId != null && !StartAppSDK.appId.trim().isEmpty();
    }

    public boolean isReady() {
        return ready;
    }

    public boolean showAd(AdDisplayListener listener) {
        if (!ready) {
            listener.adNotDisplayed(this);
            return false;
        }
        ready = false;
        listener.adDisplayed(this);
        listener.adHidden(this);
        return true;
    }
}
