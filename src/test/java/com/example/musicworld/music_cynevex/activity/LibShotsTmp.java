package com.example.musicworld.music_cynevex.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import app.mediastore.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LibShotsTmp {
    @Test
    public void shots() throws Exception {
        MediaStoreProvider.install(RuntimeEnvironment.getApplication(), new File(getClass().getResource("/library-songs.txt").toURI()));
        VirtualDJ_AddSongsActivity a = Robolectric.buildActivity(VirtualDJ_AddSongsActivity.class).setup().get();
        for (int t = 0; t < 5; t++) {
            a.viewPager.setCurrentItem(t);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            save(a.getWindow().getDecorView(), "tab" + t);
        }
        VirtualDJ_SearchLibraryActivity s = Robolectric.buildActivity(VirtualDJ_SearchLibraryActivity.class).setup().get();
        s.searchText.setText("blue");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        save(s.getWindow().getDecorView(), "search");
        VirtualDJ_AlbumActivity al = Robolectric.buildActivity(VirtualDJ_AlbumActivity.class, new Intent().putExtra("albumId", 1L)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        save(al.getWindow().getDecorView(), "album");
        VirtualDJ_BaseActivity.showAddToPlaylistDialog(al, al.songs.get(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog d = ShadowDialog.getLatestDialog();
        save(d.getWindow().getDecorView(), "addto");
    }

    static void save(View view, String name) throws Exception {
        if (view.getWidth() == 0) { System.out.println("zero " + name); return; }
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("/tmp/libshot-" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }
}
