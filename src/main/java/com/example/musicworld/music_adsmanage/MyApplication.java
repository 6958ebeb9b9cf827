package com.example.musicworld.music_adsmanage;

import android.app.Application;

import c.f.b.c.a.y.b_2;
import c.f.b.c.a.y.c_2;
import c.f.b.c.h.a.xt;
import c.i.x2;

import com.nhmedia.djmusicplayer.R;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

/**
 * Process-wide SDK setup. It publishes itself through instance for code that has no Context.
 */
public class MyApplication extends Application {

  /**
   * Stays null until onCreate runs. MyAppsActivity passes it to AppOpenManager.
   */
  public static MyApplication instance=null;

  @Override
  public void onCreate() {
    super.onCreate();
    instance=this;

    x2.r VERBOSE = x2.r.VERBOSE;
    x2.r r = x2.r.NONE;
    x2.g = VERBOSE;
    x2.f_3 = r;
    x2.e(this);
    x2.e("ONESIGNAL_APP_ID");


    StartAppSDK.init(
        this,
        getResources().getString(R.string.startapp_id));
    // StartApp's own splash and automatic interstitials are turned off, so ads appear only where
    // the app requests them.
    StartAppAd.disableSplash();
    StartAppAd.disableAutoInterstitial();


    c_2 initializationListener = new c_2() {
      @Override
      public void a(b_2 initializationStatus) {
      }
    };
    // The listener is empty, so nothing waits for initialization before ads are requested.
    xt.c().a(this, null, initializationListener);

  }

}
