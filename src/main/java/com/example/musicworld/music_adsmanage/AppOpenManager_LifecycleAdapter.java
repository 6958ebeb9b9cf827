/*
 * Forwards process-lifecycle events to AppOpenManager: ON_START calls onStart, the onAny pass
 * returns at once, and every other event falls through unused.
 */
package com.example.musicworld.music_adsmanage;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {

  public final AppOpenManager appOpenManager;

  public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
    this.appOpenManager = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    // With a null logger there is no duplicate check, so onStart runs unconditionally.
    boolean hasLogger = logger != null;
    // No catch-all handlers exist here, so the onAny pass has nothing to call.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // Dispatch onStart only once per logger (1 = a plain call with no arguments)
      if (hasLogger && !logger.approveCall("onStart", 1)) {
        return;
      }
      appOpenManager.onStart();
    }
  }
}
