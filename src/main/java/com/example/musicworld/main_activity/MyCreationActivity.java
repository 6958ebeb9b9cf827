/*
 * Two-tab screen, PIANO and DJ MIXER, whose ViewPager pages come from TabPagerAdapter. Tabs and
 * pager are linked in both directions, and PrefsManager can restore the last chosen tab. It also
 * manages the static MixesFragment.player, releasing it in onPause and putting a new MediaPlayer
 * there in onResume.
 */
package com.example.musicworld.main_activity;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdHelper;
import app.mixlist.MixesFragment;
import app.mixlist.TabPagerAdapter;
import app.preferences.PrefsManager;

import com.google.android.material.tabs.TabLayout;
import com.nhmedia.djmusicplayer.R;

public class MyCreationActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener {
    public ImageView backButton;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        if (Build.VERSION.SDK_INT<29) {
            getWindow().setFlags(1024, 1024);
        }
        // A banner ad is requested once, in onCreate only.
        AdHelper.showBannerAd(this);
        backButton = findViewById(R.id.iv_back);
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewPager);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Tab order sets the pager index: PIANO is 0 and DJ MIXER is 1, the values stored under
        // lastPageKey.
        TabLayout.Tab tab1 = tabLayout.newTab();
        tab1.setText("PIANO");
        tabLayout.addTab(tab1);

        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setText("DJ MIXER");
        tabLayout.addTab(tab2);

        // The adapter gets the tab count after both tabs are added, so it receives 2.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // With two pages, a limit of 2 keeps both pages created while either is shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        // This handles pager-to-tab sync for swipes; tab-to-pager sync is done in onTabSelected.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        PrefsManager prefs = PrefsManager.getInstance(this);
        // The saved index is restored only when the remember option is on, and it defaults to page
        // 0.
        if (prefs.isRememberLastTab()) {
            viewPager.setCurrentItem(prefs.preferences.getInt(prefs.lastPageKey, 0));
        }
        // Registered last, so the restore above cannot reach onTabSelected.
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override public void onTabSelected(TabLayout.Tab tab) {
        // The tab position is both the pager index and the stored value. apply() writes the
        // preference asynchronously.
        viewPager.setCurrentItem(tab.getPosition());
        PrefsManager prefs = PrefsManager.getInstance(this);
        SharedPreferences.Editor editor = prefs.preferences.edit();
        editor.putInt(prefs.lastPageKey, tab.getPosition());
        editor.apply();
    }

    @Override public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // The shared player is stopped while it is playing, and released either way; onResume
        // makes the next one.
        if (MixesFragment.player != null) {
            if (MixesFragment.player.isPlaying()) {
                MixesFragment.player.stop();
            }
            MixesFragment.player.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Assigned on every resume, including the first; the previous player is released only in
        // onPause.
        MixesFragment.player = new MediaPlayer();
    }

}
