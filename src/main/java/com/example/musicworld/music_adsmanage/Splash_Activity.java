/*
 * Splash screen that reads ad and app settings from Firebase Realtime Database and caches each one
 * in preferences through MusicUtils.savePref. The constructor resolves one child reference per
 * setting. onCreate registers this activity as a value listener on all fourteen, so onDataChange
 * runs once per key with its current value and again on later changes. When a read is cancelled,
 * onCancelled writes fixed defaults and takes the ad unit ids from string resources. With a
 * network it posts SplashToMyAppsTask to run after 2500 ms; without one it shows a dialog that
 * cannot be cancelled.
 */
package com.example.musicworld.music_adsmanage;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import b.y.MusicUtils;

import app.ads.AdUtils;
import app.ads.SplashDismissClickListener;
import app.ads.SplashToMyAppsTask;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.nhmedia.djmusicplayer.R;

public class Splash_Activity extends AppCompatActivity implements ValueEventListener{

    /**
     * One reference per remote setting; each child name is also the preference key used when
     * saving its value.
     */
    public DatabaseReference rootRef;
    public DatabaseReference fullShowSequenceRef;
    public DatabaseReference fullShowValueRef;
    public DatabaseReference videoShowSequenceRef;
    public DatabaseReference videoShowValueRef;
    public DatabaseReference nativeShowValueRef;
    public DatabaseReference showTipsRef;
    public DatabaseReference qurekaLinkRef;
    public DatabaseReference appVersionCodeRef;
    public DatabaseReference updateAppRef;
    public DatabaseReference googleRewardedIdRef;
    public DatabaseReference googleFullscreenIdRef;
    public DatabaseReference googleBannerIdRef;
    public DatabaseReference googleNativeAdvancedIdRef;
    public DatabaseReference googleAppOpenIdRef;

    public FirebaseDatabase firebaseDatabase;

    /**
     * The references are built in the constructor.
     */
    public Splash_Activity(){
        // Runs when the activity object is created, before onCreate, so the default Firebase app
        // must already be initialized.
        this.firebaseDatabase = FirebaseDatabase.getInstance();
        rootRef = firebaseDatabase.getReference();
        // child() only builds paths; nothing is read until onCreate adds the listeners.
        fullShowSequenceRef = rootRef.child("fullShowSequence");
        fullShowValueRef = rootRef.child("fullShowValue");
        videoShowSequenceRef = rootRef.child("videoShowSequence");
        videoShowValueRef = rootRef.child("videoShowValue");
        nativeShowValueRef = rootRef.child("nativeShowValue");

        showTipsRef = rootRef.child("showTips");
        qurekaLinkRef = rootRef.child("qureka_link");

        appVersionCodeRef = rootRef.child("appVersionCode");
        updateAppRef = rootRef.child("updateApp");

        googleRewardedIdRef = rootRef.child("google_rewarded_id");
        googleFullscreenIdRef = rootRef.child("google_fullscreen_id");
        googleBannerIdRef = rootRef.child("google_banner_id");
        googleNativeAdvancedIdRef = rootRef.child("google_native_advanced_id");
        googleAppOpenIdRef = rootRef.child("google_app_open_id");

    }

