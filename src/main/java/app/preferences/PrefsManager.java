/*
 * Gives one lazily created, process-wide wrapper over the default SharedPreferences and reads the
 * remember-last-tab setting from it.
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsManager {
    public static PrefsManager instance;
    public final SharedPreferences preferences;
    public String rememberLastTabKey = "remember_last_tab";
    public String lastPageKey = "last_page";

    public final boolean isRememberLastTab() {
        // Defaults to true while the key has never been written.
        return preferences.getBoolean(rememberLastTabKey, true);
    }

    public PrefsManager(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static PrefsManager getInstance(Context context) {
        if (instance == null) {
            // Storing the application context keeps the shared instance from holding whichever
            // activity asked first.
            instance = new PrefsManager(context.getApplicationContext());
        }
        return instance;
    }
}
