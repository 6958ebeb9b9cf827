package app.ads;

import c.f.b.c.a.a_2;
import c.f.b.c.a.k;

import com.example.musicworld.music_adsmanage.AppOpenManager;

/**
 * Reacts to app open ad events by resetting the shared AppOpenManager state.
 */
public class AppOpenAdCallback extends k {
    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void a() {
        // Clear the current ad reference and showing flag
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        // Load the next ad
        appOpenManager.loadAd();
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }

    /**
     * On this path the ad is cleared, but no new load starts, unlike a().
     */
    @Override
    public void a(a_2 error) {
        // Clear the current ad reference and showing flag
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
    }
}
