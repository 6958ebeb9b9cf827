/*
 * Shows the third full-screen tips page; its next arrow opens TipsActivity4 through
 * AdHelper.showFullAd, and a native ad is requested each time the page resumes.
 */
package com.example.musicworld.main_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import app.ads.AdHelper;

import com.example.musicworld.music_cynevex.activity.VirtualDJ_BaseActivity;
import com.nhmedia.djmusicplayer.R;

public class TipsActivity3 extends VirtualDJ_BaseActivity {
    public static TipsActivity3 instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tips3);
        // The static field points at the latest page built, so other code can reach it.
        instance = this;

        findViewById(R.id.iv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(TipsActivity3.this, TipsActivity4.class);
                AdHelper.showFullAd(TipsActivity3.this, intent);

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on first show and on every return, so the native ad is asked for each
        // time.
        AdHelper.showNativeAd(this);
    }
}
