package app.mixlist;

import android.view.View;
import android.widget.Toast;

/**
 * Position is captured at bind time. Selecting it makes the row show its stop button before
 * playback starts; a mix that can't be played is reported and the row goes back to play.
 */
public class PlayClickListener implements View.OnClickListener {
    public final MixesAdapter adapter;
    public final int position;

    public PlayClickListener(MixesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedPosition = position;
        // notify the adapter's observers that the data changed
        adapter.notifyDataSetChanged();

        if (!MixesFragment.playFile(adapter.mixPaths.get(position))) {
            adapter.selectedPosition = -1;
            adapter.notifyDataSetChanged();
            Toast.makeText(adapter.activity, "Can't play this mix", Toast.LENGTH_SHORT).show();
        }
    }
}
