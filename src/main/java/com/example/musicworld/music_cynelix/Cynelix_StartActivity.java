/*
 * Home screen offering two drum kits. Each image button builds an Intent for its drum activity and
 * passes it to AdHelper.showFullAd instead of calling startActivity itself, while the back button
 * calls onBackPressed. The window is set full screen and a banner ad is requested as the screen is
 * created.
 */
package com.example.musicworld.music_cynelix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdHelper;

import com.nhmedia.djmusicplayer.R;

public class Cynelix_StartActivity extends AppCompatActivity {

	public ImageView electricDrumButton, ludwigDrumButton, backButton;
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.cynelix_home_activity);

		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		AdHelper.showBannerAd(this);

		electricDrumButton = (ImageView)findViewById(R.id.electric_drum);

		electricDrumButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// The Intent is only built here; whether and when the drum screen opens is left to
				// AdHelper.showFullAd.
				Intent i = new Intent(Cynelix_StartActivity.this,
						CyneLixActivity.class);
				AdHelper.showFullAd(Cynelix_StartActivity.this, i);
			}
		});

		ludwigDrumButton = (ImageView)findViewById(R.id.ludwig_drum);
		ludwigDrumButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent i = new Intent(Cynelix_StartActivity.this,
						LudwigDrumActivity.class);
				AdHelper.showFullAd(Cynelix_StartActivity.this, i);
			}
		});

		backButton = findViewById(R.id.iv_back);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}
}
