package com.example.musicworld.music_cynevex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import b.y.MusicUtils;

import app.ads.AdHelper;
import app.adapter.SearchAdapter;
import app.cynevex.listeners.SearchBackClickListener;
import app.cynevex.listeners.SearchMenuItemClickListener;
import app.cynevex.listeners.SearchTextWatcher;
import app.music.player.library.model.Song;

import com.nhmedia.djmusicplayer.R;

import java.util.ArrayList;

/**
 * Searches the library as the user types: songs, albums and artists in sections. A song row picks
 * the song; album and artist rows open their screens, whose pick is passed on as this screen's
 * result.
 */
public class VirtualDJ_SearchLibraryActivity extends VirtualDJ_BaseActivity {
    public SearchAdapter adapter;
    public TextView emptyView;
    public RecyclerView recyclerView;
    /**
     * Holds songs, albums and artists in sections, so items are of mixed types.
     */
    public ArrayList<Object> results = new ArrayList<>();
    public EditText searchText;

    /**
     * "more" opens the item menu for the song row; any other type picks it and closes the screen.
     */
    public void onItemAction(int position, View v, String type) {
        // The cast comes before the type check, so both paths need a Song at this position. Any
        // other row type throws here.
        Song song = (Song) this.results.get(position);
        if (type.equals("more")) {
            PopupMenu popup = new PopupMenu(new ContextThemeWrapper(this, R.style.PopupDialogTheme), v);
            popup.getMenuInflater().inflate(R.menu.menu_music_item_more, popup.getMenu());
            popup.show();
            popup.setOnMenuItemClickListener(new SearchMenuItemClickListener(this, song));
            return;
        }
        Intent picked = new Intent();
        picked.putExtra("selected_music_path", song.path);
        picked.putExtra("selected_music_name", song.title);
        // The artwork goes back as URI text, like the other song pickers.
        picked.putExtra("selected_music_album", MusicUtils.getAlbumArtUri(song.albumId).toString());
        setResult(RESULT_OK, picked);
        finish();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A song picked on an album or artist screen (request 1) is this screen's result too.
        if (resultCode == RESULT_OK && requestCode == 1 && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_search_library);
        AdHelper.showBannerAd(this);
        this.recyclerView = findViewById(R.id.recyclerView);
        this.emptyView = findViewById(R.id.tv_empty);
        this.searchText = findViewById(R.id.et_search);
        findViewById(R.id.iv_back).setOnClickListener(new SearchBackClickListener(this));
        // The watcher is added last, after every view it may touch has been found.
        this.searchText.addTextChangedListener(new SearchTextWatcher(this));
    }
}
