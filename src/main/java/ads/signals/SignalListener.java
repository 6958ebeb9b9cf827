package ads.signals;

/**
 * Both callbacks write their result into state before calling collector.b(), so each load makes
 * exactly one collector.b() call, whether it succeeds or fails.
 */
public class SignalListener extends c.f.b.c.a.e0.c_2 {

  public AdSignalState state;
  public c.j.a.a.a.a_2 collector;

  public SignalListener(AdSignalState s, c.j.a.a.a.a_2 col) {
    collector = col;
    state = s;
  }

  @Override
  public void a(c.f.b.c.a.e0.b_2 signal) {
    state.response = signal;
    collector.b();
  }

  @Override
  public void a(String error) {
    state.error = error;
    collector.b();
  }
}
