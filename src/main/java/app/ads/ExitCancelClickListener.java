/*
 * Click handler that closes only the exit screen and leaves the rest of the app running.
 */
package app.ads;

import android.view.View;

import com.example.musicworld.music_adsmanage.ExitActivity;

public class ExitCancelClickListener implements View.OnClickListener {
    public final ExitActivity exitActivity;

    public ExitCancelClickListener(ExitActivity activity) {
        this.exitActivity = activity;
    }

    @Override
    public void onClick(View v) {
        exitActivity.finish();
    }
}
