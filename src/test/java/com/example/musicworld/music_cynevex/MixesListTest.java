/*
 * Tests the recorded-mixes list against real files in the app's external cache dir. Before each
 * test, two mp3 files with different modification times and one text file are created, then
 * VirtualDJ_RecordActivity is opened and its main looper runs for 100 ms. Rows are read through
 * the RecyclerView's view holders to check the newest-first order, name filtering, play and pause,
 * sharing through a content uri, renaming on disk and its failure case, and a row for a file whose
 * metadata can't be read.
 */
package com.example.musicworld.music_cynevex;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.musicworld.music_cynevex.activity.VirtualDJ_RecordActivity;
import com.nhmedia.djmusicplayer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MixesListTest {
    private File older, newer;
    private VirtualDJ_RecordActivity list;

    @Before
    public void mixes() throws Exception {
        // FileProvider keeps each authority's folders in a static map, and each test has folders of its own.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, so it is made accessible and then read with a null
        // instance.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // Every data source reports a 10000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        File cache = RuntimeEnvironment.getApplication().getExternalCacheDir();
        older = new File(cache, "Party Mix.mp3");
        newer = new File(cache, "Music World 2024_05_01 09_00_00.mp3");
        // notes.txt must be left out: the list holds only the two mp3 files.
        assertTrue(older.createNewFile() && newer.createNewFile() && new File(cache, "notes.txt").createNewFile());
        // The newer file gets the later modification time, which sets the newest-first order:
        // newer is row 0 and older is row 1.
        assertTrue(older.setLastModified(1000000L) && newer.setLastModified(2000000L));
        list = Robolectric.buildActivity(VirtualDJ_RecordActivity.class).setup().get();
        // Gives the list's posted work on the main looper 100 ms to finish, so its rows exist
        // before any test reads them.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    View row(int position, int id) {
        View item = list.recyclerView.findViewHolderForAdapterPosition(position).itemView;
        // An id of 0 means the whole row view; any other id is looked up inside the row.
        return id == 0 ? item : item.findViewById(id);
    }

    @Test
    public void listsTheMp3MixesNewestFirstAndFiltersByName() {
        // allPaths is static and holds both mp3 paths, newest first, with the text file left out.
        assertEquals(Arrays.asList(newer.getAbsolutePath(), older.getAbsolutePath()), VirtualDJ_RecordActivity.allPaths);
        // Lower-case "party" still matches "Party Mix", so the filter ignores case.
        list.searchField.setText("party");
        idle();
        assertEquals(1, list.adapter.getItemCount());
        assertEquals(older.getAbsolutePath(), list.filteredPaths.get(0));
        // opened without the mixer's TAG, a row tap hands nothing back
        row(0, 0).performClick();
        assertFalse(list.isFinishing());
        list.searchField.setText("");
        idle();
        assertEquals(2, list.adapter.getItemCount());
    }

    @Test
    public void playsPausesAndSharesAMix() {
        // Row 1 is "Party Mix". Playing it swaps its play button for the pause button, and pausing
        // swaps them back.
        row(1, R.id.iv_play_pause_mixes).performClick();
        idle();
        assertTrue(list.player.isPlaying());
        assertEquals(View.VISIBLE, row(1, R.id.iv_pause_record).getVisibility());
        row(1, R.id.iv_pause_record).performClick();
        idle();
        assertFalse(list.player.isPlaying());
        assertEquals(View.VISIBLE, row(1, R.id.iv_play_pause_mixes).getVisibility());

        row(0, R.id.iv_share_recording).performClick();
        Intent chooser = shadowOf(list).getNextStartedActivity();
        // The share goes through a chooser. Its inner intent's EXTRA_STREAM is a content uri under
        // the app's provider authority, ending in the name of row 0's file.
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.nhmedia.djmusicplayer.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith(newer.getName()));
    }

    @Test
    public void renameMovesTheFileAndKeepsMp3() {
        row(1, R.id.iv_edit_mixes_name).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.et_name);
        // The dialog opens with the name without its .mp3, and saving adds .mp3 back before moving
        // the file.
        assertEquals("Party Mix", name.getText().toString());
        name.setText("Club Night");
        dialog.findViewById(R.id.tv_save).performClick();
        File renamed = new File(older.getParentFile(), "Club Night.mp3");
        assertTrue(renamed.exists());
        assertFalse(older.exists());
        // The adapter keeps the row at position 1 and points it at the renamed file.
        assertEquals(renamed.getAbsolutePath(), list.adapter.paths.get(1));
        assertFalse(dialog.isShowing());

        // the other mix's name is taken: nothing is overwritten and the row keeps its file
        idle();
        row(1, R.id.iv_edit_mixes_name).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("Music World 2024_05_01 09_00_00");
        dialog.findViewById(R.id.tv_save).performClick();
        // Renaming onto the other mix's name fails with a toast, leaving both files and the row's
        // path unchanged.
        assertEquals("Rename Failed", ShadowToast.getTextOfLatestToast());
        assertTrue(renamed.exists() && newer.exists());
        assertEquals(renamed.getAbsolutePath(), list.adapter.paths.get(1));
    }

    /** A mix whose file can't be read is still listed, with no duration. */
    @Test
    public void anUnreadableMixIsListedWithoutADuration() {
        // The retriever is made to throw for the older file's path. A new activity is built after
        // that, so its loading runs into the exception.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(older.getAbsolutePath()), new IllegalArgumentException());
        list = Robolectric.buildActivity(VirtualDJ_RecordActivity.class).setup().get();
        idle();
        // Row 1, the unreadable mix, is still listed, with an empty duration.
        assertEquals("", ((TextView) row(1, R.id.tv_mixes_duration)).getText().toString());
    }
}
