/*
 * Pages through a list of recording files in a ViewPager, starting at the index passed in by the
 * caller, and tracks the shown page in position. The delete button asks for confirmation and
 * deletes the file at position from disk. Only if that succeeds is the file dropped from the list,
 * the pager refreshed and the screen closed once the list is empty. The share button hands the
 * shown file's path to RecordPagerAdapter.shareVideo when its name has an .mp4, .jpg or .png
 * extension. setupViews must run after records and position are read from the intent, because the
 * adapter and starting page are built from them.
 */
package com.example.musicworld.music_piano.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdHelper;
import c.app.music.piano.adapter.RecordPagerAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nhmedia.djmusicplayer.R;

import java.io.File;
import java.util.ArrayList;

public class ViewRecordActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView backButton;
    public ArrayList<File> records;
    public RecordPagerAdapter pagerAdapter;
    /**
     * Index of the page on screen. It is set from the intent, then updated by onPageSelected, and
     * read by both the delete and share handlers.
     */
    public int position = 0;
    public FloatingActionButton deleteButton;
    public FloatingActionButton shareButton;
    public ViewPager viewPager;
    /**
     * Self reference used as the dialog context and the share context. It is set again in
     * onResume.
     */
    public ViewRecordActivity activity;

    /**
     * Only updates the in-memory list and the pager; the caller must already have deleted the file
     * itself. The int argument selects ArrayList.remove(int), which removes by index rather than
     * by object.
     */
    public void removeRecord(int position) {
        this.records.remove(position);
        this.pagerAdapter.notifyDataSetChanged();
        Toast.makeText(getApplicationContext(), "File Deleted Successfully!", Toast.LENGTH_LONG).show();
        // With no records left there is nothing to page through, so the screen closes.
        if (this.records.size() == 0) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewrecord);
        AdHelper.showBannerAd(this);
        this.viewPager = (ViewPager) findViewById(R.id.vp_view);
        this.deleteButton = (FloatingActionButton) findViewById(R.id.imDelete);
        this.shareButton = (FloatingActionButton) findViewById(R.id.imShare);
        this.backButton = findViewById(R.id.iv_back);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        PreferenceManager.getDefaultSharedPreferences(this);
        this.activity = this;
        // Without extras, records stays null and position stays 0 when setupViews builds the
        // adapter.
        if (getIntent().getExtras() != null) {
            // The list arrives as a Serializable and is cast unchecked back to ArrayList<File>.
            records = (ArrayList<File>) getIntent().getSerializableExtra("ImageDataFile");
            position = getIntent().getIntExtra("Position", 0);
        }
        setupViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onResume() {
        super.onResume();
        this.activity = this;
    }

    public void setupViews() {
        this.pagerAdapter = new RecordPagerAdapter(this, records, this);
        this.viewPager.setAdapter(this.pagerAdapter);
        // The starting page is set after the adapter is attached, since the pager has no pages
        // before that.
        this.viewPager.setCurrentItem(this.position);
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps position in step with swipes so delete and share act on the visible
                // recording.
                ViewRecordActivity.this.position = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        this.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ViewRecordActivity.this.activity);
                String yesText = ViewRecordActivity.this.getResources().getString(R.string.yes);
                DialogInterface.OnClickListener yesListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // File.delete() returns false on failure. In that case the list is left as
                        // it was and no message shows.
                        if (ViewRecordActivity.this.records.get(ViewRecordActivity.this.position).delete()) {
                            ViewRecordActivity.this.removeRecord(ViewRecordActivity.this.position);
                        }
                    }
                };
                builder.setPositiveButton(yesText, yesListener);
                String noText = ViewRecordActivity.this.getResources().getString(R.string.no);
                DialogInterface.OnClickListener noListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                };
                // The negative button just closes the dialog.
                builder.setNegativeButton(noText, noListener);
                AlertDialog dialog = builder.create();
                // The question is set as the dialog title, with the yes/no button labels taken
                // from string resources.
                dialog.setTitle(ViewRecordActivity.this.getResources().getString(R.string.do_u_want_to_dlt));
                dialog.show();
            }
        });
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Names are matched with contains, so the extension may appear anywhere in the
                // file name. Files without one of the three extensions are ignored silently.
                if (!ViewRecordActivity.this.records.get(ViewRecordActivity.this.position).getName().contains(".mp4") && !ViewRecordActivity.this.records.get(ViewRecordActivity.this.position).getName().contains(".jpg") && !ViewRecordActivity.this.records.get(ViewRecordActivity.this.position).getName().contains(".png")) {
                    return;
                }
                Log.d("Tag", "onClick: " + ViewRecordActivity.this.records.get(ViewRecordActivity.this.position) + "");
                // shareVideo receives the path string, not the File.
                RecordPagerAdapter.shareVideo(ViewRecordActivity.this.activity, ViewRecordActivity.this.records.get(ViewRecordActivity.this.position).getPath());

            }
        });
    }


}
