/*
 * Drives PianoActivity under Robolectric; each test instance builds its own activity, already
 * resumed, from the field initialisers, and @After restores the SDK_INT that some tests lower to
 * 28. The key test derives each key's view id, note resource and drawables from its index and
 * sends touch events. The recording tests step through the permission requests, feed the consent
 * result by hand, then build ScreenRecordService from the intent the activity started, so the
 * recorder writes a real file. Output goes to a MediaStore video row under Movies/Piano Tunes from
 * Q on, and to the Music World/Piano Tunes folder before Q.
 */
package com.example.musicworld.music_piano.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.mediastore.MediaStoreProvider;

import com.hbisoft.hbrecorder.ScreenRecordService;
import com.nhmedia.djmusicplayer.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PianoActivityTest {
    /**
     * Captured once at class load as the runner's own SDK level, so restoreSdk can undo any test's
     * change.
     */
    private static final int SDK = Build.VERSION.SDK_INT;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Field initialisers run for every test instance, so no activity state is shared between
     * tests.
     */
    private final ActivityController<PianoActivity> controller = Robolectric.buildActivity(PianoActivity.class).setup();
    private final PianoActivity activity = controller.get();

    @After
    public void restoreSdk() {
        // SDK_INT is a static field, so a lowered value would otherwise persist into later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", SDK);
    }

    private void touch(View key, int action) {
        // A single-pointer event at (1, 1) with down and event times of 0 and no meta state.
        key.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
    }

    private int res(String name, String type) {
        // Looks resources up by name; an unknown name gives 0, so findViewById returns null and
        // the test fails.
        return app.getResources().getIdentifier(name, type, app.getPackageName());
    }

    /** Every key plays its own note, shows its pressed image while held and vibrates. */
    @Test
    public void eachKeyPlaysItsNoteAndShowsPressedImage() {
        Vibrator vibrator = (Vibrator) app.getSystemService(Application.VIBRATOR_SERVICE);
        for (int k = 0; k < 72; k++) {
            // Indexes 0 to 41 are the 42 white keys and 42 to 71 the 30 black keys, six octaves of
            // each.
            boolean white = k < 42;
            // White ids are offset by 13 and black by 51, and negatives are written with an
            // underscore: k 0 gives p_13, k 13 gives p0, k 41 gives p28; k 42 gives b_9, k 71
            // gives b20.
            int n = white ? k - 13 : k - 42 - 9;
            String id = (white ? "p" : "b") + (n < 0 ? "_" + -n : "" + n);
            // Notes cycle per octave and count octaves from 1: k 0 gives lc1, k 41 gives lb6 (41 %
            // 7 = 6, 41 / 7 + 1 = 6); k 42 gives ldb1 and k 71 gives lbb6 (29 % 5 = 4, 29 / 5 + 1
            // = 6).
            String note = "l" + (white ? "cdefgab".charAt(k % 7) : new String[]{"db", "eb", "gb", "ab", "bb"}[(k - 42) % 5])
                    + (white ? k / 7 + 1 : (k - 42) / 5 + 1);
            int normal = white ? R.drawable.ic_piano_key1 : R.drawable.ic_piano2;
            int pressed = white ? R.drawable.ic_piano_key1_selection : R.drawable.ic_piano2_selection;
            View key = activity.findViewById(res(id, "id"));
            // Clearing past playbacks makes the count below measure only this touch.
            shadowOf(activity.soundPool).clearPlayed();
            touch(key, MotionEvent.ACTION_DOWN);
            // The key id is the failure message, naming the key that broke.
            assertEquals(id, 1, shadowOf(activity.soundPool).getResourcePlaybacks(res(note, "raw")).size());
            assertEquals(id, pressed, shadowOf(key.getBackground()).getCreatedFromResId());
            assertTrue(key.isPressed());
            // Each press must vibrate for 20 ms.
            assertEquals(20, shadowOf(vibrator).getMilliseconds());
            touch(key, MotionEvent.ACTION_UP);
            assertEquals(id, normal, shadowOf(key.getBackground()).getCreatedFromResId());
            assertFalse(key.isPressed());
        }
    }

    @Test
    public void seekBarScrollsKeyboardAndBackCloses() {
        HorizontalScrollView scroll = activity.findViewById(R.id.scrollView);
        ((SeekBar) activity.findViewById(R.id.seekBar)).setProgress(100);
        int screen = activity.getResources().getDisplayMetrics().widthPixels;
        // The expected offset treats progress as out of 400: progress 100 scrolls a quarter of the
        // range past one screen width, so content 4000 px wide on a 1080 px screen gives (4000 −
        // 1080) × 100 / 400 = 730.
        assertEquals((scroll.getChildAt(0).getWidth() - screen) * 100 / 400, scroll.getScrollX());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Recording asks for audio, then storage, then screen-capture consent (777); refusals stop it. */
    @Test
    public void recordAsksPermissionsThenConsent() {
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.startRecordFull).performClick();
        // Audio is requested first, under request code 22.
        assertEquals(22, shadow.getLastRequestedPermission().requestCode);
        // -1 is PERMISSION_DENIED; the refusal names the permission in a toast.
        activity.onRequestPermissionsResult(22, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{-1});
        assertEquals("No permission for android.permission.RECORD_AUDIO", ShadowToast.getTextOfLatestToast());
        // The grant goes on the application as well as into the result array, so any check the
        // activity makes later sees the permission held.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.onRequestPermissionsResult(22, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{0});
        // After audio, storage is requested under code 23.
        assertEquals(23, shadow.getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(23, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        // With both granted, the consent screen is started for a result under code 777.
        assertEquals(777, shadow.getNextStartedActivityForResult().requestCode);
        // Storage granted already: granting audio goes straight on to the consent.
        activity.onRequestPermissionsResult(22, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{0});
        assertEquals(777, shadow.getNextStartedActivityForResult().requestCode);
        // Refused consent: nothing records.
        activity.onActivityResult(777, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isRecording);
        assertTrue(shadowOf(app).getNextStartedService() == null);
    }

    /** Consent given: runs the recorder's service as the system would and returns it. */
    private ServiceController<ScreenRecordService> record(Intent consent) {
        // The consent intent is handed over as the system would return it with RESULT_OK.
        activity.onActivityResult(777, Activity.RESULT_OK, consent);
        assertTrue(activity.isRecording);
        assertNotNull(activity.recordingDotImage.getAnimation());
        // Moving the clock 65 s and running the timer once shows "1:05", minutes unpadded and
        // seconds padded to two digits.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(65));
        activity.timerRunnable.run();
        assertEquals("1:05", ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());
        // The time text re-posts itself with no delay; stop it so the looper can idle.
        activity.timerHandler.removeCallbacks(activity.timerRunnable);
        Intent started = shadowOf(app).getNextStartedService();
        assertTrue(started.getStringExtra("fileName").startsWith("PlayPiano"));
        // Building the service from the intent the activity started, then create and startCommand
        // with start id 1, runs the recorder as the system would.
        return Robolectric.buildService(ScreenRecordService.class, started).create().startCommand(0, 1);
    }

    /** Recording from Android Q on: a MediaStore video row, the file Movies/Piano Tunes/<name>.mp4; stop reports success. */
    @Test
    public void recordsIntoMediaStoreAndStops() throws IOException {
        // An empty store makes the inserted video the first row, id 1, which is the Uri checked
        // next.
        MediaStoreProvider.install(app, Collections.emptyList());
        ServiceController<ScreenRecordService> service = record(new Intent());
        assertEquals(Uri.parse("content://media/external/video/media/1"), activity.outputUri);
        ShadowContentResolver.InsertStatement insert = shadowOf(activity.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        assertEquals("Movies/Piano Tunes", insert.getContentValues().getAsString(MediaStore.Video.Media.RELATIVE_PATH));
        String name = insert.getContentValues().getAsString(MediaStore.Video.Media.DISPLAY_NAME);
        assertTrue(name.startsWith("PlayPiano"));
        File video = new File(Environment.getExternalStorageDirectory(), "Movies/Piano Tunes/" + name + ".mp4");
        // Bytes 4 to 7 of an MP4 file hold the "ftyp" box type, so the file has a real container
        // header.
        assertEquals("ftyp", new String(Files.readAllBytes(video.toPath()), 4, 4));
        assertTrue(activity.screenRecorder.isBusyRecording());

        activity.findViewById(R.id.stopRecordFull).performClick();
        // Stopping resets the time text to "00:00", a different format from the running "1:05".
        assertEquals("00:00", ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());
        assertNotNull(shadowOf(app).getNextStoppedService());
        // The success toast is checked only after the service is destroyed.
        service.destroy();
        assertEquals("Music Rec Successfully!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.screenRecorder.isBusyRecording());
    }

    /** Recording before Q: <external>/<app_name>/Piano Tunes/PlayPiano<date>.mp4; leaving stops it. */
    @Test
    public void recordsIntoAppFolderBeforeQAndLeavingStops() {
        // 28 is below Q, so the app-folder path is taken.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        File folder = new File(Environment.getExternalStorageDirectory(), "Music World/Piano Tunes");
        ServiceController<ScreenRecordService> service = record(new Intent());
        File[] files = folder.listFiles();
        assertEquals(1, files.length);
        // The name is PlayPiano, a four-digit field, then five two-digit fields each preceded by a
        // dash.
        assertTrue(files[0].getName().matches("PlayPiano\\d{4}(-\\d\\d){5}\\.mp4"));
        // Pausing the activity stops recording and its service.
        controller.pause();
        assertFalse(activity.isRecording);
        assertNotNull(shadowOf(app).getNextStoppedService());
        service.destroy();
        // After the service ends, the finished file is the only path handed to the media scanner.
        assertArrayEquals(new String[]{files[0].getPath()}, ShadowMediaScannerConnection.getSavedPaths().toArray());
    }

    /** A recorder error shows its message: 38 (settings) and any other code. */
    @Test
    public void recorderErrorsShowTheirMessage() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        // A null consent intent leads to the unsupported-device message; the looper is idled so
        // any posted toast is shown first.
        record(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sorry!, this service is not supported on your device", ShadowToast.getTextOfLatestToast());
        // The folder cannot be made when a file holds its parent's name: the output is unwritable.
        File parent = new File(Environment.getExternalStorageDirectory(), "Music World");
        // Music World is replaced by a plain file, so the Piano Tunes folder inside it cannot be
        // created.
        deleteTree(parent);
        assertTrue(writeFile(parent));
        record(new Intent());
        assertEquals("Some settings are not supported by your device", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.screenRecorder.isBusyRecording());
    }

    private static void deleteTree(File file) {
        // listFiles returns null for a plain file or a missing path, which ends the recursion;
        // children go first because File.delete fails on a non-empty folder.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    private static boolean writeFile(File file) {
        // Returns false when the file already exists or creation throws.
        try {
            return file.createNewFile();
        } catch (java.io.IOException e) {
            return false;
        }
    }
}
