package com.example.musicworld.main_activity;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import b.b.k.n;

import app.ads.AdHelper;
import app.mixlist.MixesFragment;
import app.mixlist.TabPagerAdapter;
import app.preferences.PrefsManager;

import com.google.android.material.tabs.TabLayout;
import com.nhmedia.djmusicplayer.R;

public class MyCreationActivity extends n implements TabLayout.d_2 {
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


        TabLayout.g_2 tab1 = tabLayout.e();
        tab1.a("PIANO");
        tabLayout.a(tab1);

        TabLayout.g_2 tab2 = tabLayout.e();
        tab2.a("DJ MIXER");
        tabLayout.a(tab2);

        // The page count comes from the tab count, so both tabs must be added before the adapter
        // is built. PIANO is index 0 and DJ MIXER is index 1.
        pagerAdapter = new TabPagerAdapter(j(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both pages alive while switching.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        viewPager.a(new TabLayout.h(tabLayout));

        if (PrefsManager.getInstance(this).isRememberLastTab()) {
            tabLayout.c(tabLayout.b(viewPager.getCurrentItem()));
        }
        // This is passed to the tab layout only after the initial setup above.
        tabLayout.a(this);
    }

    @Override public void c(TabLayout.g_2 tab) {
        // tab.d is both the pager index and the stored value. apply() writes the preference
        // asynchronously.
        viewPager.setCurrentItem(tab.d);
        PrefsManager prefs = PrefsManager.getInstance(this);
        SharedPreferences.Editor editor = prefs.preferences.edit();
        editor.putInt(prefs.lastTabKey, tab.d);
        editor.apply();
    }

    @Override public void a(TabLayout.g_2 tab) {
    }

    @Override public void b(TabLayout.g_2 tab) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // The shared player is stopped and released only while it is playing. A player that is not
        // playing is left as it is.
        if (MixesFragment.player != null && MixesFragment.player.isPlaying()) {
            MixesFragment.player.stop();
            MixesFragment.player.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume replaces the shared player with a new instance, so the one released in
        // onPause is never reused.
        MixesFragment.player = new MediaPlayer();
    }

}
