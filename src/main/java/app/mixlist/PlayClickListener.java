package app.mixlist;

import android.view.View;

/**
 * Position is captured at bind time. Selecting it makes the row show its stop button before
 * playback starts.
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

        MixesFragment.playFile(adapter.mixPaths.get(position));
    }
}
