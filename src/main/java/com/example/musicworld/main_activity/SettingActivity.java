/*
 * Settings screen with share, rate, more-apps and privacy rows plus a back icon. The first three
 * rows delegate to RateUsHelper, the privacy row opens PrivacyPolicyActivity, and a native ad is
 * requested once when the screen is created.
 */
package com.example.musicworld.main_activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdHelper;
import app.ads.RateUsHelper;

import com.nhmedia.djmusicplayer.R;

public class SettingActivity extends AppCompatActivity {
    public ImageView backButton;
    public RelativeLayout shareRow;
    public RelativeLayout rateRow;
    public RelativeLayout moreAppsRow;
    public RelativeLayout privacyRow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Flag 1024 is applied only below API 29 and after the layout is set.
        if (Build.VERSION.SDK_INT<29) {
            getWindow().setFlags(1024, 1024);
        }
        // Requested only in onCreate, unlike the screens that ask on each onResume, so coming back
        // here does not request another ad.
        AdHelper.showNativeAd(this);
        backButton = findViewById(R.id.iv_back);
        shareRow = findViewById(R.id.rl_share_app);
        rateRow = findViewById(R.id.rl_rate_app);
        moreAppsRow = findViewById(R.id.rl_more_app);
        privacyRow = findViewById(R.id.rl_privacy_policy);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon behaves the same as the system back action.
                onBackPressed();
            }
        });

        shareRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            RateUsHelper.shareApp(SettingActivity.this);
            }
        });

        rateRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RateUsHelper.rateUs(SettingActivity.this);
            }
        });

        moreAppsRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RateUsHelper.moreApps(SettingActivity.this);
            }
        });

        privacyRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started directly, without going through AdHelper.showFullAd.
                startActivity(new Intent(SettingActivity.this, PrivacyPolicyActivity.class));
            }
        });

      }
}
