/*
 * Lists the .mp4 recordings found in a "Piano Tunes" folder on external storage and shows them in
 * a RecyclerView through RecordAdapter. loadRecords rebuilds the list, the adapter and the
 * empty-state text. It runs from onCreate, onResume and refreshList, so the screen picks up files
 * added or removed while it was hidden. Tapping an item sends the whole records list plus the
 * tapped index toward ViewRecordActivity by way of AdHelper.showFullAd, so the viewer can page
 * through every recording from that point.
 */
package com.example.musicworld.music_piano.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.AdHelper;
import c.app.music.piano.refresh.ChildScrollCallback;
import c.app.music.piano.refresh.RefreshListener;
import c.app.music.piano.adapter.RecordAdapter;
import c.app.music.piano.listener.RecordClickListener;

import com.nhmedia.djmusicplayer.R;

import java.io.File;
import java.util.ArrayList;

public class SaveRecordActivity extends AppCompatActivity implements RecordClickListener {

    public ImageView backButton;
    public RecordAdapter adapter;
    /**
     * Holds only the .mp4 files of the last successful load. It is rebuilt from scratch on each
     * loadRecords call and sent whole as a serializable extra.
     */
    public ArrayList<File> records;
    /**
     * Raw folder listing. listFiles can return null, which both loops check before use.
     */
    public File[] files;
    public RecyclerView fileListView;
    public SwipeRefreshLayout swipeRefresh;
    public TextView emptyText;

    @Override
    public void onRecordSelected(int position, File file) {
        // The list and position together let the viewer open its pager on the tapped recording.
        // The intent is passed to AdHelper.showFullAd rather than started here.
        Intent intent = new Intent(SaveRecordActivity.this, ViewRecordActivity.class);
        intent.putExtra("ImageDataFile", records);
        intent.putExtra("Position", position);
        AdHelper.showFullAd(SaveRecordActivity.this, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saverecord);
        AdHelper.showBannerAd(this);
        PreferenceManager.getDefaultSharedPreferences(this);
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        swipeRefresh = findViewById(R.id.swiperefresh);
        fileListView = findViewById(R.id.rv_fileList);
        this.emptyText = findViewById(R.id.tv_nofound);

        // On first launch this load and the one in onResume both run, so the list is built twice.
        loadRecords();

        swipeRefresh.setOnRefreshListener(new RefreshListener(this));
        swipeRefresh.setOnChildScrollUpCallback(new ChildScrollCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        loadRecords();
        super.onResume();
    }

    public void refreshList() {
        loadRecords();
        // The spinner is turned off only after the list has been rebuilt.
        this.swipeRefresh.setRefreshing(false);
    }

    public final void loadRecords() {
        String folderPath;
        // On API 29 and up the folder is fixed at Movies/Piano Tunes. Below that it sits in a
        // folder named after the app_name string, e.g. <storage>/AppName/Piano Tunes.
        if (Build.VERSION.SDK_INT >= 29) {
            folderPath = Environment.getExternalStorageDirectory().toString() + "/Movies/Piano Tunes";
        } else {
            folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "/Piano Tunes";
        }
        // When the folder is absent the method returns early. records, adapter and the empty text
        // then keep whatever the previous load set, or stay unset on the first call.
        if (!new File(folderPath).exists()) {
            Log.e("TAG", " No getData: ");
            return;
        }
        this.files = new File(folderPath).listFiles();
        // Anything in the folder that is not an .mp4 recording is removed.
        int index = 0;
        while (true) {
            try {
                File[] current = this.files;
                if (current == null || index >= current.length) {
                    break;
                }
                // The test is a case-sensitive suffix match on the file URI, so a name ending in
                // .MP4 does not count as .mp4.
                if (!Uri.fromFile(current[index]).toString().endsWith(".mp4")) {
                    this.files[index].delete();
                }
                index++;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The array was listed before the deletion above, so only its .mp4 entries are copied.
        this.records = new ArrayList<>();
        File[] listed = this.files;
        if (listed != null) {
            for (File file : listed) {
                if (Uri.fromFile(file).toString().endsWith(".mp4")) {
                    this.records.add(file);
                }
            }
            // With zero files the list is emptied and the empty text shows.
            this.emptyText.setVisibility(this.records.isEmpty() ? View.VISIBLE : View.GONE);
            // A new adapter is created on every load instead of updating the old one.
            this.adapter = new RecordAdapter(this, this.records, this);
            this.fileListView.setAdapter(this.adapter);
        }
    }
}
