package app.cynevex.listeners;

import android.view.View;

import com.example.musicworld.music_cynevex.activity.VirtualDJ_PlaylistActivity;

/**
 * Click handler for the playlist screen's back button that runs the activity's normal back
 * handling through onBackPressed.
 */
public class PlaylistBackClickListener implements View.OnClickListener {
    public final VirtualDJ_PlaylistActivity activity;

    public PlaylistBackClickListener(VirtualDJ_PlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
