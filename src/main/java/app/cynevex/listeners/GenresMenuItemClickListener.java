package app.cynevex.listeners;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.example.musicworld.music_cynevex.activity.VirtualDJ_BaseActivity;
import com.example.musicworld.music_cynevex.activity.VirtualDJ_GenresActivity;
import com.nhmedia.djmusicplayer.R;

/**
 * Popup-menu handler for one song row on the genres screen. The position it stores indexes
 * activity.songs when the click happens.
 */
public class GenresMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final VirtualDJ_GenresActivity activity;
    public final int position;

    public GenresMenuItemClickListener(VirtualDJ_GenresActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the add-to-playlist item acts; it opens the shared add dialog for that song. The
        // method returns true for every item, so each click counts as handled.
        if (item.getItemId() == R.id.add_to_playlist) {
            VirtualDJ_GenresActivity context = activity;
            VirtualDJ_BaseActivity.showAddToPlaylistDialog(context, context.songs.get(position));
        }
        return true;
    }
}
