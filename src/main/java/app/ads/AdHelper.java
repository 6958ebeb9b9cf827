/*
 * Counts navigation requests and, on every fullShowValue-th one, shows a Google or StartApp
 * interstitial before moving on; other requests go straight to carryOut. The network's turn is
 * kept in the "myPref" key FullShowAdsPosition, so the rotation carries across runs, while the
 * static call counter lasts only as long as the process. The interstitial paths call carryOut when
 * the ad closes or fails to load or show, so navigation goes on whether or not an ad appears.
 * Banner and native ads fill the banner_container and native_container views when their ad unit id
 * is set.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import b.y.MusicUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.nhmedia.djmusicplayer.R;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

/**
 * Ads between screens and in the screens' ad containers, driven by adConfig (set by
 * MyAppsActivity). Navigation goes through showFullAd, which carries out the intent once the ad
 * closes, or at once when none shows.
 */
public class AdHelper {
    /**
     * While null, showFullAd only carries out the intent, and showNativeAd and showBannerAd return
     * without a request.
     */
    public static AdConfig adConfig;
    /** showFullAd calls in this run; an interstitial shows on every fullShowValue-th one. */
    public static int fullAdCalls;
    /**
     * Null until loadStartAppAd runs, which sends StartApp turns straight to carryOut.
     */
    public static StartAppAd startAppAd;

    public static void showFullAd(final Activity activity, final Intent intent) {
        // Counted before the check, so with fullShowValue 3 calls 3, 6 and 9 show an ad and the
        // rest pass through. A zero or negative value turns interstitials off and also keeps the
        // modulo from dividing by zero.
        fullAdCalls++;
        if (adConfig == null || adConfig.fullShowValue <= 0 || fullAdCalls % adConfig.fullShowValue != 0) {
            carryOut(activity, intent);
            return;
        }
        // The networks take turns in fullShowSequence order ("g-s-u"); letters other than g and s
        // are passed over.
        String[] networks = adConfig.fullShowSequence.split("-");
        // Starts from the stored turn: with sequence "g-s" and position 1, the loop tries "s"
        // first, then wraps to "g".
        int position = activity.getSharedPreferences("myPref", Context.MODE_PRIVATE).getInt("FullShowAdsPosition", 0);
        for (int i = 0; i < networks.length; i++) {
            int index = (position + i) % networks.length;
            String network = networks[index].trim();
            if (network.equals("g") || network.equals("s")) {
                // Stores the slot after the one chosen, wrapping at the end: with three entries,
                // choosing index 1 stores 2 and choosing index 2 stores 0.
                MusicUtils.savePref(activity, "FullShowAdsPosition", (index + 1) % networks.length);
                if (network.equals("g")) {
                    showGoogleFullAd(activity, intent);
                } else {
                    showStartAppFullAd(activity, intent);
                }
                return;
            }
        }
        // Reached when no entry is g or s, as with an empty sequence (split gives one blank
        // entry), so navigation still happens.
        carryOut(activity, intent);
    }

    public static void showGoogleFullAd(final Activity activity, final Intent intent) {
        // Loads when asked rather than ahead of time, so the screen change waits for the load
        // result; through showFullAd, adConfig is non-null here.
        InterstitialAd.load(activity, adConfig.googleFullscreenId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        carryOut(activity, intent);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        carryOut(activity, intent);
                    }
                });
                interstitialAd.show(activity);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                carryOut(activity, intent);
            }
        });
    }

    public static void showStartAppFullAd(final Activity activity, final Intent intent) {
        // A local copy, so the listener reloads the same instance even if loadStartAppAd replaces
        // the field meanwhile.
        final StartAppAd ad = startAppAd;
        if (ad == null) {
            carryOut(activity, intent);
            return;
        }
        ad.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad shown) {
                // Reloaded before continuing, so the next StartApp turn has an ad on the way.
                ad.loadAd();
                carryOut(activity, intent);
            }

            @Override
            public void adDisplayed(Ad shown) {
            }

            @Override
            public void adClicked(Ad shown) {
            }

            @Override
            public void adNotDisplayed(Ad shown) {
                ad.loadAd();
                carryOut(activity, intent);
            }
        });
    }

    /**
     * What the caller asked for, by the intent's flags: start for result (request 1), hand the
     * intent back as the result and finish, nothing, or a plain start; "finish_activity" also
     * closes the caller.
     */
    public static void carryOut(Activity activity, Intent intent) {
        // Checked in this order: start_for_result wins over stop_mixer, and no_activity matters
        // only when both are false.
        if (intent.getBooleanExtra("start_for_result", false)) {
            activity.startActivityForResult(intent, 1);
        } else if (intent.getBooleanExtra("stop_mixer", false)) {
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else if (!intent.getBooleanExtra("no_activity", false)) {
            activity.startActivity(intent);
        }
        // Checked on its own, so it combines with any of the branches above, such as a plain
        // start.
        if (intent.getBooleanExtra("finish_activity", false)) {
            activity.finish();
        }
    }

    public static void showNativeAd(final Activity activity) {
        final ViewGroup container = activity.findViewById(R.id.native_container);
        // A screen without the container, or an empty or blank ad unit id, gets no ad request.
        if (container == null || adConfig == null || adConfig.googleNativeAdvancedId.trim().length() == 0) {
            return;
        }
        new AdLoader.Builder(activity, adConfig.googleNativeAdvancedId).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                NativeAdView adView = new NativeAdView(activity);
                TextView headline = new TextView(activity);
                // Only the headline is drawn, in a grey box, inside the native ad view.
                headline.setText("Ad  " + nativeAd.getHeadline());
                headline.setTextColor(Color.BLACK);
                headline.setBackgroundColor(0xFFE0E0E0);
                headline.setPadding(24, 24, 24, 24);
                adView.addView(headline);
                adView.setNativeAd(nativeAd);
                // Old content is cleared only once a new ad has arrived, so a failed load leaves
                // the container as it was.
                container.removeAllViews();
                container.addView(adView);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    public static void showBannerAd(Activity activity) {
        ViewGroup container = activity.findViewById(R.id.banner_container);
        if (container == null || adConfig == null || adConfig.googleBannerId.trim().length() == 0) {
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adConfig.googleBannerId);
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void loadStartAppAd(Activity activity) {
        // Replaces any earlier instance; showStartAppFullAd takes whichever one is current when it
        // is called.
        startAppAd = new StartAppAd(activity);
        startAppAd.loadAd();
    }
}
