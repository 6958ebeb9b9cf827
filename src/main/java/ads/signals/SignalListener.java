package ads.signals;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;
import com.unity3d.scar.adapter.common.DispatchGroup;

/**
 * Both callbacks write their result into state before calling group.leave(), so each load
 * makes exactly one group.leave() call, whether it succeeds or fails.
 */
public class SignalListener extends QueryInfoGenerationCallback {

  public AdSignalState state;
  public DispatchGroup group;

  public SignalListener(AdSignalState state, DispatchGroup group) {
    this.group = group;
    this.state = state;
  }

  @Override
  public void onSuccess(QueryInfo signal) {
    state.response = signal;
    group.leave();
  }

  @Override
  public void onFailure(String error) {
    state.error = error;
    group.leave();
  }
}
