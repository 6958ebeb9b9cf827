/*
 * Shows a five-tab music library whose ViewPager pages come from TabPagerAdapter, and keeps tabs
 * and pages in step in both directions: a tab tap moves the pager, and a swipe selects the tab.
 * The selected index is saved to preferences and restored at start-up when the remember-last-tab
 * setting is on. An OK result with data for request code 1 is passed straight on to this
 * activity's caller. A static MediaPlayer lives from onCreate to onDestroy.
 */
package com.example.musicworld.music_cynevex.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdHelper;
import app.adapter.TabPagerAdapter;
import app.preferences.PrefsManager;

import com.google.android.material.tabs.TabLayout;
import com.nhmedia.djmusicplayer.R;

public class VirtualDJ_AddSongsActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener {
    /**
     * Static, so there is one player for the process; each onCreate replaces it with a new
     * instance, and onDestroy releases it and sets it to null.
     */
    public static MediaPlayer mediaPlayer;
    public TabPagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Runs on taps and also on swipes, because TabLayoutOnPageChangeListener selects the tab when
     * the page changes; either way the index is stored under lastPageKey with apply(), which
     * writes asynchronously.
     */
    public void onTabSelected(TabLayout.Tab tab) {
        this.viewPager.setCurrentItem(tab.getPosition());
        PrefsManager prefsManager = PrefsManager.getInstance(this);
        int position = tab.getPosition();
        SharedPreferences.Editor editor = prefsManager.preferences.edit();
        editor.putInt(prefsManager.lastPageKey, position);
        editor.apply();
    }

    public void onTabReselected(TabLayout.Tab tab) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK; the same data is handed to setResult, so the caller gets the same
        // extras, and any other result leaves this screen open.
        if (resultCode == -1 && requestCode == 1 && data != null) {
            setResult(-1, data);
            finish();
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                return;
            case R.id.iv_search:
                Intent searchLibrary = new Intent(this, VirtualDJ_SearchLibraryActivity.class);
                searchLibrary.putExtra("start_for_result", true);
                AdHelper.showFullAd(this, searchLibrary);
                return;
            default:
                return;
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1024 is FLAG_FULLSCREEN, passed as both flag and mask, so the status bar is hidden.
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_music_library);
        AdHelper.showBannerAd(this);
        mediaPlayer = new MediaPlayer();
        ImageView backButton = (ImageView) findViewById(R.id.iv_back);
        ImageView searchButton = (ImageView) findViewById(R.id.iv_search);
        this.tabLayout = (TabLayout) findViewById(R.id.library_tabs);
        this.viewPager = (ViewPager) findViewById(R.id.viewPager);
        // The order of adding fixes the page indexes: Playlists 0, Songs 1, Albums 2, Artists 3,
        // Genres 4; the adapter is given the resulting count of 5.
        TabLayout.Tab tab = this.tabLayout.newTab();
        tab.setText("Playlists");
        this.tabLayout.addTab(tab);
        tab = this.tabLayout.newTab();
        tab.setText("Songs");
        this.tabLayout.addTab(tab);
        tab = this.tabLayout.newTab();
        tab.setText("Albums");
        this.tabLayout.addTab(tab);
        tab = this.tabLayout.newTab();
        tab.setText("Artists");
        this.tabLayout.addTab(tab);
        tab = this.tabLayout.newTab();
        tab.setText("Genres");
        this.tabLayout.addTab(tab);
        this.pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this.tabLayout.getTabCount());
        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.setOffscreenPageLimit(2);
        this.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        if (PrefsManager.getInstance(this).isRememberLastTab()) {
            PrefsManager prefsManager = PrefsManager.getInstance(this);
            // With nothing saved yet, the default of 1 opens Songs; the tab is then selected to
            // match whatever page the pager settled on.
            this.viewPager.setCurrentItem(prefsManager.preferences.getInt(prefsManager.lastPageKey, 1));
            this.tabLayout.selectTab(this.tabLayout.getTabAt(this.viewPager.getCurrentItem()));
        }
        // Registered only after the restore, so selecting the saved tab above does not run
        // onTabSelected and rewrite the same value.
        this.tabLayout.addOnTabSelectedListener(this);
    }

    public void onDestroy() {
        // The player is stopped when it is playing, then released, playing or idle.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
