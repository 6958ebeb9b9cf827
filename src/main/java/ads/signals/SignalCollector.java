package ads.signals;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.DispatchGroup;
import com.unity3d.scar.adapter.common.signals.ISignalsCollector;

import com.unity3d.services.ads.gmascar.handlers.SignalsHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SignalCollector implements ISignalsCollector {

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
  public void getSCARSignals(Context ctx, String[] inter, String[] rew, SignalsHandler handler)  {
    DispatchGroup group = new DispatchGroup();

    // group.enter() runs before each load starts. That way every group.leave() from a listener
    // has a matching earlier group.enter().
    for (String intId: inter) {
      group.enter();
      loadAdSignal(ctx, intId, AdFormat.INTERSTITIAL, group);
    }
    for (String rewId: rew) {
      group.enter();
      loadAdSignal(ctx, rewId, AdFormat.REWARDED, group);
    }
    // The reporter is handed over only after every load has been started.
    group.notify(new SignalReporter(handler));
  }

  public final void loadAdSignal(Context ctx, String unitId, AdFormat fmt, DispatchGroup group) {
    AdRequest reqData = new AdRequest.Builder().build();
    AdSignalState state = new AdSignalState(unitId);
    SignalListener listener = new SignalListener(state, group);
    // An id that appears twice, even once as interstitial and once as rewarded, keeps only the
    // last state. The earlier listener still calls group.leave().
    store.entries.put(unitId, state);
    QueryInfo.generate(ctx, fmt, reqData, listener);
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
        signalsByUnit.put(state.adUnitId, state.response!= null ? state.response.getQuery() : null);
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
