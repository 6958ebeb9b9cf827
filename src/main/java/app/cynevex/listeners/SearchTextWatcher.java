package app.cynevex.listeners;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.SearchAdapter;

import b.y.MusicUtils;

import com.example.musicworld.music_cynevex.activity.VirtualDJ_SearchLibraryActivity;

import app.music.player.library.query.SongQuery;
import app.music.player.library.model.AlbumData;
import app.music.player.library.model.ArtistItem;
import app.music.player.library.model.Song;

import java.util.ArrayList;

/**
 * Runs a library search after each edit and shows the results as one mixed list. Songs, albums and
 * artists are queried in that order. Each non-empty group goes in behind a String header, giving
 * for example ["DJ_Songs", song1, "Albums", album1]. A fresh SearchAdapter is then bound over that
 * list.
 */
public class SearchTextWatcher implements TextWatcher {
    public final VirtualDJ_SearchLibraryActivity activity;

    public SearchTextWatcher(VirtualDJ_SearchLibraryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void afterTextChanged(Editable s) {
        ArrayList<Object> result = new ArrayList<>();

        // The empty check is made on the untrimmed text, so text made only of spaces still runs
        // the queries, with an empty term after the trim.
        if (!TextUtils.isEmpty(s.toString())) {
            // Query songs
            ArrayList<Song> songs = SongQuery.query(activity, s.toString().trim());
            if (!songs.isEmpty()) {
                // The String entries mark where each section starts. A group with no matches gets
                // no header at all.
                result.add("DJ_Songs");
                result.addAll(songs);
            }

            // Query albums
            ArrayList<AlbumData> albums = MusicUtils.splitIntoAlbums(SongQuery.toSongs(SongQuery.query(activity, "album LIKE ?"
                    , new String[]{"%" + s.toString().trim() + "%"}, "album_key, track, title_key")));
            // Albums come from a LIKE query on the album column with the term wrapped in %, so
            // "rock " searches %rock%. The rows are turned into songs and grouped by
            // splitIntoAlbums.
            if (!albums.isEmpty()) {
                result.add("Albums");
                result.addAll(albums);
            }

            // Query artists
            ArrayList<ArtistItem> artistAlbums = MusicUtils.splitIntoArtists(MusicUtils.splitIntoAlbums(SongQuery.toSongs(SongQuery.query(activity, "artist LIKE ?"
                    , new String[]{"%" + s.toString().trim() + "%"}, "artist_key, year DESC, track, title_key"))));
            // Artists reuse the same album grouping, this time over an artist LIKE query, and
            // splitIntoArtists then groups those albums. The sort order lists newer years first
            // within each artist.
            if (!artistAlbums.isEmpty()) {
                result.add("Artists");
                result.addAll(artistAlbums);
            }
        }

        activity.results = result;
        // The empty view shows when there are no sections at all, for example when the text is
        // empty.
        activity.emptyView.setVisibility(activity.results.size() < 1 ? View.VISIBLE : View.GONE);

        activity.recyclerView.setHasFixedSize(true);
        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // The adapter and layout manager are rebuilt on every edit rather than updated in place.
        activity.adapter = new SearchAdapter(activity, activity.results);
        activity.recyclerView.setAdapter(activity.adapter);
        activity.adapter.notifyDataSetChanged();
    }
}
