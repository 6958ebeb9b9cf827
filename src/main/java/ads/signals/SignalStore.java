/*
 * Maps each ad unit id to its latest AdSignalState.
 */
package ads.signals;

import java.util.HashMap;
import java.util.Map;

public class SignalStore {

  public Map<String, AdSignalState> entries = new HashMap<>();

}
