/*
 * Per-ad-unit holder for a generated QueryInfo or an error message.
 */
package ads.signals;

import com.google.android.gms.ads.query.QueryInfo;

public class AdSignalState {
  public String adUnitId;
  public QueryInfo response;
  public String error;

  public AdSignalState(String unitId) {
    adUnitId = unitId;
  }
}
