package com.example.musicworld.music_adsmanage;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;

import b.b.k.n;
import b.y.w;

import app.ads.AdUtils;
import app.ads.SplashDismissClickListener;
import app.ads.SplashToMyAppsTask;
import c.f.d.n.d_2;
import c.f.d.n.e_2;
import c.f.d.n.g_2;
import c.f.d.n.o;
import c.f.d.n.s.j;

import com.nhmedia.djmusicplayer.R;

/**
 * First screen. It reads ad settings from Firebase Realtime Database, caches each value in
 * preferences for MyAppsActivity, and moves on after 2.5 s when online.
 */
public class Splash_Activity extends n implements o{

    public e_2 rootRef;
    public e_2 fullShowSequenceRef;
    public e_2 fullShowValueRef;
    public e_2 videoShowSequenceRef;
    public e_2 videoShowValueRef;
    public e_2 nativeShowValueRef;
    public e_2 showTipsRef;
    public e_2 qurekaLinkRef;
    public e_2 appVersionCodeRef;
    public e_2 updateAppRef;
    public e_2 googleRewardedIdRef;
    public e_2 googleFullscreenIdRef;
    public e_2 googleBannerIdRef;
    public e_2 googleNativeAdvancedIdRef;
    public e_2 googleAppOpenIdRef;

    public g_2 firebaseDatabase;

