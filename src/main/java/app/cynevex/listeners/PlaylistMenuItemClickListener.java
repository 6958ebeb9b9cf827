package app.cynevex.listeners;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.example.musicworld.music_cynevex.activity.VirtualDJ_BaseActivity;
import com.example.musicworld.music_cynevex.activity.VirtualDJ_PlaylistActivity;
import com.nhmedia.djmusicplayer.R;

/**
 * Popup-menu handler for one track row inside a playlist. Unlike the other song menus, it indexes
 * activity.tracks rather than songs, and it also offers removal.
 */
public class PlaylistMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final VirtualDJ_PlaylistActivity activity;
    public final int position;

    public PlaylistMenuItemClickListener(VirtualDJ_PlaylistActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Removal goes through the activity's confirmation dialog for that position. Adding opens
        // the shared add dialog. Every path returns true, including unknown items.
        if (item.getItemId() == R.id.remove_from_playlist) {
            VirtualDJ_PlaylistActivity.showRemoveDialogFor(activity, position);
            return true;
        } else if (item.getItemId() == R.id.add_to_playlist) {
            VirtualDJ_PlaylistActivity context = activity;
            VirtualDJ_BaseActivity.showAddToPlaylistDialog(context, context.tracks.get(position));
            return true;
        }
        return true;
    }
}
