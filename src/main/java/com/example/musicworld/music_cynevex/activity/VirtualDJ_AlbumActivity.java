/*
 * Lists the songs of one album, found by the albumId extra, and returns a tapped song to the
 * caller as its result. The songs come from a query on album_id ordered by album key, track and
 * title, and are wrapped in AlbumData, whose title heads the screen. Row actions arrive by
 * position through onItemAction.
 */
package com.example.musicworld.music_cynevex.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.y.MusicUtils;

import app.ads.AdHelper;
import app.cynevex.listeners.BackClickListener;
import app.cynevex.listeners.MoreMenuListener;
import app.adapter.SongAdapter;
import app.music.player.library.query.SongQuery;
import app.music.player.library.model.AlbumData;
import app.music.player.library.model.Song;

import com.nhmedia.djmusicplayer.R;

import java.util.ArrayList;

public class VirtualDJ_AlbumActivity extends VirtualDJ_BaseActivity {
    public AlbumData albumData;
    public SongAdapter adapter;
    public TextView emptyView;
    public RecyclerView recyclerView;
    public ArrayList<Song> songs = new ArrayList<>();
    public TextView titleView;

    /**
     * A "more" action opens the item menu, with MoreMenuListener bound to the row's position; any
     * other type picks the song, whose path, title and album art URI string go back as RESULT_OK
     * (-1) extras before the activity finishes. The position indexes songs, which onCreate sets to
     * the album's list.
     */
    public void onItemAction(int position, View v, String type) {
        if (type.equals("more")) {
            PopupMenu popup = new PopupMenu(new ContextThemeWrapper(this, R.style.PopupDialogTheme), v);
            popup.getMenuInflater().inflate(R.menu.menu_music_item_more, popup.getMenu());
            popup.show();
            popup.setOnMenuItemClickListener(new MoreMenuListener(this, position));
            return;
        }
        Uri sArtworkUri = MusicUtils.getAlbumArtUri(this.songs.get(position).albumId);
        Intent sltSongIntent = new Intent();
        sltSongIntent.putExtra("selected_music_path", ((Song) this.songs.get(position)).path);
        sltSongIntent.putExtra("selected_music_name", ((Song) this.songs.get(position)).title);
        sltSongIntent.putExtra("selected_music_album", sArtworkUri.toString());
        setResult(-1, sltSongIntent);
        finish();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_music_details);
        AdHelper.showBannerAd(this);
        this.titleView = (TextView) findViewById(R.id.tv_title);
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        this.emptyView = (TextView) findViewById(R.id.tv_empty);
        // A missing extra gives 0, which is then used as the query's selection argument "0".
        long albumId = getIntent().getLongExtra("albumId", 0);
        // The sort order keeps tracks in album order, with title as the tie-breaker when track
        // numbers are equal.
        this.albumData = new AlbumData(SongQuery.toSongs(SongQuery.query(this, "album_id=?", new String[]{String.valueOf(albumId)}, "album_key, track, title_key")));
        MusicUtils.requireAlbum(this.albumData);
        this.titleView.setText(this.albumData.getTitle());
        findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));
        this.songs = this.albumData.songs;
        if (this.songs != null) {
            int i;
            TextView textView = this.emptyView;
            // Visibility 8 is GONE and 0 is VISIBLE. A 12-track album hides the empty text and
            // shows 12 rows, while an album with no songs shows the text and attaches no adapter.
            // If songs is null, neither branch runs and the layout's defaults stand.
            if (this.songs.size() > 0) {
                i = 8;
            } else {
                i = 0;
            }
            textView.setVisibility(i);
            if (this.songs.size() > 0) {
                this.recyclerView.setHasFixedSize(true);
                this.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                this.adapter = new SongAdapter(this, this.songs, "album");
                this.recyclerView.setAdapter(this.adapter);
            }
        }
    }
}
