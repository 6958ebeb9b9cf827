/*
 * Reads a Genre from the "genres" extra, loads its songs through MusicUtils.getGenreSongs and
 * lists them with a SongAdapter tagged "genres". onItemAction takes a position into songs. "more"
 * opens the item menu with a GenresMenuItemClickListener for that position. Any other type returns
 * path, title and album-art URI as the result and finishes.
 */
package com.example.musicworld.music_cynevex.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.y.MusicUtils;

import app.ads.AdHelper;
import app.adapter.SongAdapter;
import app.cynevex.listeners.GenresBackClickListener;
import app.cynevex.listeners.GenresMenuItemClickListener;
import app.music.player.library.model.Genre;
import app.music.player.library.model.Song;

import com.nhmedia.djmusicplayer.R;

import java.util.ArrayList;

/**
 * Lists the songs of one genre and returns the tapped song to the caller as a result.
 */
public class VirtualDJ_GenresActivity extends VirtualDJ_BaseActivity {
    public Genre genre;
    public SongAdapter adapter;
    public TextView emptyView;
    public RecyclerView recyclerView;
    public ArrayList<Song> songs = new ArrayList<>();
    public TextView titleView;

    public void onItemAction(int position, View v, String type) {
        if (type.equals("more")) {
            PopupMenu popup = new PopupMenu(new ContextThemeWrapper(this, R.style.PopupDialogTheme), v);
            popup.getMenuInflater().inflate(R.menu.menu_music_item_more, popup.getMenu());
            popup.show();
            // The listener is only called on a menu tap, so setting it after show still catches
            // every choice.
            popup.setOnMenuItemClickListener(new GenresMenuItemClickListener(this, position));
            return;
        }
        Uri artworkUri = MusicUtils.getAlbumArtUri(this.songs.get(position).albumId);
        Intent picked = new Intent();
        picked.putExtra("selected_music_path", this.songs.get(position).path);
        picked.putExtra("selected_music_name", this.songs.get(position).title);
        picked.putExtra("selected_music_album", artworkUri.toString());
        // The result extras use the same keys as the artist, search and record screens, so one
        // caller can read any of them.
        setResult(RESULT_OK, picked);
        finish();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_music_details);
        AdHelper.showBannerAd(this);
        this.titleView = findViewById(R.id.tv_title);
        this.recyclerView = findViewById(R.id.recyclerView);
        this.emptyView = findViewById(R.id.tv_empty);
        findViewById(R.id.iv_back).setOnClickListener(new GenresBackClickListener(this));
        // Null when the extra is absent; songs then stays the empty list from its initializer and
        // tv_empty shows.
        this.genre = getIntent().getParcelableExtra("genres");
        if (this.genre != null) {
            this.titleView.setText(this.genre.name);
            // Replaces the list object, so the adapter below must be made after this line to see
            // the genre's songs.
            this.songs = MusicUtils.getGenreSongs(this, this.genre.id);
        }
        this.emptyView.setVisibility(this.songs.size() > 0 ? View.GONE : View.VISIBLE);
        // No songs leaves adapter null and the list unset.
        if (this.songs.size() > 0) {
            this.recyclerView.setHasFixedSize(true);
            this.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            this.adapter = new SongAdapter(this, this.songs, "genres");
            this.recyclerView.setAdapter(this.adapter);
        }
    }
}
