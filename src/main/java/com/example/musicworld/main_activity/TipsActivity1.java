/*
 * First tips screen. Its next button hands an intent for TipsActivity2 to AdHelper.showFullAd, and
 * a native ad is requested on every resume.
 */
package com.example.musicworld.main_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ads.AdHelper;

import com.example.musicworld.music_cynevex.activity.VirtualDJ_BaseActivity;
import com.nhmedia.djmusicplayer.R;

public class TipsActivity1 extends VirtualDJ_BaseActivity {
    /**
     * Static reference to the most recently created screen, set in onCreate.
     */
    public static TipsActivity1 instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Flag 1024 is set on every API level here, with no below-29 check.
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_tips1);
        instance = this;
        findViewById(R.id.iv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The intent carries no finish_activity extra, unlike the ones built in
                // HomeActivity.
                Intent intent = new Intent(TipsActivity1.this, TipsActivity2.class);
                AdHelper.showFullAd(TipsActivity1.this, intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        AdHelper.showNativeAd(this);
    }
}