    /**
     * The references are built in the constructor, so FirebaseApp must be initialized before this
     * activity is instantiated, or construction throws.
     */
    public Splash_Activity(){
        c.f.d.g_2 firebaseApp = c.f.d.g_2.e();
        if (firebaseApp == null) {
            throw new d_2("You must call FirebaseApp.initialize() first.");
        }
        firebaseApp.a();
        String databaseURL = firebaseApp.c_4.c_4;
        // With no configured database URL, the URL is derived from the project ID. With neither
        // present, construction throws.
        if (databaseURL == null) {
            firebaseApp.a();
            if (firebaseApp.c_4.g == null) {
                throw new d_2("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
            }
            firebaseApp.a();
            databaseURL = "https://" + firebaseApp.c_4.g + "-default-rtdb.firebaseio.com";
        }

        this.firebaseDatabase = g_2.a(firebaseApp, databaseURL);
        g_2 database = this.firebaseDatabase;
        database.a();
        // Each child key below must match the key tested in the data callback and the preference
        // key MyAppsActivity reads.
        rootRef = new e_2(database.c_4, j.d);
        fullShowSequenceRef = rootRef.a("fullShowSequence");
        fullShowValueRef = rootRef.a("fullShowValue");
        videoShowSequenceRef = rootRef.a("videoShowSequence");
        videoShowValueRef = rootRef.a("videoShowValue");
        nativeShowValueRef = rootRef.a("nativeShowValue");

        showTipsRef = rootRef.a("showTips");
        qurekaLinkRef = rootRef.a("qureka_link");

        appVersionCodeRef = rootRef.a("appVersionCode");
        updateAppRef = rootRef.a("updateApp");

        googleRewardedIdRef = rootRef.a("google_rewarded_id");
        googleFullscreenIdRef = rootRef.a("google_fullscreen_id");
        googleBannerIdRef = rootRef.a("google_banner_id");
        googleNativeAdvancedIdRef = rootRef.a("google_native_advanced_id");
        googleAppOpenIdRef = rootRef.a("google_app_open_id");

    }

    /**
     * Failure handler shared by every reference. One failure overwrites all cached keys with
     * defaults, including values that were already fetched.
     */
    @Override
    public void a(c.f.d.n.c_2 databaseError) {
        Log.e("Splash_Activity", "onDataChange: failed");
        w.a(this, "fullShowSequence", "g-s-u");
        w.a(this, "fullShowValue", 1);
        w.a(this, "videoShowSequence", "g-u");
        w.a(this, "videoShowValue", 1);
        w.a(this, "nativeShowValue", 2);

        w.a(this, "showTips", 0);
        w.a(this, "qureka_link", "");
        w.a(this, "updateApp", 0);
        // 0 turns off the update check in MyAppsActivity.
        w.a(this, "appVersionCode", 0);

        // Ad unit IDs fall back to the values bundled in string resources.
        w.a(this, "google_rewarded_id", getResources().getString(R.string.google_rewarded_id));
        w.a(this, "google_fullscreen_id", getResources().getString(R.string.google_fullscreen_id));
        w.a(this, "google_banner_id", getResources().getString(R.string.google_banner_id));
        w.a(this, "google_native_advanced_id", getResources().getString(R.string.google_native_advanced_id));
        w.a(this, "google_app_open_id", getResources().getString(R.string.google_app_open_id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        fullShowSequenceRef.a(this);
        fullShowValueRef.a(this);
        videoShowSequenceRef.a(this);
        videoShowValueRef.a(this);
        nativeShowValueRef.a(this);
        showTipsRef.a(this);
        qurekaLinkRef.a(this);
        appVersionCodeRef.a(this);
        updateAppRef.a(this);
        googleRewardedIdRef.a(this);
        googleFullscreenIdRef.a(this);
        googleBannerIdRef.a(this);
        googleNativeAdvancedIdRef.a(this);
        googleAppOpenIdRef.a(this);

        // The hand-off is timed, not tied to the callbacks. Settings that arrive later are only
        // seen by MyAppsActivity on a later launch.
        if (AdUtils.isNetworkAvailable(this)) {
            new Handler().postDelayed(new SplashToMyAppsTask(this), 2500);
        } else {
            Dialog dialog = new Dialog(Splash_Activity.this);
            dialog.setContentView(R.layout.no_internet_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Back and outside taps can't dismiss the dialog; only iv_close can.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            ((ImageView) dialog.findViewById(R.id.iv_close)).setOnClickListener(new SplashDismissClickListener(Splash_Activity.this, dialog));
        }
    }

    @Override
    public void a(c.f.d.n.b_2 dataSnapshot) {
        // A null key is ignored, along with the success log.
        String key = dataSnapshot.b.a();
        if (key != null) {
            // The checks aren't chained with else, but the keys are distinct, so at most one
            // branch runs per snapshot.
            if (key.equals("fullShowSequence")) {
                String  fullShowSequence = c.f.d.n.s.w0.n.a_2.a(dataSnapshot.a.a.getValue(), String.class);
                w.a(this, "fullShowSequence", fullShowSequence);
            }
            if (key.equals("fullShowValue")) {
                // Unboxing into int requires the stored value to be present and numeric; the same
                // holds for every Integer key below.
                int fullShowValue = c.f.d.n.s.w0.n.a_2.a(dataSnapshot.a.a.getValue(), Integer.class);
                w.a(this, "fullShowValue", fullShowValue);
            }
            if (key.equals("videoShowSequence")) {
                String  videoShowSequence = c.f.d.n.s.w0.n.a_2.a(dataSnapshot.a.a.getValue(), String.class);
                w.a(this, "videoShowSequence", videoShowSequence);
            }
            if (key.equals("videoShowValue")) {
                int videoShowValue = c.f.d.n.s.w0.n.a_2.a(dataSnapshot.a.a.getValue(), Integer.class);
                w.a(this, "videoShowValue", videoShowValue);
            }
            if (key.equals("nativeShowValue")) {
                int nativeShowValue = c.f.d.n.s.w0.n.a_2.a(dataSnapshot.a.a.getValue(), Integer.class);
                w.a(this, "nativeShowValue", nativeShowValue);
            }

            if (key.equals("showTips")) {
                int showTips = c.f.d.n.s.w0.n.a_2.a(dataSnapshot.a.a.getValue(), Integer.class);
                w.a(this, "showTips", showTips);
            }
            if (key.equals("qureka_link")) {
                String qurekaLink = c.f.d.n.s.w0.n.a_2.a(dataSnapshot.a.a.getValue(), String.class);
                w.a(this, "qureka_link", qurekaLink);
            }

            if (key.equals("appVersionCode")) {
                int  appVersionCode = c.f.d.n.s.w0.n.a_2.a(dataSnapshot.a.a.getValue(), Integer.class);
                w.a(this, "appVersionCode", appVersionCode);
            }
            if (key.equals("updateApp")) {
                int  updateApp = c.f.d.n.s.w0.n.a_2.a(dataSnapshot.a.a.getValue(), Integer.class);
                w.a(this, "updateApp", updateApp);
            }

            if (key.equals("google_rewarded_id")) {
                String  google_rewarded_id = c.f.d.n.s.w0.n.a_2.a(dataSnapshot.a.a.getValue(), String.class);
                w.a(this, "google_rewarded_id", google_rewarded_id);
            }
            if (key.equals("google_fullscreen_id")) {
                String  google_fullscreen_id = c.f.d.n.s.w0.n.a_2.a(dataSnapshot.a.a.getValue(), String.class);
                w.a(this, "google_fullscreen_id", google_fullscreen_id);
            }

            if (key.equals("google_banner_id")) {
                String  google_banner_id = c.f.d.n.s.w0.n.a_2.a(dataSnapshot.a.a.getValue(), String.class);
                w.a(this, "google_banner_id", google_banner_id);
            }

            if (key.equals("google_native_advanced_id")) {
                String  google_native_advanced_id = c.f.d.n.s.w0.n.a_2.a(dataSnapshot.a.a.getValue(), String.class);
                w.a(this, "google_native_advanced_id", google_native_advanced_id);
            }
            if (key.equals("google_app_open_id")) {
                String  google_app_open_id = c.f.d.n.s.w0.n.a_2.a(dataSnapshot.a.a.getValue(), String.class);
                w.a(this, "google_app_open_id", google_app_open_id);
            }

            // Logged for any non-null key, including keys no branch handles.
            Log.e("Splash_Activity", "onDataChange: success");
        }
    }
}
