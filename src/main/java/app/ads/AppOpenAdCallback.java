package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.example.musicworld.music_adsmanage.AppOpenManager;

/**
 * Reacts to app open ad events by resetting the shared AppOpenManager state.
 */
public class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Clear the current ad reference and showing flag
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        // Load the next ad
        appOpenManager.loadAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdImpression() {
    }

    /**
     * On this path the ad is cleared, but no new load starts, unlike onAdDismissedFullScreenContent().
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // Clear the current ad reference and showing flag
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
    }
}
