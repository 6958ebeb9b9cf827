/*
 * Clears the selected row so every row shows play again, then stops the shared player if it is
 * playing. The player is kept until playFile replaces it.
 */
package app.mixlist;

import android.view.View;

public class StopClickListener implements View.OnClickListener {
    public final MixesAdapter adapter;

    public StopClickListener(MixesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedPosition = -1;
        // notify the adapter's observers that the data changed
        adapter.notifyDataSetChanged();

        if (MixesFragment.player != null && MixesFragment.player.isPlaying()) {
            MixesFragment.player.stop();
        }
    }
}
