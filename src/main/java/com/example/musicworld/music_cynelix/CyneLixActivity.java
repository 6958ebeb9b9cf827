/*
 * Shows eight drum pads, each tied to one sample loaded from the app assets into a single
 * SoundPool when the screen is created. Every pad's tag holds the drawable ID of its current
 * image. onTouch reads that tag to decide whether the touched pad lights or goes dark, after
 * resetPadImages has cleared all pads. The soundEnabled field gates both the sample and the
 * highlight, and the pool is released when the screen is destroyed. onCreate must set the tags,
 * the assets field and the pool before any touch or load uses them.
 */
package com.example.musicworld.music_cynelix;

import android.annotation.SuppressLint;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import app.ads.AdHelper;
import app.ads.RateUsHelper;
import app.cynelix.CyneLixToggleListener;

import com.example.musicworld.music_cynevex.activity.VirtualDJ_BaseActivity;
import com.nhmedia.djmusicplayer.R;

import java.io.IOException;

public class CyneLixActivity extends VirtualDJ_BaseActivity implements View.OnTouchListener {

	public SoundPool soundPool;
	/**
	 * Read on every pad touch; it starts at 1, so sound is on when the screen opens.
	 */
	public int soundEnabled = 1;
	public AssetManager assets;
	public ImageView pad1, pad2, pad3, pad4, pad5, pad6, pad7, pad8;
	/**
	 * Sound IDs returned by loadSound, or -1 when the asset could not be opened. Each is played by
	 * exactly one pad: crash1Sound by pad1, crash2Sound by pad2, floorSound by pad3, closeHatSound
	 * by pad4, openHatSound by pad5, rideSound by pad6, splashSound by pad7 and tom1Sound by pad8.
	 */
	public int crash1Sound;
	public int crash2Sound;
	public int splashSound;
	public int rideSound;
	public int closeHatSound;
	public int openHatSound;
	public int floorSound;
	public int tom1Sound;
	public ImageView volumeButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cynelix);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		AdHelper.showBannerAd(this);
		RateUsHelper.showRateUsDialog(this);
		pad1 = (ImageView) findViewById(R.id.img1);
		pad2 = (ImageView) findViewById(R.id.img2);
		pad3 = (ImageView) findViewById(R.id.img3);
		pad4 = (ImageView) findViewById(R.id.img4);
		pad5 = (ImageView) findViewById(R.id.img5);
		pad6 = (ImageView) findViewById(R.id.img6);
		pad7 = (ImageView) findViewById(R.id.img7);
		pad8 = (ImageView) findViewById(R.id.img8);
		// The starting tag matters: onTouch ignores a view whose tag is null, so an untagged pad
		// would neither sound nor light.
		pad1.setTag(R.drawable.ic_drum_normal);
		pad2.setTag(R.drawable.ic_drum_normal);
		pad3.setTag(R.drawable.ic_drum_normal);
		pad4.setTag(R.drawable.ic_drum_normal);
		pad5.setTag(R.drawable.ic_drum_normal);
		pad6.setTag(R.drawable.ic_drum_normal);
		pad7.setTag(R.drawable.ic_drum_normal);
		pad8.setTag(R.drawable.ic_drum_normal);
		// One listener, this activity, serves all eight pads and tells them apart by view ID.
		pad1.setOnTouchListener(this);
		pad2.setOnTouchListener(this);
		pad3.setOnTouchListener(this);
		pad4.setOnTouchListener(this);
		pad5.setOnTouchListener(this);
		pad6.setOnTouchListener(this);
		pad7.setOnTouchListener(this);
		pad8.setOnTouchListener(this);

		volumeButton = findViewById(R.id.volumn_up_down);

		volumeButton.setOnClickListener(new CyneLixToggleListener(this));


		AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		soundPool = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);//6 is the number of simultaneous sound

		// The assets field and soundPool must both be set before the loadSound calls below, since
		// loadSound reads them.
		assets = getAssets(); // gets the application assets;
		// The load order here differs from the pad order; which pad plays which sound is fixed in
		// onTouch, not by these lines.
		crash1Sound = loadSound("crash1.ogg"); // location relative to assets folder
		crash2Sound = loadSound("crash2.ogg");
		splashSound = loadSound("splash.ogg");
		rideSound = loadSound("ride.ogg");
		closeHatSound = loadSound("closehh.ogg");
		openHatSound = loadSound("openhh.ogg");
		floorSound = loadSound("floor.ogg");
		tom1Sound = loadSound("tom1.ogg");

		findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onDestroy() {
		// The pad samples are freed with the screen.
		soundPool.release();
		super.onDestroy();
	}

	/**
	 * Opens a file from the assets folder and hands its descriptor to soundPool, returning the
	 * pool's sound ID. On an IOException from openFd it shows a short toast, logs the name and
	 * returns -1 without touching the pool. A failure to close the descriptor is only printed, and
	 * the ID is still returned.
	 */
	@SuppressLint("WrongConstant")
	public final int loadSound(String fileName) {
		AssetFileDescriptor afd;
		try {
			afd = assets.openFd(fileName);
		} catch (IOException ex) {

			ex.printStackTrace();
			Toast.makeText(getApplicationContext(), "Load failed " + fileName, Toast.LENGTH_SHORT).show();
			Log.d("FAILED", "Load failed " + fileName);
			return -1;
		}
		// The 1 is the load priority argument. SoundPool keeps its own copy of the descriptor, so
		// this one is closed.
		int soundId = soundPool.load(afd, 1);
		try {
			afd.close();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return soundId;

	}

	/**
	 * Sets every pad's image and tag back to normal, so a pad cleared by another pad's touch
	 * lights again on its next touch.
	 */
	public final void resetPadImages() {
		pad1.setImageResource(R.drawable.ic_drum_normal);
		pad2.setImageResource(R.drawable.ic_drum_normal);
		pad3.setImageResource(R.drawable.ic_drum_normal);
		pad4.setImageResource(R.drawable.ic_drum_normal);
		pad5.setImageResource(R.drawable.ic_drum_normal);
		pad6.setImageResource(R.drawable.ic_drum_normal);
		pad7.setImageResource(R.drawable.ic_drum_normal);
		pad8.setImageResource(R.drawable.ic_drum_normal);
		pad1.setTag(R.drawable.ic_drum_normal);
		pad2.setTag(R.drawable.ic_drum_normal);
		pad3.setTag(R.drawable.ic_drum_normal);
		pad4.setTag(R.drawable.ic_drum_normal);
		pad5.setTag(R.drawable.ic_drum_normal);
		pad6.setTag(R.drawable.ic_drum_normal);
		pad7.setTag(R.drawable.ic_drum_normal);
		pad8.setTag(R.drawable.ic_drum_normal);
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Only views tagged with an Integer drawable ID are handled; a view with no tag is passed
		// on by returning false.
		Object tag = v.getTag();
		if (tag == null)
			return false;

		// The tag is read before resetPadImages runs, so backgroundResource still holds the
		// touched pad's image from before the touch.
		int backgroundResource = (Integer) tag;
		int padId = 0;
		float volume = (float) 1.0;
		// Masking strips the pointer index, so a down from a second finger (ACTION_POINTER_DOWN)
		// counts like a first one; moves and ups match no case and do nothing.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {

			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:

				padId = v.getId();

				switch (padId) {

					case R.id.img1:
						// Trace for pad1: a first touch finds tag ic_drum_normal and lights it
						// with ic_drum1_selection. A second touch finds the selection tag, and
						// after the reset this case sets it back to normal, so the pad goes dark.
						// Touching pad2 instead clears pad1 through the reset and lights pad2.
						resetPadImages();
						// With the sound off (soundEnabled 0, see CyneLixToggleListener), a
						// touch only clears all highlights.
						if (soundEnabled == 1) {
							// Equal left and right volumes of 1.0 play at full level in both
							// channels; loop 0 plays the sample once, at the normal rate of 1.0.
							soundPool.play(crash1Sound, volume, volume, 1, 0, (float) 1.0); // priority, loop, rate
							switch (backgroundResource) {
								case R.drawable.ic_drum_normal:
									pad1.setImageResource(R.drawable.ic_drum1_selection);
									pad1.setTag(R.drawable.ic_drum1_selection);
									break;
								case R.drawable.ic_drum1_selection:
									pad1.setImageResource(R.drawable.ic_drum_normal);
									pad1.setTag(R.drawable.ic_drum_normal);
									break;

							}
						}
						break;
					case R.id.img2:
						resetPadImages();
						if (soundEnabled == 1) {
							soundPool.play(crash2Sound, volume, volume, 1, 0, (float) 1.0);
							switch (backgroundResource) {
								case R.drawable.ic_drum_normal:
									pad2.setImageResource(R.drawable.ic_drum2_selection);
									pad2.setTag(R.drawable.ic_drum2_selection);
									break;
								case R.drawable.ic_drum2_selection:
									pad2.setImageResource(R.drawable.ic_drum_normal);
									pad2.setTag(R.drawable.ic_drum_normal);
									break;
							}
						}
						break;
					case R.id.img3:
						resetPadImages();
						if (soundEnabled == 1) {
							// Pad3 plays floorSound, not a third crash; the sample for each pad is
							// chosen only in these cases.
							soundPool.play(floorSound, volume, volume, 1, 0, (float) 1.0);
							switch (backgroundResource) {
								case R.drawable.ic_drum_normal:
									pad3.setImageResource(R.drawable.ic_drum3_selection);
									pad3.setTag(R.drawable.ic_drum3_selection);
									break;
								case R.drawable.ic_drum3_selection:
									pad3.setImageResource(R.drawable.ic_drum_normal);
									pad3.setTag(R.drawable.ic_drum_normal);
									break;
							}
						}

						break;
					case R.id.img4:
						resetPadImages();
						if (soundEnabled == 1) {

							soundPool.play(closeHatSound, volume, volume, 1, 0, (float) 1.0);
							switch (backgroundResource) {
								case R.drawable.ic_drum_normal:
									pad4.setImageResource(R.drawable.ic_drum4_selection);
									pad4.setTag(R.drawable.ic_drum4_selection);
									break;
								case R.drawable.ic_drum4_selection:
									pad4.setImageResource(R.drawable.ic_drum_normal);
									pad4.setTag(R.drawable.ic_drum_normal);
									break;
							}
						}
						break;
					case R.id.img5:
						resetPadImages();
						if (soundEnabled == 1) {
							soundPool.play(openHatSound, volume, volume, 1, 0, (float) 1.0);
							switch (backgroundResource) {
								case R.drawable.ic_drum_normal:
									pad5.setImageResource(R.drawable.ic_drum5_selection);
									pad5.setTag(R.drawable.ic_drum5_selection);
									break;
								case R.drawable.ic_drum5_selection:
									pad5.setImageResource(R.drawable.ic_drum_normal);
									pad5.setTag(R.drawable.ic_drum_normal);
									break;
							}
						}

						break;
					case R.id.img6:
						resetPadImages();
						if (soundEnabled == 1) {
							soundPool.play(rideSound, volume, volume, 1, 0, (float) 1.0);
							switch (backgroundResource) {
								case R.drawable.ic_drum_normal:
									pad6.setImageResource(R.drawable.ic_drum6_selection);
									pad6.setTag(R.drawable.ic_drum6_selection);
									break;
								case R.drawable.ic_drum6_selection:
									pad6.setImageResource(R.drawable.ic_drum_normal);
									pad6.setTag(R.drawable.ic_drum_normal);
									break;
							}
						}
						break;
					case R.id.img7:
						resetPadImages();
						if (soundEnabled == 1) {
							soundPool.play(splashSound, volume, volume, 1, 0, (float) 1.0);
							switch (backgroundResource) {
								case R.drawable.ic_drum_normal:
									pad7.setImageResource(R.drawable.ic_drum7_selection);
									pad7.setTag(R.drawable.ic_drum7_selection);
									break;
								case R.drawable.ic_drum7_selection:
									pad7.setImageResource(R.drawable.ic_drum_normal);
									pad7.setTag(R.drawable.ic_drum_normal);
									break;
							}
						}
						break;
					case R.id.img8:
						resetPadImages();
						if (soundEnabled == 1) {
							soundPool.play(tom1Sound, volume, volume, 1, 0, (float) 1.0);
							switch (backgroundResource) {
								case R.drawable.ic_drum_normal:
									pad8.setImageResource(R.drawable.ic_drum8_selection);
									pad8.setTag(R.drawable.ic_drum8_selection);
									break;
								case R.drawable.ic_drum8_selection:
									pad8.setImageResource(R.drawable.ic_drum_normal);
									pad8.setTag(R.drawable.ic_drum_normal);
									break;
							}
						}
						break;
				}
				break;
		}

		// Every tagged view's event is consumed, including the moves and ups that did nothing, so
		// the pads get the whole gesture.
		return true;
	}
}
