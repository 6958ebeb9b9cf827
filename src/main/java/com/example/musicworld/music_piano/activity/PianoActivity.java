/*
 * Runs a horizontally scrolled on-screen piano and records the screen while it is played. Creation
 * binds each key button to its view and loads one SoundPool sample per key into the sound fields.
 * It then gives every key a touch listener that plays the key's sample and swaps its background.
 * It also surveys the device's encoders and writes the results to the log. A recording goes
 * through a fixed order: startRecord checks for audio and then storage permission,
 * onRequestPermissionsResult carries a pending request forward, startScreenCapture asks for
 * consent, and onActivityResult starts screenRecorder, the blinking dot and the timer. stopRecord
 * and onPause reverse those steps, screenRecorder reports back through the HBRecorder callbacks,
 * and onDestroy frees the sample pool.
 */
package com.example.musicworld.music_piano.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaScannerConnection;
import android.media.SoundPool;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Range;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ads.AdHelper;

import com.example.musicworld.music_cynevex.activity.VirtualDJ_BaseActivity;
import com.example.musicworld.piano.listener.ScanCompletedListener;
import com.example.musicworld.piano.timer.ElapsedTimer;
import com.hbisoft.hbrecorder.HBRecorder;
import com.hbisoft.hbrecorder.HBRecorderCodecInfo;
import com.hbisoft.hbrecorder.HBRecorderListener;
import com.nhmedia.djmusicplayer.R;

import java.io.File;
import java.util.Date;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

/**
 * Piano screen with 42 white keys and 30 black keys across octaves 1 to 6, one SoundPool sample
 * per key. Screen recording is driven through screenRecorder, and this activity receives its
 * callbacks through HBRecorderOnStart, HBRecorderOnComplete and HBRecorderOnError.
 */
public class PianoActivity extends VirtualDJ_BaseActivity implements HBRecorderListener {
    /**
     * White-key buttons, named by note and octave. initPianoKeys looks each one up in the layout
     * and attaches a listener that plays the sound field of the same name. Nothing outside
     * initPianoKeys reassigns them, so they stay null until it has run after setContentView.
     */
    public Button keyC1Button;
    public Button keyD1Button;
    public Button keyE1Button;
    public Button keyF1Button;
    public Button keyG1Button;
    public Button keyA1Button;
    public Button keyB1Button;
    public Button keyC2Button;
    public Button keyD2Button;
    public Button keyE2Button;
    public Button keyF2Button;
    public Button keyG2Button;
    public Button keyA2Button;
    public Button keyB2Button;
    public Button keyC3Button;
    public Button keyD3Button;
    public Button keyE3Button;
    public Button keyF3Button;
    public Button keyG3Button;
    public Button keyA3Button;
    public Button keyB3Button;
    public Button keyC4Button;
    public Button keyD4Button;
    public Button keyE4Button;
    public Button keyF4Button;
    public Button keyG4Button;
    public Button keyA4Button;
    public Button keyB4Button;
    public Button keyC5Button;
    public Button keyD5Button;
    public Button keyE5Button;
    public Button keyF5Button;
    public Button keyG5Button;
    public Button keyA5Button;
    public Button keyB5Button;
    public Button keyC6Button;
    public Button keyD6Button;
    public Button keyE6Button;
    public Button keyF6Button;
    public Button keyG6Button;
    public Button keyA6Button;
    public Button keyB6Button;
    /**
     * Black-key buttons, five per octave (Db, Eb, Gb, Ab, Bb). They swap between the ic_piano2
     * drawables, while the white keys use the ic_piano_key1 pair. Apart from that, and the samples
     * they play, they are handled exactly like the white keys.
     */
    public Button keyDb1Button;
    public Button keyEb1Button;
    public Button keyGb1Button;
    public Button keyAb1Button;
    public Button keyBb1Button;
    public Button keyDb2Button;
    public Button keyEb2Button;
    public Button keyGb2Button;
    public Button keyAb2Button;
    public Button keyBb2Button;
    public Button keyDb3Button;
    public Button keyEb3Button;
    public Button keyGb3Button;
    public Button keyAb3Button;
    public Button keyBb3Button;
    public Button keyDb4Button;
    public Button keyEb4Button;
    public Button keyGb4Button;
    public Button keyAb4Button;
    public Button keyBb4Button;
    public Button keyDb5Button;
    public Button keyEb5Button;
    public Button keyGb5Button;
    public Button keyAb5Button;
    public Button keyBb5Button;
    public Button keyDb6Button;
    public Button keyEb6Button;
    public Button keyGb6Button;
    public Button keyAb6Button;
    public Button keyBb6Button;
    /**
     * Back arrow in the layout; onCreate makes a click on it run onBackPressed, the same as the
     * system back action.
     */
    public ImageView backImage;
    /**
     * Container for the keyboard row. Its own touch listener swallows drags, so its position
     * changes only through the scrollTo posted in onCreate and through the seek bar handler.
     */
    public HorizontalScrollView scrollView;

    /**
     * Sample IDs that soundPool.load returns for the white keys, each paired with the button of
     * the same note and octave. An ID is only meaningful for this soundPool instance. Every field
     * keeps its default of zero until initPianoKeys assigns it.
     */
    public int soundC1;
    public int soundD1;
    public int soundE1;
    public int soundF1;
    public int soundG1;
    public int soundA1;
    public int soundB1;
    public int soundC2;
    public int soundD2;
    public int soundE2;
    public int soundF2;
    public int soundG2;
    public int soundA2;
    public int soundB2;
    public int soundC3;
    public int soundD3;
    public int soundE3;
    public int soundF3;
    public int soundG3;
    public int soundA3;
    public int soundB3;
    public int soundC4;
    public int soundD4;
    public int soundE4;
    public int soundF4;
    public int soundG4;
    public int soundA4;
    public int soundB4;
    public int soundC5;
    public int soundD5;
    public int soundE5;
    public int soundF5;
    public int soundG5;
    public int soundA5;
    public int soundB5;
    public int soundC6;
    public int soundD6;
    public int soundE6;
    public int soundF6;
    public int soundG6;
    public int soundA6;
    public int soundB6;
    /**
     * Sample IDs for the black keys, declared and loaded in Eb, Db, Bb, Gb, Ab order within each
     * octave. The order has no effect on playback because each listener names its own field
     * directly.
     */
    public int soundEb1;
    public int soundDb1;
    public int soundBb1;
    public int soundGb1;
    public int soundAb1;
    public int soundEb2;
    public int soundDb2;
    public int soundBb2;
    public int soundGb2;
    public int soundAb2;
    public int soundEb3;
    public int soundDb3;
    public int soundBb3;
    public int soundGb3;
    public int soundAb3;
    public int soundEb4;
    public int soundDb4;
    public int soundBb4;
    public int soundGb4;
    public int soundAb4;
    public int soundEb5;
    public int soundDb5;
    public int soundBb5;
    public int soundGb5;
    public int soundAb5;
    public int soundEb6;
    public int soundDb6;
    public int soundBb6;
    public int soundGb6;
    public int soundAb6;
    /**
     * One pool serves all 72 samples and every key. initPianoKeys builds it and onDestroy releases
     * it, so no key can play once the activity is destroyed.
     */
    public SoundPool soundPool;
    /**
     * Stop control. onCreate makes it visible when the recorder already reports busy at creation.
     * No other method in the class changes its visibility.
     */
    public ImageView stopRecordImage;
    /**
     * Runs alongside timerRunnable. It is started in onActivityResult and stopped in stopRecord
     * and onPause. timeText is written by timerRunnable, not by this timer.
     */
    public ElapsedTimer elapsedTimer;
    /**
     * Dot that blinks with R.anim.blink while a recording is under way. The stop paths end the
     * blink with clearAnimation.
     */
    public ImageView recordingDotImage;
    /**
     * Shows elapsed recording time as minutes and zero-padded seconds, and is reset to 00:00 when
     * recording stops.
     */
    public TextView timeText;
    /**
     * Screen recorder, with this activity passed as both its context and its listener. It is
     * created in onCreate, so any method that uses it must not run before onCreate has reached
     * that point.
     */
    public HBRecorder screenRecorder;
    /**
     * Only set on API 29 and later, where the recording goes into a MediaStore row instead of a
     * file path.
     */
    public ContentResolver mediaResolver;
    /**
     * MediaStore row for the current recording on API 29 and later. Each approved consent inserts
     * a new row and replaces this value.
     */
    public Uri outputUri;
    /**
     * Columns for that row: the relative folder, a title and display name both taken from the
     * generated file name, and the MIME type video/mp4.
     */
    public ContentValues mediaValues;
    /**
     * Becomes true once both permissions have been seen as granted. After that, startRecord goes
     * on to capture whatever its own checks return on later taps. Only a denial handled in
     * onRequestPermissionsResult sets it back to false.
     */
    public boolean recordPermissionGranted = false;
    /**
     * Milliseconds since startUptimeMillis. Each pass of timerRunnable overwrites it.
     */
    public long elapsedMillis = 0;
    /**
     * Value of the uptime clock when consent is granted. uptimeMillis is monotonic, so changes to
     * the wall clock do not move the timer. It does stand still while the device is in deep sleep.
     */
    public long startUptimeMillis = 0;
    /**
     * True from an approved consent until stop, pause or a refused consent. startRecord reads it
     * to show a toast instead of starting a second capture.
     */
    public boolean isRecording = false;
    /**
     * Built with the no-argument constructor, so it binds to the looper of the thread that creates
     * the activity, which is the main thread. Runnables posted to it may therefore update views.
     */
    public Handler timerHandler = new Handler();
    /**
     * Redraws timeText from the uptime difference and then posts itself again. The cycle only ends
     * when stopRecord or onPause removes it from timerHandler.
     */
    public Runnable timerRunnable = new Runnable() {
        @SuppressLint({"SetTextI18n", "DefaultLocale"})
        @Override
        public void run() {

            elapsedMillis = SystemClock.uptimeMillis() - startUptimeMillis;
            // Integer division drops fractions. For example, 125400 ms gives 125 s, which splits
            // into 2 minutes and 5 seconds, shown as 2:05.
            int seconds = (int) (elapsedMillis / 1000);
            int minutes = seconds / 60;
            seconds = seconds % 60;
            int millisecs = (int) (elapsedMillis % 1000);
            // Minutes are not padded and have no upper limit, so exactly one hour shows as 60:00.
            // %02d always pads the seconds to two digits.
            timeText.setText(minutes + ":" + String.format("%02d", seconds));
            // With a zero delay the next pass is queued right behind this one, so the text
            // refreshes as often as the main looper reaches it.
            timerHandler.postDelayed(this, 0);

        }
    };

