/*
 * Builds the main menu from activity_main_menu and sends every button's tap to onClick. onClick
 * turns the tapped view's id into the screen class to open, and the intent goes through
 * AdHelper.showFullAd, which may show a full-screen ad and then starts the screen. A banner ad is
 * requested once the buttons are wired.
 */
package com.example.musicworld.main_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdHelper;

import com.example.musicworld.music_cynelix.Cynelix_StartActivity;
import com.example.musicworld.music_cynevex.activity.VirtualDJ_MainActivity;
import com.example.musicworld.music_piano.activity.PianoActivity;
import com.nhmedia.djmusicplayer.R;

/**
 * The main menu TipsActivity4 opens: one button for each part of the app. Reaching it marks the
 * first run as done, so a later Get started skips the first tips.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        // apply writes the flag in the background, so onCreate does not wait on disk.
        getSharedPreferences("myPref", 0).edit().putBoolean("OnlyFirstTime", true).apply();

        findViewById(R.id.tv_piano).setOnClickListener(this);
        findViewById(R.id.tv_dj_mixer).setOnClickListener(this);
        findViewById(R.id.tv_drums).setOnClickListener(this);
        findViewById(R.id.tv_my_creation).setOnClickListener(this);
        findViewById(R.id.tv_settings).setOnClickListener(this);
        AdHelper.showBannerAd(this);
    }

    @Override
    public void onClick(View v) {
        Class<?> screen;
        int id = v.getId();
        if (id == R.id.tv_piano) {
            screen = PianoActivity.class;
        } else if (id == R.id.tv_dj_mixer) {
            screen = VirtualDJ_MainActivity.class;
        } else if (id == R.id.tv_drums) {
            screen = Cynelix_StartActivity.class;
        } else if (id == R.id.tv_my_creation) {
            screen = MyCreationActivity.class;
        } else {
            screen = SettingActivity.class;
        }
        AdHelper.showFullAd(this, new Intent(this, screen));
    }
}
