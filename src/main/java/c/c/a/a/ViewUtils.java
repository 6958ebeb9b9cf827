package c.c.a.a;

import android.content.Context;
import android.widget.TextView;

/** The app's small view helper: a text colour setter. */
public class ViewUtils {

    /** Sets the text colour of a view from a colour resource. */
    public static void setTextColor(Context context, int colorRes, TextView textView) {
        // The one-argument getColor resolves the colour without the context's theme.
        textView.setTextColor(context.getResources().getColor(colorRes));
    }
}