    /**
     * Opens the system screen-capture consent screen. The answer comes back to onActivityResult
     * under request code 777. It is reached from startRecord and from both permission callbacks,
     * once the needed permissions are in place.
     */
    public final void startScreenCapture(){
        // getSystemService can return null when the service does not exist; the ternary below
        // tests for that case.
        MediaProjectionManager projectionManager =
                (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        // The request code 777 has to stay equal to the value onActivityResult tests, or an
        // approved consent would take the refusal branch.
        startActivityForResult(projectionManager != null ? projectionManager.createScreenCaptureIntent() : null, 777);
    }

    /**
     * On approval, this method starts the visible recording state first: the blinking dot, the
     * timer and the isRecording flag. It then chooses the output target for the API level,
     * configures screenRecorder, and finally starts it with the consent Intent.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 777 matches the request sent by startScreenCapture. A denied or cancelled consent takes
        // the else branch and leaves isRecording false.
        if (requestCode == 777 && resultCode == RESULT_OK) {
            // The blink marks the recording state and keeps going until a stop path calls
            // clearAnimation.
            Animation animBlink = AnimationUtils.loadAnimation(this, R.anim.blink);
            recordingDotImage.startAnimation(animBlink);
            // The start time is taken before the first timer pass is posted, so the first value
            // shown is close to zero.
            startUptimeMillis = SystemClock.uptimeMillis();
            timerHandler.postDelayed(timerRunnable, 0);
            elapsedTimer.start();
            // The flag turns true here, before screenRecorder has reported anything. A tap on
            // start in the meantime therefore gets the already-started toast.
            isRecording = true;
            // The name is PlayPiano followed by the local time as year, month, day, hour, minute
            // and second, separated by hyphens. Names therefore sort by start time, and two starts
            // within the same second get the same name.
            String fileName = "PlayPiano" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault()).format(new Date(System.currentTimeMillis())).replace(" ", "");

            fileName = fileName.replace(" ", "");

            // From API 29 the recording is written through MediaStore. Older versions write to a
            // plain file path.
            if (VERSION.SDK_INT >= VERSION_CODES.Q) {
                mediaResolver = getContentResolver();

                mediaValues = new ContentValues();
                // RELATIVE_PATH places the video under Movies/Piano Tunes in shared storage.
                mediaValues.put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/Piano Tunes");
                mediaValues.put(MediaStore.Video.Media.TITLE, fileName);
                mediaValues.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
                mediaValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                // insert returns the Uri of the new, still empty MediaStore row, which the
                // recorder writes into.
                outputUri = mediaResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaValues);
                // HBRecorderOnComplete asks wasUriSet about this choice, which decides whether a
                // media scan follows.
                screenRecorder.setOutputUri(outputUri);
            } else {
                // Below API 29 the folder is Piano Tunes inside a folder named after the app_name
                // string, under the external storage root.
                File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" +
                        getResources().getString(R.string.app_name) + "/Piano Tunes");
                // mkdirs only runs when the folder is missing. If it fails, nothing else happens
                // here and the path is still given to the recorder below.
                if (!folder.exists() && folder.mkdirs()) {
                    Log.i("Folder ", "created");
                }

                // This path is the same string as the folder built above, so the two must be
                // changed together.
                screenRecorder.setOutputPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "/Piano Tunes");
            }
            // Both branches set the output target first and then the file name.
            screenRecorder.setFileName(fileName);
            // Audio is recorded with the video. This is why startRecord requires RECORD_AUDIO
            // before it asks for capture consent.
            screenRecorder.isAudioEnabled(true);

            // The system's consent Intent is handed over with its result code; the recorder's
            // service needs both to build the projection.
            screenRecorder.startScreenRecording(data, resultCode);

        } else {
            isRecording = false;

        }
    }

    /**
     * Returns true only when the permission is already granted. Otherwise
     * it starts an asynchronous request and returns false. The outcome arrives in
     * onRequestPermissionsResult with the given request code.
     */
    public final boolean checkPermission(String permission, int requestCode) {
        // ContextCompat also answers on devices without runtime permissions, where a permission
        // granted at install counts as granted.
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }else {
            // The request shows a system dialog and returns at once. Callers must therefore treat
            // false as pending, not as denied.
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            return false;
        }
    }

