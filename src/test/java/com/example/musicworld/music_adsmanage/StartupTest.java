/*
 * These tests cover app start-up in order. First the application sets up the push, StartApp and
 * mobile-ads SDKs. Next the splash reads remote settings from the database whose JSON file is
 * named by the FirebaseDatabase.SETTING property, stores them, or defaults when the read fails, in
 * the "myPref" preferences, and moves on after a delay. Then MyAppsActivity builds
 * AdHelper.adConfig from those preferences and may show an update dialog. Last, AppOpenManager
 * shows its ad when the process returns to the foreground. Static ad flags are reset before each
 * test.
 */
package com.example.musicworld.music_adsmanage;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdConfig;
import app.ads.AdHelper;

import com.example.musicworld.main_activity.HomeActivity;
import com.example.musicworld.main_activity.SettingActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.database.FirebaseDatabase;
import com.nhmedia.djmusicplayer.R;
import com.onesignal.OneSignal;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * Each test gets a fresh folder for its settings JSON, removed afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The ad config, full-ad counter and app-open flags are statics that outlive a test. Each
        // test starts with no config and no app-open ad loading or showing.
        AdHelper.adConfig = null;
        AdHelper.fullAdCalls = 0;
        AppOpenManager.isShowingAd = false;
        AppOpenManager.isLoadingAd = false;
    }

    @After
    public void tearDown() {
        // Without this property the database read fails, and
        // splashStoresDefaultsWhenTheDatabaseFails relies on that.
        System.clearProperty(FirebaseDatabase.SETTING);
        AdHelper.adConfig = null;
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("myPref", 0);
    }

    /**
     * nextStarted() consumes one started intent. It returns the full class name for an explicit
     * target, otherwise the data string, or null when nothing was started.
     */
    private String nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    /**
     * Moves the main looper's clock forward by the given milliseconds and runs every task that
     * falls due, which is how the splash delay is timed.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void appStartSetsUpPushStartAppAndMobileAds() {
        // The application's onCreate has already run by now, so these checks read what each SDK
        // class recorded during start-up.
        assertSame(app, MyApplication.instance);
        assertEquals("ONESIGNAL_APP_ID", OneSignal.appId);
        assertEquals(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.logCatLevel);
        assertEquals(app.getString(R.string.startapp_id), StartAppSDK.appId);
        assertFalse(StartAppAd.splashEnabled);
        assertFalse(StartAppAd.autoInterstitialEnabled);
        assertTrue(MobileAds.initialized);
    }

    @Test
    public void splashStoresRemoteSettingsAndGoesOnAfterTwoAndAHalfSeconds() throws Exception {
        File json = folder.newFile("db.json");
        Files.write(json.toPath(), ("{\"fullShowSequence\":\"s-g\",\"fullShowValue\":3,\"videoShowSequence\":\"g\","
                + "\"videoShowValue\":2,\"nativeShowValue\":4,\"showTips\":1,\"qureka_link\":\"https://example.com/q\","
                + "\"appVersionCode\":7,\"updateApp\":1,\"google_rewarded_id\":\"r\",\"google_fullscreen_id\":\"f\","
                + "\"google_banner_id\":\"b\",\"google_native_advanced_id\":\"n\",\"google_app_open_id\":\"o\"}")
                .getBytes(StandardCharsets.UTF_8));
        // The property points the database at the JSON file written just above, so the splash
        // reads those values.
        System.setProperty(FirebaseDatabase.SETTING, json.getPath());
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        assertEquals("s-g", prefs().getString("fullShowSequence", null));
        assertEquals(3, prefs().getInt("fullShowValue", 0));
        assertEquals(1, prefs().getInt("showTips", 0));
        assertEquals(7, prefs().getInt("appVersionCode", 0));
        assertEquals("https://example.com/q", prefs().getString("qureka_link", null));
        assertEquals("o", prefs().getString("google_app_open_id", null));
        // Nothing starts at 2,400 ms, but MyAppsActivity has started by 2,600 ms. The delay
        // therefore lies between the two, matching the 2.5 s in the test name.
        idle(2400);
        assertNull(nextStarted());
        idle(200);
        assertEquals(MyAppsActivity.class.getName(), nextStarted());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashStoresDefaultsWhenTheDatabaseFails() {
        Robolectric.buildActivity(Splash_Activity.class).setup();
        // When the database read fails, the splash stores these defaults: "g-s-u", fullShowValue
        // 1, nativeShowValue 2, appVersionCode 0, and the app-open id from the string resource.
        assertEquals("g-s-u", prefs().getString("fullShowSequence", null));
        assertEquals(1, prefs().getInt("fullShowValue", -1));
        assertEquals(2, prefs().getInt("nativeShowValue", -1));
        assertEquals(0, prefs().getInt("appVersionCode", -1));
        assertEquals(app.getString(R.string.google_app_open_id), prefs().getString("google_app_open_id", null));
    }

    @Test
    public void splashOfflineShowsTheDialogWhoseCloseEndsTheApp() {
        // With no active network the splash counts as offline and shows its dialog.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
        // Waiting past the 2.5 s delay proves that closing the dialog also stopped the move to the
        // next screen.
        idle(3000);
        assertNull(nextStarted());
    }

    /**
     * myApps() seeds the preferences as the splash would, then opens MyAppsActivity, which builds
     * AdHelper.adConfig from them. apply updates the in-memory preferences at once, so the
     * activity sees the values.
     */
    private MyAppsActivity myApps(int appVersionCode, int updateApp) {
        prefs().edit().putString("google_app_open_id", "open").putString("qureka_link", "https://example.com/q")
                .putInt("appVersionCode", appVersionCode).putInt("updateApp", updateApp).putInt("showTips", 1).apply();
        return Robolectric.buildActivity(MyAppsActivity.class).setup().get();
    }

    @Test
    public void myAppsBuildsTheConfigListsAppsAndStartsHome() {
        MyAppsActivity activity = myApps(0, 0);
        assertEquals("open", AdHelper.adConfig.googleAppOpenId);
        assertEquals(1, AdHelper.adConfig.showTips);
        assertNull(ShadowDialog.getLatestDialog());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list holds three apps. Laying it out creates its children, and the third child's
        // click must open that app's store page over http.
        assertEquals(3, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(2).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("http://play.google.com/store/apps/details?id=com.nhmedia.ioslockscreen", store.getDataString());
        activity.findViewById(R.id.iv_gift).performClick();
        assertEquals("https://example.com/q", nextStarted());
        // Start must open the home screen and finish this one.
        activity.findViewById(R.id.tv_start).performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updateDialogShowsForANewerVersionDismissableOnlyWhenUpdateAppIsOne() {
        // A stored appVersionCode of 7 shows the update dialog. With updateApp 1 the dismiss
        // button is visible, and update opens the market and closes the dialog.
        myApps(7, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_dismiss).getVisibility());
        dialog.findViewById(R.id.tv_update).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), nextStarted());
        assertFalse(dialog.isShowing());

        // A second MyAppsActivity shows a dialog of its own. With updateApp 0 the dismiss button
        // is gone and the dialog stays open after update.
        myApps(7, 0);
        Dialog forced = ShadowDialog.getLatestDialog();
        assertNotSame(dialog, forced);
        assertEquals(View.GONE, forced.findViewById(R.id.tv_dismiss).getVisibility());
        forced.findViewById(R.id.tv_update).performClick();
        assertTrue(forced.isShowing());
    }

    @Test
    public void noUpdateDialogForTheInstalledVersion() {
        // A stored appVersionCode of 1 shows no update dialog, while 7 does.
        myApps(1, 1);
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Starts the manifest's lifecycle-process provider as the platform would, and puts the one
     * process lifecycle of the JVM back to "in the background", without the earlier tests' observers
     * (their app-open managers would take the return's ad while it stays up).
     */
    private static void backgroundProcess() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.nhmedia.djmusicplayer.lifecycle-process");
        LifecycleOwner owner = ProcessLifecycleOwner.get();
        // A new registry drops the observers left by earlier tests. Zero counters, with pause and
        // stop marked as already sent, make the next started activity count as the process
        // returning to the foreground.
        ReflectionHelpers.setField(owner, "mRegistry", new LifecycleRegistry(owner));
        ReflectionHelpers.setField(owner, "mStartedCounter", 0);
        ReflectionHelpers.setField(owner, "mResumedCounter", 0);
        ReflectionHelpers.setField(owner, "mPauseSent", true);
        ReflectionHelpers.setField(owner, "mStopSent", true);
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(Lifecycle.State.CREATED);
    }

    @Test
    public void appOpenAdShowsOnReturnToTheForegroundButNotOverTheSplash() {
        // The process lifecycle is reset before the manager is made, so only this test's manager
        // reacts to the return.
        backgroundProcess();
        AdConfig config = new AdConfig();
        config.googleAppOpenId = "open";
        AdHelper.adConfig = config;
        // Creating the manager loads an ad right away, as the next assertion requires.
        AppOpenManager manager = new AppOpenManager(MyApplication.instance);
        AppOpenAd loaded = manager.appOpenAd;
        assertNotNull(loaded);

        ActivityController<Splash_Activity> splash = Robolectric.buildActivity(Splash_Activity.class).setup();
        // Opening the splash must leave the loaded ad in place rather than show it.
        assertSame(loaded, manager.appOpenAd);
        // Stopping the splash and waiting lets the process lifecycle send its delayed stop, so the
        // process is in the background again.
        splash.pause().stop();
        idle(1000);
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());

        // Starting another activity brings the process back to the foreground, which is the point
        // where the ad is shown.
        Robolectric.buildActivity(SettingActivity.class).setup();
        // Shown and closed: the next ad is already loaded in its place.
        assertNotNull(manager.appOpenAd);
        assertNotSame(loaded, manager.appOpenAd);
        assertFalse(AppOpenManager.isShowingAd);
    }

    @Test
    public void noAppOpenAdWithABlankId() {
        AdHelper.adConfig = new AdConfig();
        // An id of a single space must be treated as missing, so no ad is loaded.
        AdHelper.adConfig.googleAppOpenId = " ";
        assertNull(new AppOpenManager(MyApplication.instance).appOpenAd);
    }
}
