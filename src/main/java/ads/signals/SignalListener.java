package ads.signals;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;
import com.unity3d.scar.adapter.common.DispatchGroup;

/**
 * Both callbacks write their result into state before calling collector.leave(), so each load
 * makes exactly one collector.leave() call, whether it succeeds or fails.
 */
public class SignalListener extends QueryInfoGenerationCallback {

  public AdSignalState state;
  public DispatchGroup collector;

  public SignalListener(AdSignalState s, DispatchGroup col) {
    collector = col;
    state = s;
  }

  @Override
  public void onSuccess(QueryInfo signal) {
    state.response = signal;
    collector.leave();
  }

  @Override
  public void onFailure(String error) {
    state.error = error;
    collector.leave();
  }
}