    /**
     * Builds the screen in this order: the layout and full-screen window, the views and their
     * listeners, the key samples, the seek bar, the recorder, and finally the codec survey. The
     * survey's results are only written to the log.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_piano);
        // Hide the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        showRateUsDialog();
        backImage = findViewById(R.id.iv_back);
        timeText = findViewById(R.id.tv_time);
        scrollView = findViewById(R.id.scrollView);

        ImageView startRecordImage = findViewById(R.id.startRecordFull);
        stopRecordImage = findViewById(R.id.stopRecordFull);
        recordingDotImage = findViewById(R.id.recording_dot);
        // A new timer for each activity instance. It runs only between an approved consent and a
        // stop or pause.
        elapsedTimer = new ElapsedTimer();
        backImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // post defers the scroll until after the first layout pass. Only then do getLeft and
        // getTop hold real positions; called directly in onCreate they would still be zero.
        scrollView.post(new Runnable() {
            @Override
            public void run() {

                View currentSelectedView = findViewById(R.id.p1);
                // R.id.p1 is the view bound to keyC3Button, so the keyboard opens scrolled to C3.
                scrollView.scrollTo(currentSelectedView.getLeft(), currentSelectedView.getTop());
            }
        });
        // initPianoKeys needs the content view already set, because it finds every key with
        // findViewById.
        initPianoKeys();
        // Returning true consumes every touch that reaches the scroll view itself. Its own drag
        // scrolling therefore never runs, and the keys receive their touches through their own
        // listeners.
        scrollView.setOnTouchListener(new OnTouchListener() {
          @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });


        // The display metrics supply the screen width that the seek bar handler subtracts from the
        // keyboard width.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int density = displaymetrics.densityDpi;
        // The width is captured once here and used by every seek bar change after that.
        final int screenWidth = displaymetrics.widthPixels;
        SeekBar seekBar = findViewById(R.id.seekBar);
        // incrementProgressBy moves the progress up by one step. The listener is attached on the
        // next line, so this change does not scroll the keyboard.
        seekBar.incrementProgressBy(1);
        seekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
           @Override
           public void onProgressChanged(SeekBar seekBar, int seekProgress, boolean fromUser) {
                int scrollViewX = (int) scrollView.getTranslationX();
                // A HorizontalScrollView may hold only one direct child, so child 0 is the whole
                // keyboard row.
                int keyboardWidth = scrollView.getChildAt(0).getWidth();
                int scrollViewLength = scrollView.getMaxScrollAmount();
                Log.i("Info", String.valueOf(seekProgress));
                Log.i("Info", String.valueOf(screenWidth));
                Log.i("Info", String.valueOf(seekProgress));
                // HorizontalScrollView clamps the target to its content. A negative result, when
                // the keyboard is narrower than the screen, leaves the view at zero.
                scrollView.scrollTo((keyboardWidth - screenWidth) * seekProgress / 400, 0);


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        getWindow().setFlags(1024, 1024);
        // Created after the views are found, so its callbacks can reach them. This activity serves
        // as its context and as its HBRecorderListener.
        screenRecorder = new HBRecorder(this, this);



        // When screenRecorder.isBusyRecording() is true at creation, the stop control is made visible straight
        // away.
        if (screenRecorder.isBusyRecording()) {
            stopRecordImage.setVisibility(View.VISIBLE);
        }


        // codecINFO collects what this survey finds. Each step has its own try block, so a failure
        // in one step still lets the steps after it run.
        HBRecorderCodecInfo codecINFO = new HBRecorderCodecInfo();

        // The default width and height from the recorder are the size that every capability check
        // below tests.
        int screenWidth_codec = screenRecorder.getDefaultWidth();
        int screenHeight_codec = screenRecorder.getDefaultHeight();

        boolean mimeTypeSupported = false;
        //Check to see if the mime video/avc is found
        try {
            // Reaching the assignment to true without an exception is what marks video/avc as
            // supported. The loop result is ignored, so any exception from selectCodec(), including a null
            // result, sets the flag to false.
            MediaCodecInfo mediaCodecInfo = codecINFO.selectCodec("video/avc");
            String[] mimeTypes = mediaCodecInfo.getSupportedTypes();
            for (String mime : mimeTypes) {
                mime.contains("video");
            }
            mimeTypeSupported = true;
        } catch (Exception e) {
            mimeTypeSupported = false;
        }

        // If video/avc is missing, the whole survey is skipped and a single line is logged
        // instead.
        if (mimeTypeSupported) {
            String videoEncoder = "";
            try {
                // videoEncoder ends as the name of the first encoder that lists video/avc, as the
                // placeholder text if no encoder does, or as empty if the walk throws.
                int numCodecs = MediaCodecList.getCodecCount();
                // Kept unless an AVC encoder turns up below
                videoEncoder = "Mime not supported";
                // The label lets a match break out of both loops at once, so only the first AVC
                // encoder in MediaCodecList order is kept.
                encoderLoop:
                for (int i = 0; i < numCodecs; i++) {
                    MediaCodecInfo codecINFO_video = MediaCodecList.getCodecInfoAt(i);
                    if (codecINFO_video.isEncoder()) {
                        String[] types = codecINFO_video.getSupportedTypes();
                        for (String s1 : types) {
                            if (s1.equalsIgnoreCase("video/avc")) {
                                videoEncoder = codecINFO_video.getName();
                                break encoderLoop;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                videoEncoder = "";
            }

            // Tests the default size at 30 fps. If the codec lists several video types, the last
            // one checked decides, and an exception leaves the value false.
            boolean isWidthHeightFramerateSupported = false;
            try {
                MediaCodecInfo mediaCodecInfo = codecINFO.selectCodec("video/avc");
                String[] mimeTypes = mediaCodecInfo.getSupportedTypes();
                for (String mime : mimeTypes) {
                    if (mime.contains("video")) {
                        MediaCodecInfo.CodecCapabilities capabilities = mediaCodecInfo.getCapabilitiesForType(mime);
                        MediaCodecInfo.VideoCapabilities videoCap = capabilities.getVideoCapabilities();
                        isWidthHeightFramerateSupported = videoCap.areSizeAndRateSupported(screenWidth_codec, screenHeight_codec, 30);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("EXAMPLE", "THIS IS AN EXAMPLE OF HOW TO USE THE (HBRecorderCodecInfo) TO GET CODEC INFO:");
            Log.e("HBRecorderCodecInfo", "defaultVideoEncoder for (" + "video/avc" + ") -> " + videoEncoder);
            // Stays 0 if selectCodec or any capability lookup throws.
            double maxSupportedFrameRate = 0;
            try {
                MediaCodecInfo mediaCodecInfo = codecINFO.selectCodec("video/avc");
                String[] mimeTypes = mediaCodecInfo.getSupportedTypes();
                for (String mime : mimeTypes) {
                    if (mime.contains("video")) {
                        MediaCodecInfo.CodecCapabilities capabilities = mediaCodecInfo.getCapabilitiesForType(mime);
                        MediaCodecInfo.VideoCapabilities videoCap = capabilities.getVideoCapabilities();
                        // Width first, as in the size check above. The upper bound is the one
                        // logged.
                        Range<Double> frameRates = videoCap.getSupportedFrameRatesFor(screenWidth_codec, screenHeight_codec);
                        // getSupportedFrameRatesFor throws IllegalArgumentException for a size the
                        // codec does not support. The catch below then leaves the 0 default in
                        // place.
                        maxSupportedFrameRate = frameRates.getUpper();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("HBRecorderCodecInfo", "MaxSupportedFrameRate -> " + maxSupportedFrameRate);
            // Upper end of the encoder's bitrate range, in bits per second. It stays 0 if a lookup
            // fails.
            int maxSupportedBitrate = 0;
            try {
                MediaCodecInfo mediaCodecInfo = codecINFO.selectCodec("video/avc");
                String[] mimeTypes = mediaCodecInfo.getSupportedTypes();
                for (String mime : mimeTypes) {
                    if (mime.contains("video")) {
                        MediaCodecInfo.CodecCapabilities capabilities = mediaCodecInfo.getCapabilitiesForType(mime);
                        MediaCodecInfo.VideoCapabilities videoCap = capabilities.getVideoCapabilities();
                        Range<Integer> bitrateRange = videoCap.getBitrateRange();
                        maxSupportedBitrate = bitrateRange.getUpper();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("HBRecorderCodecInfo", "MaxSupportedBitrate -> " + maxSupportedBitrate);
            Log.e("HBRecorderCodecInfo", "isSizeAndFramerateSupported @ Width = " + screenWidth_codec + " Height = " + screenHeight_codec + " FPS = 30 -> " + isWidthHeightFramerateSupported);
            // Remains false if anything in the block throws.
            boolean isSizeSupported = false;
            try {
                MediaCodecInfo mediaCodecInfo = codecINFO.selectCodec("video/avc");
                String[] mimeTypes = mediaCodecInfo.getSupportedTypes();
                for (String mime : mimeTypes) {
                    if (mime.contains("video")) {
                        MediaCodecInfo.CodecCapabilities capabilities = mediaCodecInfo.getCapabilitiesForType(mime);
                        MediaCodecInfo.VideoCapabilities videoCap = capabilities.getVideoCapabilities();
                        // isSizeSupported also receives width first.
                        isSizeSupported = videoCap.isSizeSupported(screenWidth_codec, screenHeight_codec);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("HBRecorderCodecInfo", "isSizeSupported @ Width = " + screenWidth_codec + " Height = " + screenHeight_codec + " -> " + isSizeSupported);

            // Picks the first encoder that has a video type accepting its own default format. It
            // then turns that format's text into a label with getOutputFormatName.
            String defaultVideoFormat = "";
            try {
                MediaCodecInfo mediaCodecInfo = null;
                int numCodecs = MediaCodecList.getCodecCount();
                // The labelled break ends the search at the first encoder that passes.
                codecLoop:
                for (int i = 0; i < numCodecs; i++) {
                    MediaCodecInfo codecINFO_video = MediaCodecList.getCodecInfoAt(i);
                    if (codecINFO_video.isEncoder()) {
                        String[] types = codecINFO_video.getSupportedTypes();
                        for (String s1 : types) {
                            if (s1.contains("video")) {
                                MediaCodecInfo.CodecCapabilities caps = codecINFO_video.getCapabilitiesForType(s1);
                                if (caps.isFormatSupported(caps.getDefaultFormat())) {
                                    mediaCodecInfo = codecINFO_video;
                                    break codecLoop;
                                }
                            }
                        }
                    }
                }
                if (mediaCodecInfo != null) {
                    // This second pass reads the chosen encoder's first video type. That can
                    // differ from the type that passed the check above when the encoder lists
                    // several.
                    String[] types = mediaCodecInfo.getSupportedTypes();
                    for (String s1 : types) {
                        if (s1.contains("video")) {
                            MediaCodecInfo.CodecCapabilities caps = mediaCodecInfo.getCapabilitiesForType(s1);
                            String form = caps.getDefaultFormat().toString();
                            // Takes the text between the first = and the first comma. For a string
                            // such as {mime=video/avc, width=1} this gives video/avc. If a comma
                            // comes before the =, substring throws, the catch below handles it,
                            // and the value stays empty.
                            String f = form.substring(form.indexOf("=") + 1, form.indexOf(","));
                            defaultVideoFormat = codecINFO.getOutputFormatName(f);
                            break;
                        }
                    }
                } else {
                    // The literal text null records that no encoder passed the check.
                    defaultVideoFormat = "null";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("HBRecorderCodecInfo", "Default Video Format = " + defaultVideoFormat);

            // Records every video encoder by name. A name that lists several video types keeps
            // only the last one, because put replaces the earlier value.
            int numCodecs = MediaCodecList.getCodecCount();
            for (int i = 0; i < numCodecs; i++) {
                MediaCodecInfo codecINFO_video = MediaCodecList.getCodecInfoAt(i);
                if (codecINFO_video.isEncoder()) {
                    String[] types = codecINFO_video.getSupportedTypes();
                    for (String s1 : types) {
                        if (s1.contains("video")) {
                            codecINFO.supportedVideoEncoders.put(codecINFO_video.getName(), s1);
                        }
                    }
                }
            }
            for (Map.Entry<String, String> entry : codecINFO.supportedVideoEncoders.entrySet()) {
                Log.e("HBRecorderCodecInfo", "Supported VIDEO encoders and mime types : " + entry.getKey() + " -> " + entry.getValue());
            }

            // Same walk for audio types. The same last-type-wins rule applies to encoders that
            // list more than one.
            int numCodecsAudio = MediaCodecList.getCodecCount();
            for (int i = 0; i < numCodecsAudio; i++) {
                MediaCodecInfo codecINFO_audio = MediaCodecList.getCodecInfoAt(i);
                if (codecINFO_audio.isEncoder()) {
                    String[] types = codecINFO_audio.getSupportedTypes();
                    for (String s1 : types) {
                        if (s1.contains("audio")) {
                            codecINFO.supportedAudioEncoders.put(codecINFO_audio.getName(), s1);
                        }
                    }
                }
            }
            for (Map.Entry<String, String> entry : codecINFO.supportedAudioEncoders.entrySet()) {
                Log.e("HBRecorderCodecInfo", "Supported AUDIO encoders and mime types : " + entry.getKey() + " -> " + entry.getValue());
            }

            // Each string maps to a recorder format label. The contains checks stop MPEG_4 and
            // WEBM from being added twice, since several strings map to each of them.
            String[] allVideoFormatMimeTypes = {"video/MP2T", "video/mp4v-es", "video/m4v", "video/mp4", "video/avc", "video/3gpp", "video/webm", "video/x-vnd.on2.vp8"};
            for (String mime : allVideoFormatMimeTypes) {
                int numCodecs_First = MediaCodecList.getCodecCount();
                formatLoop:
                for (int i = 0; i < numCodecs_First; i++) {
                    // The switch tests the outer mime, not types[j]. The first encoder with any
                    // video type is therefore enough, and when at least one video encoder exists,
                    // every mapped string adds its label.
                    MediaCodecInfo codecINFO_video = MediaCodecList.getCodecInfoAt(i);
                    if (codecINFO_video.isEncoder()) {
                        String[] types = codecINFO_video.getSupportedTypes();
                        for (int j = 0; j < types.length; j++) {
                            if (types[j].contains("video")) {
                                // "video/mp4v" is not in the array, and "video/m4v" from the
                                // array matches no case and adds nothing.
                                switch (mime) {
                                    case "video/MP2T":
                                        codecINFO.supportedVideoFormats.add("MPEG_2_TS");
                                        break formatLoop;
                                    case "video/mp4v-es":
                                    case "video/mp4v":
                                    case "video/mp4":
                                    case "video/avc":
                                        if (!codecINFO.supportedVideoFormats.contains("MPEG_4")) {
                                            codecINFO.supportedVideoFormats.add("MPEG_4");
                                        }
                                        break formatLoop;
                                    case "video/3gpp":
                                        codecINFO.supportedVideoFormats.add("THREE_GPP");
                                        break formatLoop;
                                    case "video/webm":
                                    case "video/x-vnd.on2.vp8":
                                        if (!codecINFO.supportedVideoFormats.contains("WEBM")) {
                                            codecINFO.supportedVideoFormats.add("WEBM");
                                        }
                                        break formatLoop;
                                    // default only leaves the switch, so an unmapped string makes
                                    // the loops scan every codec without adding anything.
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                }

            }
            for (int i = 0; i < codecINFO.supportedVideoFormats.size(); i++) {
                Log.e("HBRecorderCodecInfo", "Available Video Formats : " + codecINFO.supportedVideoFormats.get(i));
            }
        } else {
            Log.e("HBRecorderCodecInfo", "MimeType not supported");
        }

    }

    @SuppressLint({"WrongConstant", "MissingPermission"})

    public void savedFiles(View view) {
        Vibrator vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(20);
        AdHelper.showFullAd(this, new Intent(this, SaveRecordActivity.class));

    }

    @SuppressLint({"WrongConstant", "MissingPermission"})
    public void startRecord(View view) {
        if (!isRecording) {
            Vibrator vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(75);
            if (VERSION.SDK_INT >= VERSION_CODES.M) {
                // The && stops early. If audio is missing, only request 22 goes out, and its
                // callback then checks storage. If audio is held but storage is not, request 23
                // goes out. In both cases this tap ends below, and the callbacks carry on to
                // startScreenCapture.
                if (checkPermission(Manifest.permission.RECORD_AUDIO, 22) && checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 23)) {
                    recordPermissionGranted = true;
                }
                if (!recordPermissionGranted) {
                    return;
                }

                // If the recorder is still busy while isRecording is false, it is stopped and this
                // tap ends. The next tap can then start a new capture.
                if (screenRecorder.isBusyRecording()) {
                    screenRecorder.stopScreenRecording();
                    return;
                }
                startScreenCapture();
            }
        }
        // Checked after the start branch. A tap that has just called startScreenCapture does not
        // see true yet, because only onActivityResult sets the flag.
        if (isRecording) {
            Toast toast = Toast.makeText(this, "Recording Already Started", Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initPianoKeys() {
        // Layout IDs for the white keys run from p_13 down to p_1, then from p0 up to p28. The
        // black keys run from b_9 to b20. Both follow rising pitch, with C3 on p1.
        keyC1Button = findViewById(R.id.p_13);
        keyDb1Button = findViewById(R.id.b_9);
        keyD1Button = findViewById(R.id.p_12);
        keyEb1Button = findViewById(R.id.b_8);
        keyE1Button = findViewById(R.id.p_11);
        keyF1Button = findViewById(R.id.p_10);
        keyGb1Button = findViewById(R.id.b_7);
        keyG1Button = findViewById(R.id.p_9);
        keyAb1Button = findViewById(R.id.b_6);
        keyA1Button = findViewById(R.id.p_8);
        keyBb1Button = findViewById(R.id.b_5);
        keyB1Button = findViewById(R.id.p_7);
        keyC2Button = findViewById(R.id.p_6);
        keyDb2Button = findViewById(R.id.b_4);
        keyD2Button = findViewById(R.id.p_5);
        keyEb2Button = findViewById(R.id.b_3);
        keyE2Button = findViewById(R.id.p_4);
        keyF2Button = findViewById(R.id.p_3);
        keyGb2Button = findViewById(R.id.b_2);
        keyG2Button = findViewById(R.id.p_2);
        keyAb2Button = findViewById(R.id.b_1);
        keyA2Button = findViewById(R.id.p_1);
        keyBb2Button = findViewById(R.id.b0);
        keyB2Button = findViewById(R.id.p0);
        keyC3Button = findViewById(R.id.p1);
        keyDb3Button = findViewById(R.id.b1);
        keyD3Button = findViewById(R.id.p2);
        keyEb3Button = findViewById(R.id.b2);
        keyE3Button = findViewById(R.id.p3);
        keyF3Button = findViewById(R.id.p4);
        keyGb3Button = findViewById(R.id.b3);
        keyG3Button = findViewById(R.id.p5);
        keyAb3Button = findViewById(R.id.b4);
        keyA3Button = findViewById(R.id.p6);
        keyBb3Button = findViewById(R.id.b5);
        keyB3Button = findViewById(R.id.p7);
        keyC4Button = findViewById(R.id.p8);
        keyDb4Button = findViewById(R.id.b6);
        keyD4Button = findViewById(R.id.p9);
        keyEb4Button = findViewById(R.id.b7);
        keyE4Button = findViewById(R.id.p10);
        keyF4Button = findViewById(R.id.p11);
        keyGb4Button = findViewById(R.id.b8);
        keyG4Button = findViewById(R.id.p12);
        keyAb4Button = findViewById(R.id.b9);
        keyA4Button = findViewById(R.id.p13);
        keyBb4Button = findViewById(R.id.b10);
        keyB4Button = findViewById(R.id.p14);
        keyC5Button = findViewById(R.id.p15);
        keyDb5Button = findViewById(R.id.b11);
        keyD5Button = findViewById(R.id.p16);
        keyEb5Button = findViewById(R.id.b12);
        keyE5Button = findViewById(R.id.p17);
        keyF5Button = findViewById(R.id.p18);
        keyGb5Button = findViewById(R.id.b13);
        keyG5Button = findViewById(R.id.p19);
        keyAb5Button = findViewById(R.id.b14);
        keyA5Button = findViewById(R.id.p20);
        keyBb5Button = findViewById(R.id.b15);
        keyB5Button = findViewById(R.id.p21);
        keyC6Button = findViewById(R.id.p22);
        keyDb6Button = findViewById(R.id.b16);
        keyD6Button = findViewById(R.id.p23);
        keyEb6Button = findViewById(R.id.b17);
        keyE6Button = findViewById(R.id.p24);
        keyF6Button = findViewById(R.id.p25);
        keyGb6Button = findViewById(R.id.b18);
        keyG6Button = findViewById(R.id.p26);
        keyAb6Button = findViewById(R.id.b19);
        keyA6Button = findViewById(R.id.p27);
        keyBb6Button = findViewById(R.id.b20);
        keyB6Button = findViewById(R.id.p28);

        // At most six samples sound at once, so a seventh note played quickly cuts off one that is
        // still sounding.
        this.soundPool = new SoundPool.Builder()
                .setMaxStreams(6)
                .build();

        // load is asynchronous and returns an ID at once, so a key pressed before its sample has
        // finished decoding may stay silent. Each raw file is paired with the field of the same
        // note and octave.
        this.soundC1 = this.soundPool.load(this, R.raw.lc1, 1);
        this.soundD1 = this.soundPool.load(this, R.raw.ld1, 1);
        this.soundE1 = this.soundPool.load(this, R.raw.le1, 1);
        this.soundF1 = this.soundPool.load(this, R.raw.lf1, 1);
        this.soundG1 = this.soundPool.load(this, R.raw.lg1, 1);
        this.soundA1 = this.soundPool.load(this, R.raw.la1, 1);
        this.soundB1 = this.soundPool.load(this, R.raw.lb1, 1);
        this.soundC2 = this.soundPool.load(this, R.raw.lc2, 1);
        this.soundD2 = this.soundPool.load(this, R.raw.ld2, 1);
        this.soundE2 = this.soundPool.load(this, R.raw.le2, 1);
        this.soundF2 = this.soundPool.load(this, R.raw.lf2, 1);
        this.soundG2 = this.soundPool.load(this, R.raw.lg2, 1);
        this.soundA2 = this.soundPool.load(this, R.raw.la2, 1);
        this.soundB2 = this.soundPool.load(this, R.raw.lb2, 1);
        this.soundC3 = this.soundPool.load(this, R.raw.lc3, 1);
        this.soundD3 = this.soundPool.load(this, R.raw.ld3, 1);
        this.soundE3 = this.soundPool.load(this, R.raw.le3, 1);
        this.soundF3 = this.soundPool.load(this, R.raw.lf3, 1);
        this.soundG3 = this.soundPool.load(this, R.raw.lg3, 1);
        this.soundA3 = this.soundPool.load(this, R.raw.la3, 1);
        this.soundB3 = this.soundPool.load(this, R.raw.lb3, 1);
        this.soundC4 = this.soundPool.load(this, R.raw.lc4, 1);
        this.soundD4 = this.soundPool.load(this, R.raw.ld4, 1);
        this.soundE4 = this.soundPool.load(this, R.raw.le4, 1);
        this.soundF4 = this.soundPool.load(this, R.raw.lf4, 1);
        this.soundG4 = this.soundPool.load(this, R.raw.lg4, 1);
        this.soundA4 = this.soundPool.load(this, R.raw.la4, 1);
        this.soundB4 = this.soundPool.load(this, R.raw.lb4, 1);
        this.soundC5 = this.soundPool.load(this, R.raw.lc5, 1);
        this.soundD5 = this.soundPool.load(this, R.raw.ld5, 1);
        this.soundE5 = this.soundPool.load(this, R.raw.le5, 1);
        this.soundF5 = this.soundPool.load(this, R.raw.lf5, 1);
        this.soundG5 = this.soundPool.load(this, R.raw.lg5, 1);
        this.soundA5 = this.soundPool.load(this, R.raw.la5, 1);
        this.soundB5 = this.soundPool.load(this, R.raw.lb5, 1);
        this.soundC6 = this.soundPool.load(this, R.raw.lc6, 1);
        this.soundD6 = this.soundPool.load(this, R.raw.ld6, 1);
        this.soundE6 = this.soundPool.load(this, R.raw.le6, 1);
        this.soundF6 = this.soundPool.load(this, R.raw.lf6, 1);
        this.soundG6 = this.soundPool.load(this, R.raw.lg6, 1);
        this.soundA6 = this.soundPool.load(this, R.raw.la6, 1);
        this.soundB6 = this.soundPool.load(this, R.raw.lb6, 1);
        // The 30 black-key loads bring the pool to 72 samples, one for each key listener below.
        this.soundEb1 = this.soundPool.load(this, R.raw.leb1, 1);
        this.soundDb1 = this.soundPool.load(this, R.raw.ldb1, 1);
        this.soundBb1 = this.soundPool.load(this, R.raw.lbb1, 1);
        this.soundGb1 = this.soundPool.load(this, R.raw.lgb1, 1);
        this.soundAb1 = this.soundPool.load(this, R.raw.lab1, 1);
        this.soundEb2 = this.soundPool.load(this, R.raw.leb2, 1);
        this.soundDb2 = this.soundPool.load(this, R.raw.ldb2, 1);
        this.soundBb2 = this.soundPool.load(this, R.raw.lbb2, 1);
        this.soundGb2 = this.soundPool.load(this, R.raw.lgb2, 1);
        this.soundAb2 = this.soundPool.load(this, R.raw.lab2, 1);
        this.soundEb3 = this.soundPool.load(this, R.raw.leb3, 1);
        this.soundDb3 = this.soundPool.load(this, R.raw.ldb3, 1);
        this.soundBb3 = this.soundPool.load(this, R.raw.lbb3, 1);
        this.soundGb3 = this.soundPool.load(this, R.raw.lgb3, 1);
        this.soundAb3 = this.soundPool.load(this, R.raw.lab3, 1);
        this.soundEb4 = this.soundPool.load(this, R.raw.leb4, 1);
        this.soundDb4 = this.soundPool.load(this, R.raw.ldb4, 1);
        this.soundBb4 = this.soundPool.load(this, R.raw.lbb4, 1);
        this.soundGb4 = this.soundPool.load(this, R.raw.lgb4, 1);
        this.soundAb4 = this.soundPool.load(this, R.raw.lab4, 1);
        this.soundEb5 = this.soundPool.load(this, R.raw.leb5, 1);
        this.soundDb5 = this.soundPool.load(this, R.raw.ldb5, 1);
        this.soundBb5 = this.soundPool.load(this, R.raw.lbb5, 1);
        this.soundGb5 = this.soundPool.load(this, R.raw.lgb5, 1);
        this.soundAb5 = this.soundPool.load(this, R.raw.lab5, 1);
        this.soundEb6 = this.soundPool.load(this, R.raw.leb6, 1);
        this.soundDb6 = this.soundPool.load(this, R.raw.ldb6, 1);
        this.soundBb6 = this.soundPool.load(this, R.raw.lbb6, 1);
        this.soundGb6 = this.soundPool.load(this, R.raw.lgb6, 1);
        this.soundAb6 = this.soundPool.load(this, R.raw.lab6, 1);

        // Handler for C1, on view p_13. Returning true from onTouch claims the whole gesture, so
        // the button's own click and press handling never run and this handler alone draws the
        // key.
        this.keyC1Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint({"MissingPermission", "WrongConstant"})
            public boolean onTouch(View v, MotionEvent outerEvent) {
                // Both drawables are fetched on every touch event, moves included, before the
                // switch looks at the action.
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1_selection);
                // The numeric cases are the MotionEvent action codes for down, up and cancel, the
                // same actions the D1 handler names as constants. Moves reach default and change
                // nothing.
                switch (outerEvent.getAction()) {
                    case 0:
                        // Arguments are left and right volume 1.0, priority 0, no loop and normal
                        // rate. Each down starts a new stream, so quick repeats overlap until the
                        // pool's six streams are in use.
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundC1, 1.0f, 1.0f, 0, 0, 1.0f);
                        PianoActivity.this.keyC1Button.setBackground(drawablePressed);
                        // The pressed state is set by hand, because returning true keeps the
                        // button from updating it itself.
                        v.setPressed(true);
                        // The string service name is the value of VIBRATOR_SERVICE. The 20 ms
                        // pulse is the same for every key.
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        break;
                    // Up restores the normal drawable and clears the pressed state. The stream ID
                    // from play is not kept, so the note is never stopped and sounds to the end of
                    // its sample.
                    case 1:
                        PianoActivity.this.keyC1Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    // Cancel happens when a parent takes over the gesture. This branch restores
                    // only the background.
                    case 3:
                        PianoActivity.this.keyC1Button.setBackground(drawableNormal);
                        break;
                    default:
                        break;
                }
                return true;
            }

        });

        // Handler for D1, on view p_12. It is the only handler that writes the actions as
        // MotionEvent constants, and it has no default branch, which gives the same result because
        // other actions simply skip the switch.
        this.keyD1Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint({"MissingPermission", "WrongConstant"})
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1_selection);
                switch (outerEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundD1, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyD1Button.setBackground(drawablePressed);
                        v.setPressed(true);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        break;
                    case MotionEvent.ACTION_UP:
                        keyD1Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;

                    case MotionEvent.ACTION_CANCEL:
                        keyD1Button.setBackground(drawableNormal);
                        break;
                }

                return true;
            }
        });

        // Handler for E1, on view p_11. It plays soundE1, the sample loaded from R.raw.le1.
        // Because the handler owns the gesture, sliding off the key keeps the pressed background
        // until the finger lifts.
        this.keyE1Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundE1, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyE1Button.setBackground(drawablePressed);
                        v.setPressed(true);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        break;
                    case 1:
                        keyE1Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyE1Button.setBackground(drawableNormal);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for F1, on view p_10. It reaches soundPool without the PianoActivity.this
        // qualifier, but the name still refers to the activity's single shared pool.
        this.keyF1Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        soundPool.play(PianoActivity.this.soundF1, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyF1Button.setBackground(drawablePressed);
                        v.setPressed(true);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        break;
                    case 1:
                        keyF1Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyF1Button.setBackground(drawableNormal);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for G1, on view p_9. The button field it writes and the v it receives are the
        // same view, since the listener is registered on that field.
        this.keyG1Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundG1, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyG1Button.setBackground(drawablePressed);
                        v.setPressed(true);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        break;
                    case 1:
                        keyG1Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyG1Button.setBackground(drawableNormal);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for A1, on view p_8. It plays soundA1 whether or not a recording is running; a
        // recording in progress captures what it plays.
        this.keyA1Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundA1, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyA1Button.setBackground(drawablePressed);
                        v.setPressed(true);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        break;
                    case 1:
                        keyA1Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyA1Button.setBackground(drawableNormal);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for B1, on view p_7. The last white key of octave 1; it plays soundB1, loaded
        // from R.raw.lb1.
        this.keyB1Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundB1, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyB1Button.setBackground(drawablePressed);
                        v.setPressed(true);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        break;
                    case 1:
                        keyB1Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyB1Button.setBackground(drawableNormal);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for C2, on view p_6. Like every key, it vibrates on each down even when notes
        // are played rapidly.
        this.keyC2Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundC2, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyC2Button.setBackground(drawablePressed);
                        v.setPressed(true);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        break;
                    case 1:
                        keyC2Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyC2Button.setBackground(drawableNormal);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for D2, on view p_5. Only down plays a sound, so holding the key gives one note
        // and does not repeat.
        this.keyD2Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundD2, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyD2Button.setBackground(drawablePressed);
                        v.setPressed(true);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        break;
                    case 1:
                        keyD2Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyD2Button.setBackground(drawableNormal);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for E2, on view p_4. It plays soundE2. The up branch restores the drawable even
        // if the finger has moved outside the key, because the key has owned the gesture since
        // down.
        this.keyE2Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundE2, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyE2Button.setBackground(drawablePressed);
                        v.setPressed(true);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        break;
                    case 1:
                        keyE2Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyE2Button.setBackground(drawableNormal);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for F2, on view p_3. A key pressed before R.raw.lf2 has finished loading may
        // make no sound but still shows the pressed background.
        this.keyF2Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundF2, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyF2Button.setBackground(drawablePressed);
                        v.setPressed(true);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        break;
                    case 1:
                        keyF2Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyF2Button.setBackground(drawableNormal);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for G2, on view p_2. It changes only its own button, so several keys can show as
        // pressed at the same time.
        this.keyG2Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundG2, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyG2Button.setBackground(drawablePressed);
                        v.setPressed(true);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        break;
                    case 1:
                        keyG2Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyG2Button.setBackground(drawableNormal);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for A2, on view p_1. It plays soundA2 with the same volume, priority and rate as
        // every other key.
        this.keyA2Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundA2, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyA2Button.setBackground(drawablePressed);
                        v.setPressed(true);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        break;
                    case 1:
                        keyA2Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyA2Button.setBackground(drawableNormal);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for B2, on view p0, the white key just below the C3 the keyboard opens on.
        this.keyB2Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundB2, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyB2Button.setBackground(drawablePressed);
                        v.setPressed(true);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        break;
                    case 1:
                        keyB2Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyB2Button.setBackground(drawableNormal);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for C3, on view p1. onCreate scrolls to this key's view at start, so it is the
        // first key on the left edge.
        this.keyC3Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundC3, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyC3Button.setBackground(drawablePressed);
                        v.setPressed(true);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        break;
                    case 1:
                        keyC3Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyC3Button.setBackground(drawableNormal);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for D3, on view p2. From here on, each handler also writes cancel to the log
        // when the gesture is cancelled.
        this.keyD3Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundD3, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyD3Button.setBackground(drawablePressed);
                        v.setPressed(true);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        break;
                    case 1:
                        keyD3Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyD3Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for E3, on view p3. It vibrates before setPressed; both happen within the same
        // event, so the order makes no visible difference.
        this.keyE3Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundE3, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyE3Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyE3Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyE3Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for F3, on view p4. Its drawables are plain locals rather than final; nothing
        // captures them, so the behaviour is the same as in the other handlers.
        this.keyF3Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1);
                Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundF3, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyF3Button.setBackground(drawablePressed);
                        v.setPressed(true);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        break;
                    case 1:
                        keyF3Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyF3Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for G3, on view p5. Like every handler, it ignores moves and pointer events, so
        // a second finger on this key does not retrigger the note.
        this.keyG3Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundG3, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyG3Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyG3Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyG3Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for A3, on view p6. It plays soundA3, loaded from R.raw.la3, and consumes the
        // whole gesture by returning true.
        this.keyA3Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundA3, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyA3Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyA3Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyA3Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for B3, on view p7, the last white key of octave 3. Cancel restores the
        // background and logs, but leaves the pressed state as down set it.
        this.keyB3Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundB3, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyB3Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyB3Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyB3Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for C4, on view p8. Every down starts a fresh stream of soundC4, so striking it
        // again layers a new note over the one still ringing.
        this.keyC4Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundC4, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyC4Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyC4Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyC4Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for D4, on view p9. Both drawables are fetched before the action is known,
        // including for events that change nothing.
        this.keyD4Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundD4, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyD4Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyD4Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyD4Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for E4, on view p10. Up clears the pressed state and restores the normal
        // drawable but lets the sample ring on.
        this.keyE4Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundE4, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyE4Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyE4Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyE4Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for F4, on view p11. It plays soundF4 from R.raw.lf4 at full volume on both
        // channels.
        this.keyF4Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundF4, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyF4Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyF4Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyF4Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for G4, on view p12. Only the one button it is registered on is touched here; no
        // other key or shared field changes.
        this.keyG4Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundG4, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyG4Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyG4Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyG4Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for A4, on view p13. The 20 ms vibration fires on each down, independent of the
        // recording state.
        this.keyA4Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundA4, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyA4Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyA4Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyA4Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for B4, on view p14. Returning true on every action keeps later events of the
        // gesture coming to this key.
        this.keyB4Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundB4, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyB4Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyB4Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyB4Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for C5, on view p15. It plays soundC5. The sound ID stays zero if initPianoKeys
        // has not loaded it, which cannot happen here since the loads run first.
        this.keyC5Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundC5, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyC5Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyC5Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyC5Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for D5, on view p16. Like the others, the only state it changes is its own
        // background and pressed flag.
        this.keyD5Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundD5, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyD5Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyD5Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyD5Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for E5, on view p17. Sliding out of the key does not release it; only up or
        // cancel restores the background.
        this.keyE5Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundE5, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyE5Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyE5Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyE5Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for F5, on view p18. It plays soundF5, one of at most six notes that can sound
        // at once.
        this.keyF5Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundF5, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyF5Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyF5Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyF5Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for G5, on view p19. The pressed drawable appears on down, at the same moment
        // the note starts.
        this.keyG5Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundG5, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyG5Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyG5Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyG5Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for A5, on view p20. It plays soundA5 from R.raw.la5 and logs only when the
        // gesture is cancelled.
        this.keyA5Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundA5, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyA5Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyA5Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyA5Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for B5, on view p21, the top white key of octave 5.
        this.keyB5Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundB5, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyB5Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyB5Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyB5Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for C6, on view p22, the first key of the highest octave. It plays soundC6 with
        // the same settings as the lower keys.
        this.keyC6Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundC6, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyC6Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyC6Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyC6Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for D6, on view p23. Rapid taps layer copies of soundD6 until the pool's stream
        // limit forces older ones off.
        this.keyD6Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundD6, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyD6Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyD6Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyD6Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for E6, on view p24. Up and cancel both return the normal drawable, so the key
        // never stays visually stuck after the gesture ends.
        this.keyE6Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundE6, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyE6Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyE6Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyE6Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for F6, on view p25. It plays soundF6 and otherwise follows the shared down, up
        // and cancel handling.
        this.keyF6Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundF6, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyF6Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyF6Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyF6Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for G6, on view p26. The fetched drawables are discarded after each event unless
        // down or up puts one on the button.
        this.keyG6Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundG6, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyG6Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyG6Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyG6Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for A6, on view p27. It plays soundA6, loaded from R.raw.la6.
        this.keyA6Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundA6, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyA6Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyA6Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyA6Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for B6, on view p28, the highest white key and the last white handler
        // registered.
        this.keyB6Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano_key1_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundB6, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyB6Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyB6Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyB6Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for Db1, on view b_9, the first black key. Black keys switch between ic_piano2
        // and its selection drawable; the rest of the logic matches the white keys.
        this.keyDb1Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundDb1, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyDb1Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyDb1Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyDb1Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for Eb1, on view b_8. It plays soundEb1, loaded from R.raw.leb1, with the
        // black-key backgrounds.
        this.keyEb1Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundEb1, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyEb1Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyEb1Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyEb1Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for Bb1, on view b_5. Black-key handlers are registered in Db, Eb, Bb, Ab, Gb
        // order here; the order has no effect on behaviour.
        this.keyBb1Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundBb1, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyBb1Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyBb1Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyBb1Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for Ab1, on view b_6. It plays soundAb1 and, like the white keys, vibrates for
        // 20 ms on each down.
        this.keyAb1Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundAb1, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyAb1Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyAb1Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyAb1Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for Gb1, on view b_7. Returning true keeps the white keys underneath from
        // receiving this gesture once it starts here.
        this.keyGb1Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundGb1, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyGb1Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyGb1Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyGb1Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for Db2, on view b_4. It plays soundDb2 from R.raw.ldb2 and consumes every event
        // of the gesture.
        this.keyDb2Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundDb2, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyDb2Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyDb2Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyDb2Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for Eb2, on view b_3. Up restores ic_piano2 and clears the pressed flag; the
        // note keeps sounding.
        this.keyEb2Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundEb2, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyEb2Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyEb2Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyEb2Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for Bb2, on view b0. It plays soundBb2, the black key between A2 and B2.
        this.keyBb2Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundBb2, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyBb2Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyBb2Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyBb2Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for Ab2, on view b_1. Cancel restores ic_piano2 and logs, without clearing the
        // pressed flag.
        this.keyAb2Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundAb2, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyAb2Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyAb2Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyAb2Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for Gb2, on view b_2. Both black-key drawables are fetched on every event before
        // the action is checked.
        this.keyGb2Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundGb2, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyGb2Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyGb2Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyGb2Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for Db3, on view b1. It plays soundDb3, the black key just above the C3 shown at
        // start.
        this.keyDb3Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundDb3, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyDb3Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyDb3Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyDb3Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for Eb3, on view b2. A press before R.raw.leb3 has loaded may stay silent while
        // still showing the selection drawable.
        this.keyEb3Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundEb3, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyEb3Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyEb3Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyEb3Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for Bb3, on view b5. It plays soundBb3 and changes only its own button.
        this.keyBb3Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundBb3, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyBb3Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyBb3Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyBb3Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for Ab3, on view b4. Each down starts a new stream of soundAb3 at full volume
        // and normal rate.
        this.keyAb3Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundAb3, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyAb3Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyAb3Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyAb3Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for Gb3, on view b3. Moves and pointer events reach default and leave the key as
        // it is.
        this.keyGb3Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundGb3, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyGb3Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyGb3Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyGb3Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for Db4, on view b6. It plays soundDb4 and follows the shared black-key
        // handling.
        this.keyDb4Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundDb4, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyDb4Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyDb4Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyDb4Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for Eb4, on view b7. The finger can leave the key during the gesture; up still
        // reaches this handler and restores ic_piano2.
        this.keyEb4Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundEb4, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyEb4Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyEb4Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyEb4Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for Bb4, on view b10. It plays soundBb4 from R.raw.lbb4.
        this.keyBb4Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundBb4, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyBb4Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyBb4Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyBb4Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for Ab4, on view b9. It vibrates on every down, recording or not.
        this.keyAb4Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundAb4, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyAb4Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyAb4Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyAb4Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for Gb4, on view b8. It plays soundGb4 and consumes the gesture so no click
        // fires.
        this.keyGb4Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundGb4, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyGb4Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyGb4Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyGb4Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for Db5, on view b11. From octave 5 on, black handlers are registered in Db, Eb,
        // Gb, Ab, Bb order.
        this.keyDb5Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundDb5, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyDb5Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyDb5Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyDb5Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for Eb5, on view b12. It plays soundEb5; holding the key plays it once.
        this.keyEb5Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundEb5, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyEb5Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyEb5Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyEb5Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for Gb5, on view b13. Only down starts sound; up and cancel only restore the
        // key's look.
        this.keyGb5Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundGb5, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyGb5Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyGb5Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyGb5Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for Ab5, on view b14. It plays soundAb5, one of the six streams the pool allows
        // at once.
        this.keyAb5Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundAb5, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyAb5Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyAb5Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyAb5Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for Bb5, on view b15, the last black key of octave 5.
        this.keyBb5Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundBb5, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyBb5Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyBb5Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyBb5Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for Db6, on view b16, the first black key of the top octave. It plays soundDb6.
        this.keyDb6Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundDb6, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyDb6Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyDb6Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyDb6Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for Eb6, on view b17. The stream ID from play is dropped, so this note cannot be
        // stopped early.
        this.keyEb6Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundEb6, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyEb6Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyEb6Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyEb6Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for Gb6, on view b18. It plays soundGb6 and sets the pressed state by hand, as
        // every handler does.
        this.keyGb6Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundGb6, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyGb6Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyGb6Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyGb6Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for Ab6, on view b19. It plays soundAb6 from R.raw.lab6 with the shared
        // black-key handling.
        this.keyAb6Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundAb6, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyAb6Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyAb6Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyAb6Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Handler for Bb6, on view b20, the highest black key and the last listener registered.
        this.keyBb6Button.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent outerEvent) {
                final Drawable drawableNormal = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2);
                final Drawable drawablePressed = PianoActivity.this.getResources().getDrawable(R.drawable.ic_piano2_selection);
                switch (outerEvent.getAction()) {
                    case 0:
                        PianoActivity.this.soundPool.play(PianoActivity.this.soundBb6, 1.0f, 1.0f, 0, 0, 1.0f);
                        keyBb6Button.setBackground(drawablePressed);
                        Vibrator vibrator = (Vibrator) PianoActivity.this.getSystemService("vibrator");
                        vibrator.vibrate(20);
                        v.setPressed(true);
                        break;
                    case 1:
                        keyBb6Button.setBackground(drawableNormal);
                        v.setPressed(false);
                        break;
                    case 3:
                        keyBb6Button.setBackground(drawableNormal);
                        Log.i("Info", "cancel");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    @SuppressLint({"WrongConstant", "MissingPermission"})
    public void stopRecord(View view) {

        isRecording = false;
        recordingDotImage.clearAnimation();
        // removeCallbacks drops the queued pass, so timerRunnable stops posting itself and the
        // reset text stays on screen.
        timerHandler.removeCallbacks(timerRunnable);
        // The reset text has two minute digits, unlike the m:ss form that timerRunnable writes.
        timeText.setText("00:00");
        Vibrator vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(25);
        screenRecorder.stopScreenRecording();
        elapsedTimer.stop();

    }

    @Override
    public void HBRecorderOnStart() {


    }

    @Override
    public void HBRecorderOnComplete() {
        Toast.makeText(getApplicationContext(), "Music Rec Successfully!", Toast.LENGTH_LONG).show();

        // wasUriSet is true when onActivityResult took the API 29 branch and gave the recorder an
        // output Uri.
        if (!screenRecorder.wasUriSet()) {
            // A null MIME array lets the scanner work the type out from the file extension.
            MediaScannerConnection.scanFile(this, new String[]{screenRecorder.getFilePath()}, null, new ScanCompletedListener(this));
        }
    }

    @Override
    public void HBRecorderOnError(int errorCode, String trigger) {
        // Error 38 gets a settings message. Every other code gets a generic message and is the
        // only case that also logs trigger.
        if (errorCode == 38) {
            Toast toast = Toast.makeText(getApplicationContext(), "Some settings are not supported by your device", Toast.LENGTH_LONG);
            toast.show();
        } else {
            Toast toast = Toast.makeText(this.getApplicationContext(), "Sorry!, this service is not supported on your device", Toast.LENGTH_LONG);
            toast.show();
            Log.e("HBRecorderOnError", trigger);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 22) {
            // Codes other than 22 and 23 do nothing beyond the super call.
            if (requestCode == 23) {
                // An empty grantResults, as when the request is interrupted, counts as a denial.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    this.recordPermissionGranted = false;
                    Toast toast = Toast.makeText(this.getApplicationContext(), "No permission for android.permission.WRITE_EXTERNAL_STORAGE", Toast.LENGTH_LONG);
                    toast.show();
                    return;
                }

                this.recordPermissionGranted = true;
                // Storage is the last permission asked for, so granting it leads straight to the
                // consent request.
                this.startScreenCapture();
            }

        } else {
            // The same denial rule as for storage applies to the audio request.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                this.recordPermissionGranted = false;
                Toast toast = Toast.makeText(this.getApplicationContext(), "No permission for android.permission.RECORD_AUDIO", Toast.LENGTH_LONG);
                toast.show();
                return;
            }
            // If storage is already granted, checkPermission returns true without a request and
            // no callback for 23 follows, so capture is asked for from here.
            if (this.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 23)) {
                this.recordPermissionGranted = true;
                this.startScreenCapture();
            }
        }

    }

    @Override
    @SuppressLint({"WrongConstant", "MissingPermission"})
    public void onPause() {
        if (screenRecorder.isBusyRecording()) {
            recordingDotImage.clearAnimation();
            Vibrator vibe = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            timerHandler.removeCallbacks(timerRunnable);
            timeText.setText("00:00");
            vibe.vibrate(25);
            screenRecorder.stopScreenRecording();
            // Cleared here as well, so a later tap on start begins a new capture instead of
            // showing the already-started toast.
            isRecording = false;
            elapsedTimer.stop();

        }
        // The base class is told about the pause only after the recorder has been stopped.
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The key samples are freed with the screen.
        soundPool.release();
        super.onDestroy();
    }
}
