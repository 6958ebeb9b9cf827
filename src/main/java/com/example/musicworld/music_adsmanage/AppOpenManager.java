/*
 * Loads one Google Mobile Ads app-open ad and shows it each time the app process returns to the
 * foreground. The constructor registers the manager for per-activity callbacks and as an observer
 * of the process lifecycle. The activity callbacks keep currentActivity pointing at the latest
 * started or resumed activity. On process ON_START, onStart shows the cached ad over that
 * activity, or starts a load when nothing is cached. The static isLoadingAd and isShowingAd flags
 * are shared by every instance in the process.
 */
package com.example.musicworld.music_adsmanage;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.AdHelper;
import app.ads.AppOpenAdCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
  /**
   * Replaced on every load attempt and handed to AppOpenAd.load, which reports the result to it.
   */
  public AppOpenAd.AppOpenAdLoadCallback loadCallback;
  public MyApplication application;
  /**
   * Set just before show and never cleared in this class; while it is true, onStart shows nothing.
   */
  public static boolean isShowingAd = false;

  public Activity currentActivity;
  /**
   * Prevents overlapping loads: set before AppOpenAd.load and cleared in both load callbacks.
   */
  public static boolean isLoadingAd = false;
  public AppOpenAd appOpenAd = null;

  public AppOpenManager(MyApplication myApplication) {
    this.application = myApplication;
    this.application.registerActivityLifecycleCallbacks(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    loadAd();
  }

  /**
   * Returns the value it was given, so a caller can set and test the flag in one expression.
   */
  public static boolean setLoadingAd(boolean loadingAd) {
    isLoadingAd = loadingAd;
    return loadingAd;
  }

  /**
   * Only the null check decides; this class never sets appOpenAd back to null.
   */
  public final boolean isAdAvailable() {
    return appOpenAd != null;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    // Cleared whichever activity was destroyed, so onStart does nothing until another activity
    // starts or resumes.
    currentActivity = null;
  }

  @Override
  public void onActivityPaused(Activity activity) {
    
  }

  @Override
  public void onActivityResumed(Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    
  }

  @Override
  public void onActivityStarted(Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivityStopped(Activity activity) {
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {
    // A null activity skips the ad, and so does the splash screen, matched by its class name.
    if (currentActivity!=null
            && !currentActivity.getComponentName().getClassName().equals(Splash_Activity.class.getName())) {
      if (!isShowingAd) {
        if (isAdAvailable()) {
          appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this));
          // Raised before show, so a repeated ON_START during display cannot show the ad a second
          // time.
          isShowingAd = true;
          appOpenAd.show(currentActivity);

        } else {
          // Nothing is shown on this foreground return; the load prepares an ad for the next one.
          loadAd();
        }
      }
    }
  }

  public final void loadAd() {
    // Needs the remote config and a non-blank app-open id, otherwise no request is made; the id
    // must be non-null because trim is called on it.
    if (AdHelper.adConfig!=null
            && AdHelper.adConfig.googleAppOpenId.trim().length()>0) {
      if (!isLoadingAd && !isAdAvailable()) {
        isLoadingAd = true;
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                  @Override
                  public void onAdLoaded(AppOpenAd ad) {
                    Log.e("AppOpenManager", "onAdLoaded: ");
                    // Cached for the next onStart, not shown right away.
                    AppOpenManager.this.appOpenAd = ad;
                    isLoadingAd = false;
                  }

                  @Override
                  public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.e("AppOpenManager", "onAdFailedToLoad: ");
                    // Only the flag is reset, so a later onStart or loadAd call can try again.
                    isLoadingAd = false;
                  }
                };
        AdRequest request = new AdRequest.Builder().build();

        // Starts loading the app open ad with the built request
        AppOpenAd.load(this.application, AdHelper.adConfig.googleAppOpenId, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, this.loadCallback);

      }
    }
  }
}
