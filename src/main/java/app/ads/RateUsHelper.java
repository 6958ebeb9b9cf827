/*
 * Opens Play Store pages for this app and for the developer, shares the app's store link through a
 * chooser, and shows a rate prompt whose rate button leads to the same store page. Each method
 * starts an activity from the activity it is given, and only openStorePage falls back when its
 * first intent can't be handled.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;

import com.nhmedia.djmusicplayer.R;

/**
 * Store links: this app's store page (rate / update), sharing it, and the developer's page.
 */
public class RateUsHelper {

    /**
     * Rating uses the same store page as updating.
     */
    public static void rateUs(Activity activity) {
        openStorePage(activity);
    }

    public static void openStorePage(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            // Tries the market scheme first, which needs a store app; if none handles it,
            // ActivityNotFoundException switches to the web address.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static void shareApp(Activity activity) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name)
                + "\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // The shared text is the app name, then the store web link on the next line.
        activity.startActivity(Intent.createChooser(share, activity.getString(R.string.share_app)));
    }

    public static void moreApps(Activity activity) {
        // Encoded, so spaces or symbols in the developer id stay inside the query value.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id="
                + Uri.encode(activity.getString(R.string.developer_id)))));
    }

    /**
     * The rate prompt (rate_us_dilaog): rating opens the store page; both buttons close it.
     */
    public static void showRateUsDialog(final Activity activity) {
        final Dialog dialog = new Dialog(activity, R.style.DialogTheme2);
        dialog.setContentView(R.layout.rate_us_dilaog);
        // A transparent window background, so the layout's own shape shows instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps don't close it, so the rate and close buttons are the only
        // way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.findViewById(R.id.TV_rateUs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStorePage(activity);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.rate_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
