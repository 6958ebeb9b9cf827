/*
 * Handles a tap on a whole song row by forwarding the action "play_pause" and the row position to
 * the owner chosen by the adapter's category, in the same way as the more button's listener. After
 * dispatch it asks the adapter to rebind its rows, so every row is bound again once the owner has
 * acted.
 */
package app.adapter;

import android.view.View;

import app.fragment.SongsFragment;

import com.example.musicworld.music_cynevex.activity.VirtualDJ_AlbumActivity;
import com.example.musicworld.music_cynevex.activity.VirtualDJ_ArtistActivity;
import com.example.musicworld.music_cynevex.activity.VirtualDJ_GenresActivity;
import com.example.musicworld.music_cynevex.activity.VirtualDJ_PlaylistActivity;

public class PlayPauseClickListener implements View.OnClickListener {
    public final SongAdapter adapter;
    public final int position;

    public PlayPauseClickListener(SongAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Only the "songs" branch passes the extra false argument, since the activity callbacks
        // take three arguments; an unmatched category dispatches nothing but still refreshes the
        // list.
        if (this.adapter.category.equals("songs")) {
            ((SongsFragment.SongItemListener) this.adapter.listener).onItemAction(this.position, view, "play_pause", false);
        } else if (adapter.category.equals("album")) {
            ((VirtualDJ_AlbumActivity) adapter.activity).onItemAction(this.position, view, "play_pause");
        } else if (adapter.category.equals("artist")) {
            ((VirtualDJ_ArtistActivity) adapter.activity).onItemAction(this.position, view, "play_pause");
        } else if (adapter.category.equals("genres")) {
            ((VirtualDJ_GenresActivity) adapter.activity).onItemAction(this.position, view, "play_pause");
        } else if (adapter.category.equals("playlist")) {
            ((VirtualDJ_PlaylistActivity) adapter.activity).onItemAction(this.position, view, "play_pause");
        }
        // Tell the adapter's observers that the data changed
        this.adapter.notifyDataSetChanged();
    }
}
