/*
 * Last tips screen. The let's-play button passes an intent for MainActivity to
 * AdHelper.showFullAd, back is redirected toward ExitActivity the same way, and a native ad is
 * requested on each resume.
 */
package com.example.musicworld.main_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ads.AdHelper;

import com.example.musicworld.music_adsmanage.ExitActivity;
import com.example.musicworld.music_cynevex.activity.VirtualDJ_BaseActivity;
import com.nhmedia.djmusicplayer.R;

public class TipsActivity4 extends VirtualDJ_BaseActivity {
    /**
     * Static reference to the most recently created screen, set in onCreate.
     */
    public static TipsActivity4 instance;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never finishes this screen itself; it only
        // hands an ExitActivity intent to AdHelper.showFullAd.
        AdHelper.showFullAd(this, new Intent(TipsActivity4.this, ExitActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_tips4);
        instance = this;

        findViewById(R.id.iv_letsPlay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The intent carries no finish_activity extra.
                Intent intent = new Intent(TipsActivity4.this, MainActivity.class);
                AdHelper.showFullAd(TipsActivity4.this, intent);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        AdHelper.showNativeAd(this);
    }
}
