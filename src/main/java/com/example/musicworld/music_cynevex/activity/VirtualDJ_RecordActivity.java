package com.example.musicworld.music_cynevex.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MixesAdapter;
import app.cynevex.listeners.RecordItemClickListener;
import app.cynevex.listeners.RecordSearchTextWatcher;

import com.nhmedia.djmusicplayer.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * The list of recorded mixes (the .mp3 files in the external cache folder), newest first. A row
 * plays, pauses, renames or shares its mix; opened by the mixer (TAG "MusicMixerActivity"), a tap on
 * a row hands that mix back to the mixer as the picked song.
 */
public class VirtualDJ_RecordActivity extends VirtualDJ_BaseActivity {
    /**
     * Static, so it is shared by every instance and outlives them. loadMixes clears and refills it
     * on each create.
     */
    public static ArrayList<String> allPaths = new ArrayList<>();
    /**
     * selectRecording reads this list instead of allPaths when filtered is true.
     */
    public ArrayList<String> filteredPaths = new ArrayList<>();
    public EditText searchField;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public MixesAdapter adapter;
    public MediaPlayer player;
    /**
     * The path the current player was opened with. It is null whenever the player is released.
     */
    public String playingPath;

    /**
     * Hands the mix at this row back to the caller with the extras of a picked song and closes the
     * list. filtered tells that the row is one of filteredPaths rather than allPaths.
     */
    public static void selectRecording(VirtualDJ_RecordActivity activity, int position, boolean filtered) {
        // position must be a valid index into the chosen list.
        String path = filtered ? activity.filteredPaths.get(position) : allPaths.get(position);
        // Playback stops before the result goes back.
        activity.releasePlayer();
        Intent intent = new Intent();
        intent.putExtra("selected_music_path", path);
        // The name is the text after the last "/". For example, "/cache/mix1.mp3" gives
        // "mix1.mp3".
        intent.putExtra("selected_music_name", path.substring(path.lastIndexOf("/") + 1));
        // Library picks put an artwork URI here. A mix sends empty text instead.
        intent.putExtra("selected_music_album", "");
        activity.setResult(RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_mixes_list);
        searchField = findViewById(R.id.et_search);
        recyclerView = findViewById(R.id.rv_mixes);
        emptyView = findViewById(R.id.tv_no_mixes);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        loadMixes();
        searchField.addTextChangedListener(new RecordSearchTextWatcher(this));
    }

    /** Fills allPaths with the mixes, newest first, and shows them. */
    public void loadMixes() {
        allPaths.clear();
        File folder = getExternalCacheDir();
        // No cache folder, or one that cannot be listed, leaves the list empty.
        File[] files = folder == null ? null : folder.listFiles();
        if (files != null) {
            // Sorts by last-modified time, largest first. For example, files stamped 200 and 100
            // come out as 200, then 100. The sort happens before filtering, so the kept paths stay
            // in that order.
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            for (File file : files) {
                // Only regular files count. The ".mp3" check is case-sensitive, so ".MP3" files
                // are skipped.
                if (file.isFile() && file.getName().endsWith(".mp3")) {
                    allPaths.add(file.getAbsolutePath());
                }
            }
        }
        emptyView.setVisibility(allPaths.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter gets allPaths itself, not a copy made here.
        adapter = new MixesAdapter(this, allPaths);
        adapter.setListener(new RecordItemClickListener(this));
        recyclerView.setAdapter(adapter);
    }

    /** Plays a mix; the mix that was paused goes on from where it stopped. */
    public void playRecording(String path) {
        // The same path with a live player resumes from the paused point. After completion, start
        // plays it from the beginning again.
        if (player != null && path.equals(playingPath)) {
            player.start();
            return;
        }
        // A different path releases the old player first, so only one mix plays at a time.
        releasePlayer();
        player = new MediaPlayer();
        // Set before prepare. On failure, releasePlayer sets it back to null.
        playingPath = path;
        try {
            player.setDataSource(path);
            // prepare is synchronous, so it blocks the main thread until the file is ready.
            player.prepare();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    adapter.selectedPosition = -1;
                    adapter.notifyDataSetChanged();
                }
            });
            player.start();
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
            releasePlayer();
            adapter.selectedPosition = -1;
            adapter.notifyDataSetChanged();
            Toast.makeText(this, "Can't play this mix", Toast.LENGTH_SHORT).show();
        }
    }

    public void pausePlayback() {
        // A call while nothing is playing does nothing.
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        playingPath = null;
    }

    @Override
    public void onDestroy() {
        // The player is released before the activity is torn down, so it never outlives the
        // screen.
        releasePlayer();
        super.onDestroy();
    }
}
