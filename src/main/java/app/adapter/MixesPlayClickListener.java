/*
 * Handles the play button by marking its row as the playing one and redrawing every row, then
 * passing that row's file path to playRecording on the adapter's activity. That activity must be
 * the record activity class, or the cast throws.
 */
package app.adapter;

import android.view.View;

import com.example.musicworld.music_cynevex.activity.VirtualDJ_RecordActivity;

public class MixesPlayClickListener implements View.OnClickListener {

    public final MixesAdapter adapter;
    public final int position;

    public MixesPlayClickListener(MixesAdapter adapter, int position) {
        this.adapter  = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The selection is set before the redraw, so the rebind shows pause on this row and play
        // again on whichever row was playing before.
        adapter.selectedPosition = position;
        // refresh the list
        adapter.notifyDataSetChanged();

        ((VirtualDJ_RecordActivity) adapter.activity).playRecording(adapter.paths.get(position));
    }
}
