package com.example.musicworld.music_adsmanage;

import b.r.d_2;
import b.r.g_2;
import b.r.k;
import b.r.p;

/**
 * Forwards lifecycle events to AppOpenManager. Only ON_START is acted on.
 */
public class AppOpenManager_LifecycleAdapter implements d_2 {

  public final AppOpenManager appOpenManager;

  public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
    this.appOpenManager = receiver;
  }

  @Override
  public void a(k owner, g_2.a_2 event, boolean onAny, p logger) {
    boolean hasLogger = logger != null;
    // Catch-all dispatches are ignored; only the specific ON_START event counts.
    if (onAny) {
      return;
    }
    if (event == g_2.a_2.ON_START) {
      if (hasLogger) {
        // Dispatch onStart only once per logger
        Integer calls = logger.a.get("onStart");
        int mask = calls != null ? calls : 0;
        // Bit 1 marks onStart as already dispatched for this logger, so a repeat call with the
        // same logger returns early.
        boolean alreadyCalled = (mask & 1) != 0;
        logger.a.put("onStart", mask | 1);
        if (alreadyCalled) {
          return;
        }
      }
      appOpenManager.onStart();
    }
  }
}
