/*
 * Opens the create-playlist dialog of the playlists fragment it was built with when the add button
 * is tapped.
 */
package app.fragment;

import android.view.View;

public class AddPlaylistClickListener implements View.OnClickListener {
    public final PlaylistsFragment fragment;

    public AddPlaylistClickListener(PlaylistsFragment playlistsFragment) {
        this.fragment = playlistsFragment;
    }

    @Override
    public void onClick(View view) {
        PlaylistsFragment.openCreateDialog(this.fragment);
    }
}
