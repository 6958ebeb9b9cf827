package app.cynevex.listeners;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.example.musicworld.music_cynevex.activity.VirtualDJ_BaseActivity;
import com.example.musicworld.music_cynevex.activity.VirtualDJ_SearchLibraryActivity;
import com.nhmedia.djmusicplayer.R;

import app.music.player.library.model.Song;

/**
 * Popup-menu handler for one song in the mixed search results. It keeps the Song itself, because
 * positions in that list also count section headers and other kinds of result.
 */
public class SearchMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final VirtualDJ_SearchLibraryActivity activity;
    public final Song item;

    public SearchMenuItemClickListener(VirtualDJ_SearchLibraryActivity activity, Song item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Only the add-to-playlist item acts. The method returns true for any item, so each click
        // counts as handled.
        if (menuItem.getItemId() == R.id.add_to_playlist) {
            VirtualDJ_SearchLibraryActivity context = activity;
            VirtualDJ_BaseActivity.showAddToPlaylistDialog(context, item);
            return true;
        }
        return true;
    }
}
