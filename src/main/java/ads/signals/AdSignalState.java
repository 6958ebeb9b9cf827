package ads.signals;

/**
 * Holds the result of one signal load. response and error stay null until a SignalListener
 * callback sets one of them.
 */
public class AdSignalState {
  public String adUnitId;
  public c.f.b.c.a.e0.b_2 response;
  public String error;

  public AdSignalState(String unitId) {
    adUnitId = unitId;
  }
}
