/*
 * Screen that resets the ad-position counters and rebuilds an AdConfig from preferences stored
 * under the same key names Splash_Activity saves. It publishes the config through the static
 * AdHelper.adConfig, which AppOpenManager and the other ad calls read. After that it creates the
 * app-open manager and shows native and StartApp ads. It offers an update dialog when the
 * configured version code is higher than the installed one, then lists promoted apps. The start
 * button passes a HomeActivity intent to the full-screen ad helper, and the gift icon opens the
 * configured link.
 */
package com.example.musicworld.music_adsmanage;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.y.MusicUtils;

import app.ads.AdConfig;
import app.ads.AdHelper;
import app.ads.AppItem;
import app.ads.MyAppsAdapter;

import com.example.musicworld.main_activity.HomeActivity;
import com.example.musicworld.music_cynevex.activity.VirtualDJ_BaseActivity;
import com.nhmedia.djmusicplayer.R;

import java.util.ArrayList;

public class MyAppsActivity extends VirtualDJ_BaseActivity{

    /**
     * Same three fixed entries as the exit screen; the list fills the recyclerView from
     * activity_my_apps.
     */
    public void showAppList(){
        ArrayList<AppItem> appItems = new ArrayList<>();
        appItems.add(new AppItem(R.drawable.icon1,"Virtual 3D DJ Studio","Online Music Mixer Player Gives you Chance to Mix Trending Music & Create Track.","com.nhmedia.djstudiomixerplayer"));
        appItems.add(new AppItem(R.drawable.icon2,"Meet Me - Live Video Call","You can Connect with Anyone People in the World with MeetMe Livetalk & Video Call.","com.appsstudio.meetmelivevideocall"));
        appItems.add(new AppItem(R.drawable.icon3,"iNotify","IOS Lock Screen Make Your Phone Looks Like an Real I Phone.","com.nhmedia.ioslockscreen"));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);

        MyAppsAdapter myAppsAdapter = new MyAppsAdapter(this,appItems);
        recyclerView.setAdapter(myAppsAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_apps);

        // Both counters go back to 0 each time this screen is created.
        MusicUtils.savePref(this, "FullShowAdsPosition", 0);
        MusicUtils.savePref(this, "VideoShowAdsPosition", 0);

        // A missing preference gives 0 or an empty string, so a blank app-open id, a blank link or
        // a version code of 0 turns off the matching feature below and in AppOpenManager.
        AdConfig adConfig = new AdConfig();

        adConfig.fullShowSequence = getSharedPreferences("myPref", 0).
                getString("fullShowSequence", "");
        adConfig.fullShowValue = getSharedPreferences("myPref", 0).
                getInt("fullShowValue", 0);
        getSharedPreferences("myPref", 0).
                getString("videoShowSequence", "");

        getSharedPreferences("myPref", 0).
                getInt("videoShowValue", 0);
        adConfig.nativeShowValue = getSharedPreferences("myPref", 0).
                getInt("nativeShowValue", 0);

        adConfig.qurekaLink = getSharedPreferences("myPref", 0).
                getString("qureka_link", "");

        adConfig.showTips = getSharedPreferences("myPref", 0).
                getInt("showTips", 0);

        adConfig.updateApp = getSharedPreferences("myPref", 0).
                getInt("updateApp", 0);

        adConfig.appVersionCode = getSharedPreferences("myPref", 0).
                getInt("appVersionCode", 0);
        getSharedPreferences("myPref", 0).
                getString("google_rewarded_id", "");
        adConfig.googleFullscreenId = getSharedPreferences("myPref", 0).
                getString("google_fullscreen_id", "");

        adConfig.googleBannerId = getSharedPreferences("myPref", 0).
                getString("google_banner_id", "");

        adConfig.googleNativeAdvancedId = getSharedPreferences("myPref", 0).
                getString("google_native_advanced_id", "");

        // Must be non-blank, or AppOpenManager.loadAd makes no request.
        adConfig.googleAppOpenId = getSharedPreferences("myPref", 0).
                getString("google_app_open_id", "");

        // Published before the manager is constructed, because its constructor calls loadAd at
        // once and reads this config.
        AdHelper.adConfig =adConfig;

        // Needs MyApplication.instance to be set already; the manager registers itself with the
        // application, so it stays registered after this activity is gone.
        new AppOpenManager(MyApplication.instance);

        AdHelper.showNativeAd(this);
        AdHelper.loadStartAppAd(this);

        // The default version code of 0 skips the update check entirely.
        if (AdHelper.adConfig!=null && AdHelper.adConfig.getAppVersionCode()>0){
            int appVersionCode = AdHelper.adConfig.getAppVersionCode();
            // Stays 0 if the package lookup fails, so then any positive configured code opens the
            // dialog.
            int currentVersionCode = 0;
            try {
                PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                currentVersionCode = packageInfo.versionCode;
                Log.e("MyAppsActivity","getCurrentVersionCode: " + packageInfo.versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // Example: a configured 12 against an installed 10 shows the dialog, while 10 against
            // 10 does not.
            if (appVersionCode>currentVersionCode){
                showUpdateDialog();
            }
        }
        showAppList();
        findViewById(R.id.tv_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyAppsActivity.this, HomeActivity.class);
                // The intent is handed to AdHelper.showFullAd rather than started here, along with
                // its finish_activity flag.
                intent.putExtra("finish_activity",true);
                AdHelper.showFullAd(MyAppsActivity.this,intent);
            }
        });

        findViewById(R.id.iv_gift).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Used only when a config exists and the link is non-blank; the text is parsed
                // unchanged into an ACTION_VIEW intent.
                if (AdHelper.adConfig!=null && AdHelper.adConfig.qurekaLink.trim().length()>0){
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AdHelper.adConfig.qurekaLink));
                    startActivity(browserIntent);
                }
            }
        });
    }

}
