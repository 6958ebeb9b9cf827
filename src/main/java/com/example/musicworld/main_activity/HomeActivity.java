/*
 * Home screen whose get-started button leads to a tips screen through AdHelper.showFullAd, while
 * its other buttons rate the app, share it, list more apps or open the privacy page. Below API 23
 * the tips screen is chosen right at the click. From API 23 up, the click only requests storage
 * and audio permissions with code 14, and onRequestPermissionsResult makes the same choice once
 * all three are granted. The choice reads the OnlyFirstTime flag in the myPref preferences and
 * AdHelper.adConfig.showTips, and a native ad is requested on each resume.
 */
package com.example.musicworld.main_activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import app.ads.AdHelper;
import app.ads.RateUsHelper;

import com.example.musicworld.music_cynevex.activity.VirtualDJ_BaseActivity;
import com.nhmedia.djmusicplayer.R;

public class HomeActivity extends VirtualDJ_BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flag 1024 is set only on API levels below 29, and before the layout is inflated.
        if (Build.VERSION.SDK_INT < 29) {
            getWindow().setFlags(1024, 1024);
        }
        setContentView(R.layout.activity_home);


        findViewById(R.id.iv_get_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On API 23 and up this click never navigates; the screen change waits for
                // onRequestPermissionsResult, and request code 14 here must equal the code checked
                // there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    ActivityCompat.requestPermissions(HomeActivity.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.RECORD_AUDIO
                            }, 14);
                } else {
                    // OnlyFirstTime defaults to false, so a first run always goes to
                    // TipsActivity1. TipsActivity4 is chosen only when the flag is set, adConfig
                    // is non-null and showTips is 0. This branch is repeated in
                    // onRequestPermissionsResult, and both copies must match.
                    if (getSharedPreferences("myPref", 0).getBoolean("OnlyFirstTime", false)) {
                        // adConfig is null-checked first, so a missing config falls through to
                        // TipsActivity1. For example, flag true and showTips 0 gives
                        // TipsActivity4, while showTips 1 gives TipsActivity1.
                        if (AdHelper.adConfig != null && AdHelper.adConfig.showTips == 0) {
                            Intent intent = new Intent(HomeActivity.this, TipsActivity4.class);
                            intent.putExtra("finish_activity", true);
                            // Each branch builds an intent with finish_activity set to true and
                            // passes it with this activity to AdHelper.showFullAd instead of
                            // calling startActivity.
                            AdHelper.showFullAd(HomeActivity.this, intent);
                        } else {
                            Intent intent = new Intent(HomeActivity.this, TipsActivity1.class);
                            intent.putExtra("finish_activity", true);
                            AdHelper.showFullAd(HomeActivity.this, intent);
                        }
                    } else {
                        Intent intent = new Intent(HomeActivity.this, TipsActivity1.class);
                        intent.putExtra("finish_activity", true);
                        AdHelper.showFullAd(HomeActivity.this, intent);
                    }

                }

            }
        });

        // The rate, share and more-apps buttons delegate entirely to RateUsHelper, passing this
        // activity.
        findViewById(R.id.iv_rate_us).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RateUsHelper.rateUs(HomeActivity.this);
            }
        });

        findViewById(R.id.iv_share_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RateUsHelper.shareApp(HomeActivity.this);
            }
        });
        findViewById(R.id.iv_more_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RateUsHelper.moreApps(HomeActivity.this);
            }
        });
        findViewById(R.id.iv_privacy_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The privacy page is opened directly with startActivity, not through
                // AdHelper.showFullAd.
                startActivity(new Intent(HomeActivity.this, PrivacyPolicyActivity.class));
            }
        });
    }

    /**
     * NewApi is suppressed because checkSelfPermission is called with no version check; request
     * code 14 is only sent from the API 23+ branch of the get-started click.
     */
    @SuppressLint({"NewApi", "WrongConstant"})
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 14) {

            // Live permission state is queried instead of grantResults, so all three must be
            // granted now; if any is denied nothing happens and the user stays here until tapping
            // again.
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {

                if (getSharedPreferences("myPref", 0).getBoolean("OnlyFirstTime", false)) {
                    if (AdHelper.adConfig != null && AdHelper.adConfig.showTips == 0) {
                        Intent intent = new Intent(HomeActivity.this, TipsActivity4.class);
                        intent.putExtra("finish_activity", true);
                        AdHelper.showFullAd(HomeActivity.this, intent);
                    } else {
                        Intent intent = new Intent(HomeActivity.this, TipsActivity1.class);
                        intent.putExtra("finish_activity", true);
                        AdHelper.showFullAd(HomeActivity.this, intent);
                    }
                } else {
                    Intent intent = new Intent(HomeActivity.this, TipsActivity1.class);
                    intent.putExtra("finish_activity", true);
                    AdHelper.showFullAd(HomeActivity.this, intent);
                }

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A native ad is requested on every resume: the first one after onCreate and each return
        // from another screen.
        AdHelper.showNativeAd(this);
    }

}
