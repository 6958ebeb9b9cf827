/*
 * Builds the exit screen: a native ad, yes and no buttons whose behaviour lives in the two
 * listener classes, and a vertical list of three fixed promoted apps.
 */
package com.example.musicworld.music_adsmanage;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdHelper;
import app.ads.AppItem;
import app.ads.ExitCancelClickListener;
import app.ads.ExitConfirmClickListener;
import app.ads.MyAppsAdapter;

import com.nhmedia.djmusicplayer.R;

import java.util.ArrayList;

public class ExitActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        // Runs after setContentView, so the layout is already inflated when the ad helper is
        // called.
        AdHelper.showNativeAd(this);

        findViewById(R.id.ly_yes).setOnClickListener(new ExitConfirmClickListener(ExitActivity.this));

        findViewById(R.id.ly_no).setOnClickListener(new ExitCancelClickListener(ExitActivity.this));
        // Runs last; it looks up recyclerView in the layout set above.
        showAppList();
    }

    public void showAppList(){
        // Each entry holds an icon resource, a title, a description and a package name; the list
        // is rebuilt on every call.
        ArrayList<AppItem> appItems = new ArrayList<>();
        appItems.add(new AppItem(R.drawable.icon1,"Virtual 3D DJ Studio","Online Music Mixer Player Gives you Chance to Mix Trending Music & Create Track.","com.nhmedia.djstudiomixerplayer"));
        appItems.add(new AppItem(R.drawable.icon2,"Meet Me - Live Video Call","You can Connect with Anyone People in the World with MeetMe Livetalk & Video Call.","com.appsstudio.meetmelivevideocall"));
        appItems.add(new AppItem(R.drawable.icon3,"iNotify","IOS Lock Screen Make Your Phone Looks Like an Real I Phone.","com.nhmedia.ioslockscreen"));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Fixed size fits because the item count does not change after the adapter is set here.
        recyclerView.setHasFixedSize(true);

        // Vertical and not reversed, so items appear top to bottom in insertion order.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);

        MyAppsAdapter myAppsAdapter = new MyAppsAdapter(this,appItems);
        recyclerView.setAdapter(myAppsAdapter);
    }
}
