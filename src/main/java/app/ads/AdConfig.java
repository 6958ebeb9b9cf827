package app.ads;

/**
 * The remote ad settings, as MyAppsActivity reads them back from "myPref".
 */
public class AdConfig {
    /**
     * Dash-separated network letters, such as "g-s-u", which AdHelper.showFullAd takes in turn.
     */
    public String fullShowSequence = "";
    /**
     * An interstitial shows on every nth showFullAd call. Zero or less means an interstitial never
     * shows.
     */
    public int fullShowValue;
    public int nativeShowValue;
    public String qurekaLink = "";
    public int showTips;
    public int updateApp;
    public int appVersionCode;
    public String googleFullscreenId = "";
    public String googleBannerId = "";
    public String googleNativeAdvancedId = "";
    public String googleAppOpenId = "";

    public int getAppVersionCode() {
        return appVersionCode;
    }
}
