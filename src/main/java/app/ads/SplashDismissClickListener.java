package app.ads;

import android.app.Dialog;
import android.view.View;

import com.example.musicworld.music_adsmanage.Splash_Activity;

/**
 * Click handler on the splash dialog that dismisses the dialog and then finishes the splash
 * activity, so no dialog is left showing on a finishing activity.
 */
public class SplashDismissClickListener implements View.OnClickListener {
    public final Splash_Activity activity;
    public final Dialog dialog;

    public SplashDismissClickListener(Splash_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
