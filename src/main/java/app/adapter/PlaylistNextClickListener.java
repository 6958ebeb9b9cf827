package app.adapter;

import android.view.View;

import app.fragment.PlaylistsFragment;

/**
 * Handles a row tap by sending "next" with the bound position. adapter.listener must be a
 * PlaylistsFragment.SongActionListener, or the cast throws.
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
        ((PlaylistsFragment.SongActionListener) adapter.listener).onAction(position, view, "next");
    }
}
