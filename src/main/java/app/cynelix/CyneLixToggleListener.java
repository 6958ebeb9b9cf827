/*
 * Flips the activity's soundEnabled flag between 1 and 0 on each click and swaps the volume button
 * image to match, so the flag and icon always change together.
 */
package app.cynelix;

import android.view.View;

import com.example.musicworld.music_cynelix.CyneLixActivity;
import com.nhmedia.djmusicplayer.R;

public class CyneLixToggleListener implements View.OnClickListener {
    public final CyneLixActivity activity;

    public CyneLixToggleListener(CyneLixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any value other than 1 counts as off, so the next click sets 1.
        if (activity.soundEnabled == 1) {
            activity.soundEnabled = 0;
            activity.volumeButton.setImageResource(R.drawable.ic_off);
        } else {
            activity.soundEnabled = 1;
            activity.volumeButton.setImageResource(R.drawable.ic_on);
        }
    }
}
