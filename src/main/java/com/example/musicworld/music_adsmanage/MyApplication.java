/*
 * Runs once per process before any activity: it stores itself in the static instance field and
 * starts the OneSignal, StartApp and Mobile Ads SDKs.
 */
package com.example.musicworld.music_adsmanage;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.nhmedia.djmusicplayer.R;
import com.onesignal.OneSignal;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

public class MyApplication extends Application {

  /**
   * Set in onCreate and read by MyAppsActivity to construct AppOpenManager; it is null until the
   * Application has been created.
   */
  public static MyApplication instance=null;

  @Override
  public void onCreate() {
    super.onCreate();
    instance=this;

    // Verbose output to logcat, and no on-screen alerts for SDK log messages.
    OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
    OneSignal.initWithContext(this);
    OneSignal.setAppId("ONESIGNAL_APP_ID");


    StartAppSDK.init(
        this,
        getResources().getString(R.string.startapp_id));
    // Turns off StartApp's own splash and automatic interstitials, leaving ad timing to AdHelper.
    StartAppAd.disableSplash();
    StartAppAd.disableAutoInterstitial();


    // The listener does nothing, so no code here waits for initialization to finish.
    OnInitializationCompleteListener initializationListener = new OnInitializationCompleteListener() {
      @Override
      public void onInitializationComplete(InitializationStatus initializationStatus) {
      }
    };
    MobileAds.initialize(this, initializationListener);

  }

}
