package app.adapter;

import android.view.View;

/**
 * Handles the more icon by sending "more" with the bound position to the adapter's listener.
 */
public class PlaylistMoreClickListener implements View.OnClickListener {

    public final PlaylistAdapter adapter;
    public final int position;

    public PlaylistMoreClickListener(PlaylistAdapter adapter, int position) {
        this.adapter  = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemAction(position, view, "more");
    }
}
