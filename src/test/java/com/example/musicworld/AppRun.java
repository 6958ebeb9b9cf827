package com.example.musicworld;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import app.mediastore.MediaStoreProvider;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (not part of the test suite): runs the app under Robolectric from
 * its launcher, or from the activity named by -Dapp.start, with the stand-in media store filled
 * from the song list named by -Dapp.songs (and the remote settings of -Dmusicworld.firebase.json). It lets the main looper run, follows each activity
 * that is started, prints their names and saves a screenshot of each screen under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun {

    private static final int MAX_SCREENS = 12;

    @Test
    public void start() throws Exception {
        // Every media source reports 180000 ms, so players can prepare without real audio files.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180000, 0));
        // Robolectric starts a manifest's providers only when asked; app-open ads need this one.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.nhmedia.djmusicplayer.lifecycle-process");
        // Without -Dapp.songs, the media store is installed with no songs.
        String songs = System.getProperty("app.songs", "");
        if (songs.isEmpty()) {
            MediaStoreProvider.install(RuntimeEnvironment.getApplication(), Collections.emptyList());
        } else {
            MediaStoreProvider.install(RuntimeEnvironment.getApplication(), new File(songs));
        }
        File screens = new File("target/screens");
        screens.mkdirs();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                Class.forName(System.getProperty("app.start")));
        // The loop stops when a screen starts nothing further or after MAX_SCREENS, so screens
        // that start each other in a cycle still end.
        for (int i = 1; intent != null && i <= MAX_SCREENS; i++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            System.out.println("Started " + type.getName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Three seconds of looper time lets posted delays run before the shot, such as the
            // splash timer. The next started activity is read only after that.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            save(activity.getWindow().getDecorView(), new File(screens, i + "-" + type.getSimpleName() + ".png"));
            // The latest dialog may belong to an earlier screen, so it is saved only while it is
            // still showing.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                save(dialog.getWindow().getDecorView(), new File(screens, i + "-" + type.getSimpleName() + "-dialog.png"));
            }
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
    }

    private static void save(View view, File file) throws Exception {
        // A view that was never laid out has zero size, and a bitmap cannot be made from that, so
        // no file is written.
        if (view.getWidth() == 0 || view.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file);
    }
}
