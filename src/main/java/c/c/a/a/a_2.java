package c.c.a.a;

import android.content.Context;
import android.widget.TextView;

/**
 * The app's own small helpers that the obfuscator merged under one name: a text colour setter and
 * a string join.
 */
public class a_2 {

    /** Sets the text colour of a view from a colour resource. */
    public static void a(Context context, int colorRes, TextView textView) {
        textView.setTextColor(context.getResources().getColor(colorRes));
    }

    /** Joins three strings in order. */
    public static String a(String first, String second, String third) {
        return first + second + third;
    }
}
