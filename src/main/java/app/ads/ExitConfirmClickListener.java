/*
 * Click handler that confirms leaving: it finishes the screen held in TipsActivity4's static
 * instance, if one is set, and then the exit screen itself.
 */
package app.ads;

import android.view.View;

import com.example.musicworld.main_activity.TipsActivity4;
import com.example.musicworld.music_adsmanage.ExitActivity;

public class ExitConfirmClickListener implements View.OnClickListener {
    public final ExitActivity exitActivity;

    public ExitConfirmClickListener(ExitActivity activity) {
        this.exitActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // The static instance can be null when that screen is not open, so it is finished only
        // when present.
        if (TipsActivity4.instance != null) {
            TipsActivity4.instance.finish();
        }
        exitActivity.finish();
    }
}
