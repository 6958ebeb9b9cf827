package ads.signals;

import android.content.Context;

import c.f.b.c.a.f_2;

import com.unity3d.services.ads.gmascar.handlers.SignalsHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SignalCollector implements c.j.a.a.a.m.a_2 {

  /**
   * This is static, so each new SignalCollector replaces the store seen by every instance and
   * every pending SignalReporter.
   */
  public static SignalStore store;
  public static Map<String, String> signalsByUnit;

  public SignalCollector(SignalStore st) {
    store = st;
  }

  @Override
  public void a(Context ctx, String[] inter, String[] rew, SignalsHandler handler)  {
    c.j.a.a.a.a_2 col = new c.j.a.a.a.a_2();

    // col.a() runs before each load starts. That way every collector.b() from a listener has a
    // matching earlier col.a().
    for (String intId: inter) {
      col.a();
      loadAdSignal(ctx, intId, c.f.b.c.a.b_2.INTERSTITIAL, col);
    }
    for (String rewId: rew) {
      col.a();
      loadAdSignal(ctx, rewId, c.f.b.c.a.b_2.REWARDED, col);
    }
    // The reporter is attached only after every load has been started, and col.c() is called last.
    col.b = new SignalReporter(handler);
    col.c();
  }

  public final void loadAdSignal(Context ctx, String unitId, c.f.b.c.a.b_2 fmt, c.j.a.a.a.a_2 col) {
    f_2 reqData = new f_2(new f_2.a_2());
    AdSignalState s = new AdSignalState(unitId);
    SignalListener l = new SignalListener(s, col);
    // An id that appears twice, even once as interstitial and once as rewarded, keeps only the
    // last state. The earlier listener still calls col.b().
    store.entries.put(unitId, s);
    c.f.b.c.a.e0.b_2.a(ctx, fmt, reqData, l);
  }

  public class SignalReporter implements Runnable {
    public SignalsHandler handler;

    public SignalReporter(SignalsHandler callback) {
      handler = callback;
    }

    @Override
    public void run() {
      signalsByUnit = new HashMap<String, String>();
      String err = null;
      // Maps each ad unit id to its query string (null when no signal was received)
      for (Map.Entry<String, AdSignalState> entry : store.entries.entrySet()) {
        AdSignalState state = entry.getValue();
        // A failed unit still adds an entry with a null value, so the JSON branch runs whenever
        // the store holds any entry.
        signalsByUnit.put(state.adUnitId, state.response!= null ? state.response.a.a : null);
        if (state.error != null) {
          // When several entries carry errors, the one iterated last wins. HashMap iteration order
          // is unspecified.
          err = state.error;
        }
      }
      if (signalsByUnit.size() > 0) {
        JSONObject jsonObject = new JSONObject(signalsByUnit);
        handler.onSignalsCollected(jsonObject.toString());
      } else {
        if (err == null) {
          handler.onSignalsCollected("");
        } else {
          handler.onSignalsCollectionFailed(err);
        }
      }
    }
  }
}
