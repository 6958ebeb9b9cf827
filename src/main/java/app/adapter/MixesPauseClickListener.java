/*
 * Handles the pause button. It clears the adapter's playing row to -1, redraws every row so they
 * all show play again, then casts the adapter's activity to the record activity class and asks it
 * to pause playback.
 */
package app.adapter;

import android.view.View;

import com.example.musicworld.music_cynevex.activity.VirtualDJ_RecordActivity;

public class MixesPauseClickListener implements View.OnClickListener {

    public final MixesAdapter adapter;

    public MixesPauseClickListener(MixesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.selectedPosition = -1;
        // refresh the list
        adapter.notifyDataSetChanged();

        ((VirtualDJ_RecordActivity) adapter.activity).pausePlayback();
    }
}
