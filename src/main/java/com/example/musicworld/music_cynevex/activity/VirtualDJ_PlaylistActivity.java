/*
 * Shows the members of one MediaStore playlist, passed in the launching intent under "playList",
 * and lets the user pick a track or remove one. onCreate binds the views and reads the playlist,
 * and onResume reloads the members from MediaStore each time the screen comes to the front.
 * Picking a row returns its path, title and album-art URI to the caller and closes the screen. The
 * remove dialog deletes one member row and then reloads the list.
 */
package com.example.musicworld.music_cynevex.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.y.MusicUtils;

import app.ads.AdHelper;
import app.cynevex.listeners.PlaylistBackClickListener;
import app.cynevex.listeners.PlaylistMenuItemClickListener;
import app.adapter.SongAdapter;
import app.music.player.library.model.Playlist;
import app.music.player.library.model.PlaylistTrack;
import app.music.player.library.model.Song;

import com.nhmedia.djmusicplayer.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public class VirtualDJ_PlaylistActivity extends VirtualDJ_BaseActivity {
    public Playlist playlist;
    public RecyclerView recyclerView;
    public SongAdapter adapter;
    public TextView emptyView;
    public TextView titleView;
    /**
     * After loadTracks, entries and tracks point to the same list object, indexed by adapter
     * position, so either field sees the same contents.
     */
    public ArrayList<PlaylistTrack> entries = new ArrayList<>();
    public ArrayList<Song> tracks = new ArrayList<>();

    @SuppressLint("WrongConstant")
    public final void loadTracks() {
        Context applicationContext = getApplicationContext();
        long idPlaylist = playlist.id;
        ArrayList<PlaylistTrack> trackList = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Rows come back in play_order, and only music rows with a non-empty title are
            // included. The projection order must match the getX indices below, so change both
            // together. Index 11 is the playlist member row _id, which differs from audio_id at
            // index 0 and is the id the remove dialog deletes by.
            cursor = applicationContext.getContentResolver().query(MediaStore.Audio.Playlists.Members.getContentUri("external", idPlaylist), new String[]{"audio_id", "title", "track", "year", "duration", "_data", "date_modified", "album_id", "album", "artist_id", "artist", "_id"}, "is_music=1 AND title != ''", null, "play_order");
        } catch (SecurityException e) {
        }
        // A null cursor and an empty result both leave trackList empty, and the cursor is closed
        // whenever one was returned.
        if (cursor == null || !cursor.moveToFirst()) {
            if (cursor != null) {
                cursor.close();
            }
        } else {
            do {
                trackList.add(new PlaylistTrack(cursor.getLong(0), cursor.getString(1), cursor.getInt(2), cursor.getInt(3), cursor.getLong(4), cursor.getString(5), cursor.getInt(6), cursor.getLong(7), cursor.getString(8), cursor.getLong(9), cursor.getString(10), idPlaylist, cursor.getLong(11)));
            } while (cursor.moveToNext());
            cursor.close();
        }
        entries = trackList;
        // Playlist entries are shown through the song adapter
        tracks = (ArrayList<Song>) (ArrayList) entries;
        emptyView.setVisibility(tracks.size() > 0 ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(tracks.size() > 0 ? View.VISIBLE : View.GONE);
        // The adapter is rebuilt on every non-empty load, so each refresh shows the current rows.
        if (tracks.size() > 0) {
            recyclerView.setHasFixedSize(true);
            // Orientation 1 is vertical, not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
            adapter = new SongAdapter(this, tracks, "playlist");
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1024 is the platform fullscreen window flag, used for both the flags and the mask.
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_playlist_details);
        AdHelper.showBannerAd(this);
        titleView = (TextView) findViewById(R.id.tv_title);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        emptyView = (TextView) findViewById(R.id.tv_empty);
        // requireNonNull throws if the intent has no extras at all. A missing "playList" key only
        // leaves the title unset here.
        this.playlist = Objects.requireNonNull(getIntent().getExtras()).getParcelable("playList");
        Playlist playlist = this.playlist;
        if (playlist != null) {
            this.titleView.setText(playlist.name);
        }
        findViewById(R.id.iv_back).setOnClickListener(new PlaylistBackClickListener(this));
    }

    /**
     * Any action other than "more" is treated as choosing the track at position.
     */
    public void onItemAction(final int position, View view, String action) {
        if (action.equals("more")) {
            PopupMenu popupMenu = new PopupMenu(new ContextThemeWrapper(this, R.style.PopupDialogTheme), view);
            popupMenu.getMenuInflater().inflate(R.menu.menu_playlist_item_more, popupMenu.getMenu());
            popupMenu.show();
            popupMenu.setOnMenuItemClickListener(new PlaylistMenuItemClickListener(this, position));
            return;
        }
        Uri selectedSongImageUri = MusicUtils.getAlbumArtUri(tracks.get(position).albumId);
        Intent i = new Intent();
        i.putExtra("selected_music_path", tracks.get(position).path);
        i.putExtra("selected_music_name", tracks.get(position).title);
        i.putExtra("selected_music_album", selectedSongImageUri.toString());
        // -1 is RESULT_OK, so the caller receives the three extras as a successful pick.
        setResult(-1, i);
        finish();
    }

    @Override
    public void onResume() {
        // loadTracks runs here rather than in onCreate, so removals made while away are reflected
        // on return. The views it uses are already bound in onCreate.
        loadTracks();
        super.onResume();
    }

    public static void showRemoveDialogFor(VirtualDJ_PlaylistActivity playlistDetailsActivity, int position) {
        playlistDetailsActivity.showRemoveDialog(position);
    }

    public final void showRemoveDialog(final int position) {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme2);
        // Feature 1 removes the dialog title bar. The color 0 below makes the window background
        // fully transparent.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.remove_playlist_dialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(tracks.get(position).title);
        ((TextView) dialog.findViewById(R.id.tv_des)).setText("remove this song from the playlist ?");
        dialog.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                VirtualDJ_PlaylistActivity activity = VirtualDJ_PlaylistActivity.this;
                // The list holds the single member at position, and the cast needs the element to
                // be a PlaylistTrack.
                ArrayList<PlaylistTrack> entries = new ArrayList<>(Collections.singleton((PlaylistTrack) activity.tracks.get(position)));
                Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external", entries.get(0).playlistId);
                String[] strArr = new String[entries.size()];
                for (int i = 0; i < strArr.length; i++) {
                    strArr[i] = String.valueOf(entries.get(i).memberId);
                }
                // One "?, " is added per id and the trailing ", " is cut off. For one id, "_id in
                // (?, " becomes "_id in (?)".
                String str = "_id in (";
                for (String str2 : strArr) {
                    str = str + "?, ";
                }
                try {
                    activity.getContentResolver().delete(uri, str.substring(0, str.length() - 2) + ")", strArr);
                    activity.getContentResolver().notifyChange(uri, null);
                } catch (SecurityException e) {}
                loadTracks();
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
