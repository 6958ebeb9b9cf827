package app.adapter;

import android.view.View;

import app.fragment.PlaylistsFragment;

/**
 * Handles the more icon by sending "more" with the bound position. adapter.listener must be a
 * PlaylistsFragment.SongActionListener, or the cast throws.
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
        ((PlaylistsFragment.SongActionListener) adapter.listener).onAction(position, view, "more");
    }
}
