package app.adapter;

import android.view.View;

/**
 * Handles a row tap by sending "next" with the bound position to the adapter's listener.
 */
public class PlaylistNextClickListener implements View.OnClickListener {

    public final PlaylistAdapter adapter;
    public final int position;

    public PlaylistNextClickListener(PlaylistAdapter adapter, int position) {
        this.adapter  = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemAction(position, view, "next");
    }
}
