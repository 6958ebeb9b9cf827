package com.example.musicworld.music_cynevex.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import b.b.k.n;

import com.example.musicworld.util.AdHelper;
import com.example.musicworld.library.adapter.TabPagerAdapter;
import com.example.musicworld.library.prefs.PrefsManager;

import com.google.android.material.tabs.TabLayout;
import com.nhmedia.djmusicplayer.R;

/**
 * Hosts the five library tabs, saves the last chosen tab, and passes a picked song back to its
 * caller.
 */
public class VirtualDJ_AddSongsActivity extends n implements TabLayout.d_2, View.OnClickListener {
    /**
     * Static, so one player is shared by every instance; each onCreate replaces it with a new one.
     */
    public static MediaPlayer mediaPlayer;
    public TabPagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public void b(TabLayout.g_2 tab) {
    }

    /**
     * Runs when a tab is selected: the pager follows the tab and the tab index is saved so the
     * next launch reopens it.
     */
    public void c(TabLayout.g_2 tab) {
        this.viewPager.setCurrentItem(tab.d);
        PrefsManager prefsManager = PrefsManager.getInstance(this);
        int position = tab.d;
        SharedPreferences.Editor editor = prefsManager.prefs.edit();
        editor.putInt(prefsManager.tabKey, position);
        // apply() writes in the background, so the stored index may lag a tab switch that happens
        // just before the process dies.
        editor.apply();
    }

    public void a(TabLayout.g_2 tab) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK; only a successful result for request 1 that carries data is passed up
        // to this activity's caller, which then closes.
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
                // Tells the search screen to return its selection as a result instead of acting on
                // it itself.
                searchLibrary.putExtra("start_for_result", true);
                AdHelper.startWithAd(this, searchLibrary);
                return;
            default:
                return;
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1024 is FLAG_FULLSCREEN, given as both flag and mask so only that bit is set.
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_music_library);
        AdHelper.loadAds(this);
        mediaPlayer = new MediaPlayer();
        ImageView backButton = (ImageView) findViewById(R.id.iv_back);
        ImageView searchButton = (ImageView) findViewById(R.id.iv_search);
        this.tabLayout = (TabLayout) findViewById(R.id.library_tabs);
        this.viewPager = (ViewPager) findViewById(R.id.viewPager);
        // Tab order fixes the indices 0 to 4 that the pager pages and the saved tab index refer
        // to.
        TabLayout.g_2 tab = this.tabLayout.e();
        tab.a("Playlists");
        this.tabLayout.a(tab);
        tab = this.tabLayout.e();
        tab.a("Songs");
        this.tabLayout.a(tab);
        tab = this.tabLayout.e();
        tab.a("Albums");
        this.tabLayout.a(tab);
        tab = this.tabLayout.e();
        tab.a("Artists");
        this.tabLayout.a(tab);
        tab = this.tabLayout.e();
        tab.a("Genres");
        this.tabLayout.a(tab);
        // The adapter's page count is taken from the tab count, so tabs must all be added before
        // this line.
        this.pagerAdapter = new TabPagerAdapter(j(), this.tabLayout.getTabCount());
        this.viewPager.setAdapter(this.pagerAdapter);
        // Keeps two pages on each side alive, so swiping between nearby tabs does not rebuild
        // them.
        this.viewPager.setOffscreenPageLimit(2);
        this.viewPager.a(new TabLayout.h(this.tabLayout));
        if (PrefsManager.getInstance(this).isTabSaved()) {
            PrefsManager prefsManager = PrefsManager.getInstance(this);
            // The stored index is used as is; 1, the Songs tab, is the fallback if no value is
            // found.
            this.viewPager.setCurrentItem(prefsManager.prefs.getInt(prefsManager.tabKey, 1));
            // Selects the matching tab directly, since the tab-to-pager sync is one way.
            this.tabLayout.c(this.tabLayout.b(this.viewPager.getCurrentItem()));
        }
        // The listener is added last so restoring the saved tab above does not save it again.
        this.tabLayout.a(this);
    }

    public void onDestroy() {
        // The player is only stopped and released when it is playing; an idle player is left as it
        // is.
        if (!(mediaPlayer == null || !mediaPlayer.isPlaying() || mediaPlayer == null)) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        super.onDestroy();
    }
}