    /**
     * Called for each listener that is cancelled; every call writes the full default set and
     * overwrites values onDataChange saved earlier.
     */
    @Override
    public void onCancelled(DatabaseError databaseError) {
        Log.e("Splash_Activity", "onDataChange: failed");
        MusicUtils.savePref(this, "fullShowSequence", "g-s-u");
        MusicUtils.savePref(this, "fullShowValue", 1);
        MusicUtils.savePref(this, "videoShowSequence", "g-u");
        MusicUtils.savePref(this, "videoShowValue", 1);
        MusicUtils.savePref(this, "nativeShowValue", 2);

        // An empty link and an appVersionCode of 0 make MyAppsActivity skip the gift link and the
        // update check.
        MusicUtils.savePref(this, "showTips", 0);
        MusicUtils.savePref(this, "qureka_link", "");
        MusicUtils.savePref(this, "updateApp", 0);
        MusicUtils.savePref(this, "appVersionCode", 0);

        // Ad unit ids fall back to the values bundled as string resources.
        MusicUtils.savePref(this, "google_rewarded_id", getResources().getString(R.string.google_rewarded_id));
        MusicUtils.savePref(this, "google_fullscreen_id", getResources().getString(R.string.google_fullscreen_id));
        MusicUtils.savePref(this, "google_banner_id", getResources().getString(R.string.google_banner_id));
        MusicUtils.savePref(this, "google_native_advanced_id", getResources().getString(R.string.google_native_advanced_id));
        MusicUtils.savePref(this, "google_app_open_id", getResources().getString(R.string.google_app_open_id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // Each registration brings an initial onDataChange for that key, delivered after onCreate
        // returns.
        fullShowSequenceRef.addValueEventListener(this);
        fullShowValueRef.addValueEventListener(this);
        videoShowSequenceRef.addValueEventListener(this);
        videoShowValueRef.addValueEventListener(this);
        nativeShowValueRef.addValueEventListener(this);
        showTipsRef.addValueEventListener(this);
        qurekaLinkRef.addValueEventListener(this);
        appVersionCodeRef.addValueEventListener(this);
        updateAppRef.addValueEventListener(this);
        googleRewardedIdRef.addValueEventListener(this);
        googleFullscreenIdRef.addValueEventListener(this);
        googleBannerIdRef.addValueEventListener(this);
        googleNativeAdvancedIdRef.addValueEventListener(this);
        googleAppOpenIdRef.addValueEventListener(this);

        // The Firebase reads race this fixed delay; nothing here waits for them before the task
        // runs.
        if (AdUtils.isNetworkAvailable(this)) {
            new Handler().postDelayed(new SplashToMyAppsTask(this), 2500);
        } else {
            // Offline, no delayed task is posted, so leaving this screen depends on the close
            // icon's SplashDismissClickListener.
            Dialog dialog = new Dialog(Splash_Activity.this);
            dialog.setContentView(R.layout.no_internet_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Neither the back button nor a tap outside closes the dialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            ((ImageView) dialog.findViewById(R.id.iv_close)).setOnClickListener(new SplashDismissClickListener(Splash_Activity.this, dialog));
        }
    }

    /**
     * Dispatches on the snapshot key, which is the child name of the reference that fired.
     */
    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        String key = dataSnapshot.getKey();
        // Only the database root has a null key, and every reference registered here is a child.
        if (key != null) {
            // The checks are separate ifs, but since every key is distinct, at most one branch
            // runs per snapshot.
            if (key.equals("fullShowSequence")) {
                String  fullShowSequence = dataSnapshot.getValue(String.class);
                MusicUtils.savePref(this, "fullShowSequence", fullShowSequence);
            }
            if (key.equals("fullShowValue")) {
                // The Integer is unboxed to int before saving, so this node must exist and hold a
                // whole number; the other numeric keys below follow the same rule.
                int fullShowValue = dataSnapshot.getValue(Integer.class);
                MusicUtils.savePref(this, "fullShowValue", fullShowValue);
            }
            if (key.equals("videoShowSequence")) {
                String  videoShowSequence = dataSnapshot.getValue(String.class);
                MusicUtils.savePref(this, "videoShowSequence", videoShowSequence);
            }
            if (key.equals("videoShowValue")) {
                int videoShowValue = dataSnapshot.getValue(Integer.class);
                MusicUtils.savePref(this, "videoShowValue", videoShowValue);
            }
            if (key.equals("nativeShowValue")) {
                int nativeShowValue = dataSnapshot.getValue(Integer.class);
                MusicUtils.savePref(this, "nativeShowValue", nativeShowValue);
            }

            if (key.equals("showTips")) {
                int showTips = dataSnapshot.getValue(Integer.class);
                MusicUtils.savePref(this, "showTips", showTips);
            }
            if (key.equals("qureka_link")) {
                String qurekaLink = dataSnapshot.getValue(String.class);
                MusicUtils.savePref(this, "qureka_link", qurekaLink);
            }

            if (key.equals("appVersionCode")) {
                int  appVersionCode = dataSnapshot.getValue(Integer.class);
                MusicUtils.savePref(this, "appVersionCode", appVersionCode);
            }
            if (key.equals("updateApp")) {
                int  updateApp = dataSnapshot.getValue(Integer.class);
                MusicUtils.savePref(this, "updateApp", updateApp);
            }

            if (key.equals("google_rewarded_id")) {
                String  google_rewarded_id = dataSnapshot.getValue(String.class);
                MusicUtils.savePref(this, "google_rewarded_id", google_rewarded_id);
            }
            if (key.equals("google_fullscreen_id")) {
                String  google_fullscreen_id = dataSnapshot.getValue(String.class);
                MusicUtils.savePref(this, "google_fullscreen_id", google_fullscreen_id);
            }

            if (key.equals("google_banner_id")) {
                String  google_banner_id = dataSnapshot.getValue(String.class);
                MusicUtils.savePref(this, "google_banner_id", google_banner_id);
            }

            if (key.equals("google_native_advanced_id")) {
                String  google_native_advanced_id = dataSnapshot.getValue(String.class);
                MusicUtils.savePref(this, "google_native_advanced_id", google_native_advanced_id);
            }
            if (key.equals("google_app_open_id")) {
                String  google_app_open_id = dataSnapshot.getValue(String.class);
                MusicUtils.savePref(this, "google_app_open_id", google_app_open_id);
            }

            // Logged for every snapshot that has a key, whether or not a branch matched.
            Log.e("Splash_Activity", "onDataChange: success");
        }
    }
}
