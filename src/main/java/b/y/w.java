package b.y;

import android.content.Context;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The app's own helpers that the obfuscator merged under one name: the "myPref" preference
 * writers, the duration text, and the music library's lookups.
 */
public class w {

    public static void a(Context context, String key, int value) {
        context.getSharedPreferences("myPref", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static void a(Context context, String key, String value) {
        context.getSharedPreferences("myPref", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /** A duration in milliseconds as m:ss, or h:mm:ss from an hour up. */
    public static String b(long millis) {
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%d:%02d", minutes, seconds);
    }
}
