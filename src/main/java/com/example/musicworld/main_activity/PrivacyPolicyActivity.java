/*
 * Shows the bundled privacy_policy.html asset in a WebView, with the back icon handled by a
 * CloseClickListener given this activity.
 */
package com.example.musicworld.main_activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.mixlist.CloseClickListener;

import com.nhmedia.djmusicplayer.R;

public class PrivacyPolicyActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        webView = findViewById(R.id.webView);
        // The page comes from the app's packaged assets folder.
        webView.loadUrl("file:///android_asset/privacy_policy.html");

        findViewById(R.id.iv_back).setOnClickListener(new CloseClickListener(this));

    }
}
