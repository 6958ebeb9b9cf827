/*
 * These tests drive the home, tips, exit, privacy-policy, settings and main-menu screens under
 * Robolectric. They click views and then compare the next activity the app asked to start. The
 * helper next() turns each started intent into one comparable string, and getStarted() replays the
 * permission round trip behind the get-started button. The ad config is a static on AdHelper, so
 * setUp installs a fresh one with a native ad id and tearDown removes it.
 */
package com.example.musicworld.main_activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdConfig;
import app.ads.AdHelper;

import com.example.musicworld.music_adsmanage.ExitActivity;
import com.example.musicworld.music_cynelix.Cynelix_StartActivity;
import com.example.musicworld.music_cynevex.activity.VirtualDJ_MainActivity;
import com.example.musicworld.music_piano.activity.PianoActivity;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.nhmedia.djmusicplayer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * These are the permissions the get-started flow asks for. The result codes that getStarted
     * passes back follow this order.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // AdHelper keeps its config and full-ad counter in statics that outlive a test. Each test
        // therefore gets a new config with a native id, which the home screen's NativeAdView check
        // depends on, and a counter back at 0.
        AdHelper.adConfig = new AdConfig();
        AdHelper.adConfig.googleNativeAdvancedId = "native";
        AdHelper.fullAdCalls = 0;
    }

    @After
    public void tearDown() {
        // Clearing the static keeps this config from leaking into later test classes that expect
        // none.
        AdHelper.adConfig = null;
    }

    /**
     * next() consumes one started intent and returns null when none is left. For a chooser it
     * returns the share text of the wrapped intent. For an explicit component it returns the
     * simple class name, so "….main_activity.TipsActivity1" becomes "TipsActivity1". Otherwise it
     * returns the data URI, such as a market link.
     */
    private String next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            return intent.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        }
        return intent.getComponent() != null ? intent.getComponent().getClassName().replaceAll(".*\\.", "") : intent.getDataString();
    }

    private static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * getStarted() expects request code 14 from the click. When the permissions are not granted,
     * the third result is PERMISSION_DENIED; when they are, it is 0, which is PERMISSION_GRANTED,
     * and the shadow app grants all three as well. The home screen must finish only in the granted
     * case.
     */
    private String getStarted(boolean granted) {
        HomeActivity home = start(HomeActivity.class);
        home.findViewById(R.id.iv_get_start).performClick();
        assertEquals(14, shadowOf(home).getLastRequestedPermission().requestCode);
        if (granted) {
            shadowOf(app).grantPermissions(PERMISSIONS);
        }
        home.onRequestPermissionsResult(14, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, granted ? 0 : PackageManager.PERMISSION_DENIED});
        assertEquals(granted, home.isFinishing());
        return next();
    }

    @Test
    public void homeGetStartedOpensTheFirstTipsOnceGrantedAndItsLinksWork() {
        // When a permission is refused, nothing is started and home stays open.
        assertNull(getStarted(false));
        // A fresh install with all permissions goes to the first tips screen.
        assertEquals("TipsActivity1", getStarted(true));

        HomeActivity home = start(HomeActivity.class);
        // The native ad view must already sit as the first child of the container once the screen
        // is set up.
        assertTrue(((ViewGroup) home.findViewById(R.id.native_container)).getChildAt(0) instanceof NativeAdView);
        home.findViewById(R.id.iv_rate_us).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), next());
        home.findViewById(R.id.iv_share_app).performClick();
        // Sharing goes through a chooser, so next() yields the share text, which must end with the
        // store link.
        assertTrue(next().endsWith("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
        home.findViewById(R.id.iv_more_app).performClick();
        assertTrue(next().startsWith("https://play.google.com/store/apps/developer?id="));
        home.findViewById(R.id.iv_privacy_policy).performClick();
        assertEquals("PrivacyPolicyActivity", next());
    }

    @Test
    public void laterRunSkipsToTheLastTipsUnlessShowTipsIsSet() {
        // A true OnlyFirstTime flag marks an earlier run, so get-started jumps straight to the
        // last tips screen. Setting showTips to 1 in the ad config brings back the full tips
        // sequence.
        app.getSharedPreferences("myPref", 0).edit().putBoolean("OnlyFirstTime", true).apply();
        assertEquals("TipsActivity4", getStarted(true));
        AdHelper.adConfig.showTips = 1;
        assertEquals("TipsActivity1", getStarted(true));
    }

    @Test
    public void tipsLeadOneToTheNextAndOnToTheMainMenu() {
        // Each tips screen's next button starts the following screen, and the last screen's play
        // button starts MainActivity.
        start(TipsActivity1.class).findViewById(R.id.iv_next).performClick();
        assertEquals("TipsActivity2", next());
        start(TipsActivity2.class).findViewById(R.id.iv_next).performClick();
        assertEquals("TipsActivity3", next());
        TipsActivity3 tips3 = start(TipsActivity3.class);
        assertEquals(1, ((ViewGroup) tips3.findViewById(R.id.native_container)).getChildCount());
        tips3.findViewById(R.id.iv_next).performClick();
        assertEquals("TipsActivity4", next());
        TipsActivity4 tips4 = start(TipsActivity4.class);
        tips4.findViewById(R.id.iv_letsPlay).performClick();
        assertEquals("MainActivity", next());
        // Back on the last tips screen opens the exit screen.
        tips4.onBackPressed();
        assertEquals("ExitActivity", next());
    }

    @Test
    public void exitYesClosesTheLastTipsTooAndNoOnlyItself() {
        // The last tips screen is kept alive so the test can see whether the exit screen's yes
        // button finishes it too.
        TipsActivity4 tips4 = start(TipsActivity4.class);
        ExitActivity exit = start(ExitActivity.class);
        // The exit screen lists three items.
        assertEquals(3, ((RecyclerView) exit.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        exit.findViewById(R.id.ly_no).performClick();
        assertTrue(exit.isFinishing());
        assertFalse(tips4.isFinishing());
        exit = start(ExitActivity.class);
        exit.findViewById(R.id.ly_yes).performClick();
        assertTrue(exit.isFinishing());
        assertTrue(tips4.isFinishing());
    }

    @Test
    public void privacyPolicyShowsThePageAndBackCloses() {
        PrivacyPolicyActivity policy = start(PrivacyPolicyActivity.class);
        // The policy is loaded from the app's assets, not from the network.
        assertEquals("file:///android_asset/privacy_policy.html",
                shadowOf((WebView) policy.findViewById(R.id.webView)).getLastLoadedUrl());
        policy.findViewById(R.id.iv_back).performClick();
        assertTrue(policy.isFinishing());
    }

    @Test
    public void settingsRowsAndBack() {
        SettingActivity settings = start(SettingActivity.class);
        settings.findViewById(R.id.rl_share_app).performClick();
        assertTrue(next().contains("details?id="));
        settings.findViewById(R.id.rl_rate_app).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), next());
        settings.findViewById(R.id.rl_more_app).performClick();
        assertTrue(next().contains("/developer?id="));
        settings.findViewById(R.id.rl_privacy_policy).performClick();
        assertEquals("PrivacyPolicyActivity", next());
        settings.findViewById(R.id.iv_back).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void mainMenuOpensEachPartAndMarksTheFirstRunDone() {
        MainActivity menu = start(MainActivity.class);
        // Just opening the main menu sets OnlyFirstTime, which is the flag that
        // laterRunSkipsToTheLastTipsUnlessShowTipsIsSet seeds by hand.
        assertTrue(app.getSharedPreferences("myPref", 0).getBoolean("OnlyFirstTime", false));
        // buttons and screens are paired by index, so both arrays must keep the same order and
        // length.
        int[] buttons = {R.id.tv_piano, R.id.tv_dj_mixer, R.id.tv_drums, R.id.tv_my_creation, R.id.tv_settings};
        Class<?>[] screens = {PianoActivity.class, VirtualDJ_MainActivity.class, Cynelix_StartActivity.class,
                MyCreationActivity.class, SettingActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getSimpleName(), next());
        }
    }
}
