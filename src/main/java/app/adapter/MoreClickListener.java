/*
 * Routes a tap on a song row's more button to whichever screen owns the list, passing the row
 * position and the action "more". The adapter's category string picks the target. "songs" goes to
 * the adapter's listener, cast to the songs fragment's item listener. "album", "artist", "genres"
 * and "playlist" go to the adapter's activity, cast to the matching activity class.
 */
package app.adapter;

import android.view.View;

import app.fragment.SongsFragment;

import com.example.musicworld.music_cynevex.activity.VirtualDJ_AlbumActivity;
import com.example.musicworld.music_cynevex.activity.VirtualDJ_ArtistActivity;
import com.example.musicworld.music_cynevex.activity.VirtualDJ_GenresActivity;
import com.example.musicworld.music_cynevex.activity.VirtualDJ_PlaylistActivity;

public class MoreClickListener implements View.OnClickListener {
    public final SongAdapter adapter;
    public final int position;

    public MoreClickListener(SongAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Any other category matches no branch, so the tap does nothing; a listener or activity of
        // a different type than its category expects throws a ClassCastException at the cast.
        if (this.adapter.category.equals("songs")) {
            ((SongsFragment.SongItemListener) this.adapter.listener).onItemAction(this.position, view, "more", false);
        } else if (adapter.category.equals("album")) {
            ((VirtualDJ_AlbumActivity) adapter.activity).onItemAction(this.position, view, "more");
        } else if (adapter.category.equals("artist")) {
            ((VirtualDJ_ArtistActivity) adapter.activity).onItemAction(this.position, view, "more");
        } else if (adapter.category.equals("genres")) {
            ((VirtualDJ_GenresActivity) adapter.activity).onItemAction(this.position, view, "more");
        } else if (adapter.category.equals("playlist")) {
            ((VirtualDJ_PlaylistActivity) adapter.activity).onItemAction(this.position, view, "more");
        }
    }
}
