/*
 * Shows the device's songs as a vertical list in the music library screen, or an empty-state text
 * when there are none. onCreateView inflates the layout and posts a SongsLoader through
 * runOnUiThread. onViewCreated then builds the adapter only when songs is not empty.
 * SongItemListener handles each row tap: it either pops up a menu with an add-to-playlist entry,
 * or returns the song's path, title and album-art Uri as the activity's result and finishes it.
 */
package app.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SongAdapter;
import app.music.player.library.model.Song;

import b.y.MusicUtils;

import com.example.musicworld.music_cynevex.activity.VirtualDJ_BaseActivity;
import com.nhmedia.djmusicplayer.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The Songs tab: every song in a list. A tapped row is handed back to the library's caller; "more"
 * offers adding the song to a playlist.
 */
public class SongsFragment extends Fragment {
    /**
     * Stays null when songs is empty, since onViewCreated builds it only for a non-empty list.
     */
    public SongAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Shared with the adapter and read by the listener by row position, so the list and the
     * adapter must stay in step.
     */
    public ArrayList<Song> songs = new ArrayList<>();
    public TextView emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_music_library, container, false);
        this.recyclerView = view.findViewById(R.id.recyclerView);
        this.emptyView = view.findViewById(R.id.tv_empty);
        // Runs right away on the UI thread, so songs is filled before the view setup reads it.
        Objects.requireNonNull(getActivity()).runOnUiThread(new SongsLoader(this));
        return view;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The empty text shows only when there are no songs to list.
        this.emptyView.setVisibility(songs.size() > 0 ? View.GONE : View.VISIBLE);
        if (this.songs.size() > 0) {
            // A fixed size lets the list skip measuring itself again when its rows change.
            this.recyclerView.setHasFixedSize(true);
            this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            this.adapter = new SongAdapter(getActivity(), this.songs, "songs");
            // The listener holds the fragment, not the list, so it reads songs at the time of the
            // tap.
            this.adapter.listener = new SongItemListener(this);
            this.recyclerView.setAdapter(this.adapter);
        }
    }

    /**
     * The song rows' listener: "more" opens the item menu; any other action picks the song.
     */
    public static class SongItemListener implements SongAdapter.ItemClickListener {
        /**
         * Used to reach both the hosting activity and the current songs list when a row is tapped.
         */
        public final SongsFragment fragment;

        public SongItemListener(SongsFragment fragment) {
            this.fragment = fragment;
        }

        public void onItemAction(int position, View view, String action, boolean playing) {
            FragmentActivity activity = fragment.getActivity();
            // Looked up before the action is checked, so position must be a valid index into songs
            // even for the menu.
            Song song = fragment.songs.get(position);
            if (action.equals("more")) {
                // The themed wrapper gives the popup PopupDialogTheme; it is anchored to the
                // tapped view.
                PopupMenu popup = new PopupMenu(new ContextThemeWrapper(activity, R.style.PopupDialogTheme), view);
                popup.getMenuInflater().inflate(R.menu.menu_music_item_more, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == R.id.add_to_playlist) {
                            // Only add_to_playlist acts; returning true marks any item click as
                            // handled.
                            VirtualDJ_BaseActivity.showAddToPlaylistDialog(activity, song);
                        }
                        return true;
                    }
                });
                popup.show();
                return;
            }
            Intent picked = new Intent();
            picked.putExtra("selected_music_path", song.path);
            picked.putExtra("selected_music_name", song.title);
            picked.putExtra("selected_music_album", MusicUtils.getAlbumArtUri(song.albumId).toString());
            // The library hands the song straight back to its caller.
            activity.setResult(Activity.RESULT_OK, picked);
            activity.finish();
        }
    }
}
