package com.example.musicworld.music_adsmanage;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import b.r.g_2;
import b.r.j;
import b.r.s;
import b.r.t;
import b.y.w;

import app.ads.AdHelper;
import app.ads.AppOpenAdCallback;
import c.f.b.c.a.l;
import c.f.b.c.a.u.a_2;
import c.f.b.c.e.r.f_2;
import c.f.b.c.h.a.aq;
import c.f.b.c.h.a.cr;
import c.f.b.c.h.a.d60;
import c.f.b.c.h.a.gq;
import c.f.b.c.h.a.hk;
import c.f.b.c.h.a.ik;
import c.f.b.c.h.a.qt;
import c.f.b.c.h.a.rt;
import c.f.b.c.h.a.xr;
import c.f.b.c.h.a.zp;

/**
 * Shows a cached app open ad each time the app comes back to the foreground, except over
 * Splash_Activity. It keeps at most one ad loaded.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, j {
  public a_2.a_3 loadCallback;
  public MyApplication application;
  /**
   * Static, so every instance shares it. MyAppsActivity builds a new manager on each of its
   * onCreate calls.
   */
  public static boolean isShowingAd = false;

  public Activity currentActivity;
  /**
   * Static for the same reason: a load started by any instance blocks new loads from all the
   * others.
   */
  public static boolean isLoadingAd = false;
  public a_2 appOpenAd = null;

  public AppOpenManager(MyApplication myApplication) {
    this.application = myApplication;
    this.application.registerActivityLifecycleCallbacks(this);
    t.i.f.a(this);
    // The first load starts at construction. AdHelper.adConfig must already be set, or loadAd
    // returns without loading.
    loadAd();
  }

  public static boolean setLoadingAd(boolean loadingAd) {
    isLoadingAd = loadingAd;
    return loadingAd;
  }

  public final boolean isAdAvailable() {
    return appOpenAd != null;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    // This clears on any destroy, even of an activity that isn't current. onStart then shows
    // nothing until another activity starts or resumes.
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

  @s(g_2.a_2.ON_START)
  public void onStart() {
    // Never shows over the splash screen. The check compares class names.
    if (currentActivity!=null
            && !currentActivity.getComponentName().getClassName().equals(Splash_Activity.class.getName())) {
      if (!isShowingAd) {
        if (isAdAvailable()) {
          AppOpenAdCallback callback = new AppOpenAdCallback(this);
          a_2 ad = appOpenAd;
          ((ik) ad).b.a = callback;
          // Set before showing, so a second start event during display can't show the same ad
          // again.
          isShowingAd = true;
          ad.a(currentActivity);

        } else {
          // No ad is ready yet. The one loaded here can only appear on a later start event.
          loadAd();
        }
      }
    }
  }

  public final void loadAd() {
    // A blank or whitespace-only ID turns app open ads off completely.
    if (AdHelper.adConfig!=null
            && AdHelper.adConfig.googleAppOpenId.trim().length()>0) {
      // Only loads when nothing is in flight and no ad is held. This keeps at most one request and
      // one cached ad.
      if (!isLoadingAd &&  (appOpenAd == null ? false : true) == false) {
        isLoadingAd = true;
        loadCallback =
                new a_2.a_3() {
                  @Override
                  public void a(Object loadedAd) {
                    a_2 ad = (a_2) loadedAd;
                    Log.e("AppOpenManager", "onAdLoaded: ");
                    // Kept for the next onStart; the loading flag is cleared afterwards.
                    AppOpenManager.this.appOpenAd = ad;
                    isLoadingAd = false;
                  }

                  @Override
                  public void a(l loadAdError) {
                    Log.e("AppOpenManager", "onAdFailedToLoad: ");
                    // Nothing retries here. The next onStart with no cached ad calls loadAd again.
                    isLoadingAd = false;
                  }
                };
        qt mediationAdapterClassName2 = new qt();
        mediationAdapterClassName2.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        rt build2 = new rt(mediationAdapterClassName2);

        // Starts loading the app open ad with the built request
        MyApplication context = this.application;
        String adUnitId = AdHelper.adConfig.googleAppOpenId;
        a_2.a_3 callback = this.loadCallback;
        // Checks for null context or ID before any remote call is made.
        w.a((Object) context, (Object) "Context cannot be null.");
        w.a((Object) adUnitId, (Object) "adUnitId cannot be null.");
        d60 adapterCreator = new d60();
        zp requestConverter = zp.a;
        try {
          aq sizeParcel = aq.c();
          xr adManager = cr.f.b.a(context, sizeParcel, adUnitId, adapterCreator);
          gq orientationParcel = new gq(2);
          if (adManager != null) {
            adManager.a(orientationParcel);
            adManager.a(new hk(callback, adUnitId));
            adManager.a(requestConverter.a(context, build2));
          }
        } catch (RemoteException e) {
          f_2.e("#007 Could not call remote method.", e);
        }

      }
    }
  }
}
