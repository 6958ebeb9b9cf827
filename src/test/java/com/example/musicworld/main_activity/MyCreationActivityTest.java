/*
 * These tests cover the creations screen and its two tabs. The piano tab lists mp4 recordings from
 * Movies/Piano Tunes on external storage. The mixer tab lists mp3 files found under the external
 * cache dir into the static VirtualDJ_RecordActivity.allPaths and plays them through the static
 * MixesFragment.player. setUp clears the statics that would otherwise carry state from one test to
 * the next. row() forces a layout so that list items exist and can be clicked.
 */
package com.example.musicworld.main_activity;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.mixlist.MixesFragment;
import app.mixlist.PianoFragment;
import app.preferences.PrefsManager;

import com.example.musicworld.music_cynevex.activity.VirtualDJ_RecordActivity;
import com.example.musicworld.music_piano.activity.ViewRecordActivity;
import com.nhmedia.djmusicplayer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyCreationActivityTest {

    @Before
    public void setUp() throws Exception {
        // PrefsManager is a static singleton; nulling it makes getInstance build a new one bound
        // to this test's application.
        PrefsManager.instance = null;
        // FileProvider keeps each authority's folders in a static map, and each test has folders of its own.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // sCache is private, so reflection is the only way to reach and clear it. After clearing,
        // the provider's paths are built again for this test's cache dir, and the share test's
        // content Uri resolves.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // The player is a static shared by all fragments; resetting it means the player assertions
        // only ever see players made in the current test.
        MixesFragment.player = null;
        // Each data source is given a 10-second duration so the shadow player can be prepared and
        // started.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    /**
     * The helper creates the parent folders and an empty file, then sets the file's modified time
     * in milliseconds. The mixer tab sorts by that time.
     */
    private static File file(File dir, String name, long modified) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        f.createNewFile();
        f.setLastModified(modified);
        return f;
    }

    /**
     * Finds the first fragment of the given type that the activity's fragment manager holds, and
     * fails with the type in the message when none is there.
     */
    private static <T extends Fragment> T page(MyCreationActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type);
    }

    /**
     * A RecyclerView has no items until it is measured and laid out. Forcing an 480×800 layout
     * binds the visible positions; without it findViewHolderForAdapterPosition returns null. The
     * helper is called again after each click because the adapter may rebind the row.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void tabsReopenOnTheLastOneAndBackCloses() {
        PrefsManager prefs = PrefsManager.getInstance(RuntimeEnvironment.getApplication());
        // commit writes synchronously, so page 1 is stored before the activity reads it at setup.
        prefs.preferences.edit().putInt(prefs.lastPageKey, 1).commit();
        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertEquals("PIANO", activity.tabLayout.getTabAt(0).getText().toString());
        assertEquals("DJ MIXER", activity.tabLayout.getTabAt(1).getText().toString());
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(1, activity.tabLayout.getSelectedTabPosition());
        activity.tabLayout.getTabAt(0).select();
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals(0, prefs.preferences.getInt(prefs.lastPageKey, -1));
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pianoTabListsMp4RecordingsRefreshesAndOpensTheViewer() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Movies/Piano Tunes");
        file(folder, "PlayPiano1.mp4", 1000);
        // A non-mp4 file placed in the folder must be deleted when the piano tab loads.
        File stray = file(folder, "notes.txt", 1000);
        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        PianoFragment piano = page(activity, PianoFragment.class);
        assertFalse(stray.exists());
        assertEquals(1, piano.adapter.getItemCount());
        // The empty text is hidden while at least one recording is listed.
        assertEquals(View.GONE, piano.emptyView.getVisibility());

        file(folder, "PlayPiano2.mp4", 2000);
        SwipeRefreshLayout refresh = piano.getView().findViewById(R.id.swiperefresh);
        // The refresh listener is the layout's private mListener. Calling onRefresh on it directly
        // stands for a swipe, and the tab must pick up the new file and stop the spinner.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        assertEquals(2, piano.adapter.getItemCount());
        assertFalse(refresh.isRefreshing());

        // Clicking the row at position 1 must open the viewer with that position in the "Position"
        // extra.
        row(piano.recyclerView, 1).findViewById(R.id.rl_main).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewRecordActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("Position", -1));
    }

    @Test
    public void pianoTabRefreshedWithNoRecordingsShowsTheEmptyText() throws Exception {
        File mp4 = file(new File(Environment.getExternalStorageDirectory(), "Movies/Piano Tunes"), "PlayPiano1.mp4", 1000);
        PianoFragment piano = page(Robolectric.buildActivity(MyCreationActivity.class).setup().get(), PianoFragment.class);
        // Deleting the only recording after the tab has loaded, then refreshing, must empty the
        // list and show the empty text.
        assertTrue(mp4.delete());
        piano.onRefresh();
        assertEquals(0, piano.adapter.getItemCount());
        assertEquals(View.VISIBLE, piano.emptyView.getVisibility());
    }

    @Test
    public void mixerTabListsOnlyMp3sNewestFirst() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getExternalCacheDir();
        // The modified times are old 1,000,000, new 3,000,000 in a subfolder, and mid 2,000,000.
        // The wav file is newest, but it is not an mp3.
        file(cache, "old.mp3", 1000000);
        file(new File(cache, "sub"), "new.mp3", 3000000);
        file(cache, "mid.mp3", 2000000);
        file(cache, "beat.wav", 4000000);
        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        MixesFragment mixes = page(activity, MixesFragment.class);
        String[] names = new String[VirtualDJ_RecordActivity.allPaths.size()];
        for (int i = 0; i < names.length; i++) names[i] = new File(VirtualDJ_RecordActivity.allPaths.get(i)).getName();
        // The expected order is newest first by modified time, so new (3,000,000), mid
        // (2,000,000), old (1,000,000). The subfolder file being included shows the search goes
        // into subfolders, and the wav is left out.
        assertEquals(Arrays.asList("new.mp3", "mid.mp3", "old.mp3"), Arrays.asList(names));
        assertEquals(View.GONE, mixes.noMixesView.getVisibility());
    }

    @Test
    public void mixerTabPlaysLoopsStopsSharesAndStopsOnLeaving() throws Exception {
        File mix = file(RuntimeEnvironment.getApplication().getExternalCacheDir(), "Music World mix.mp3", 1000);
        // A duration of 65,000 ms is 65 s, shown as "1:05".
        ShadowMediaMetadataRetriever.addMetadata(mix.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        ActivityController<MyCreationActivity> controller = Robolectric.buildActivity(MyCreationActivity.class).setup();
        MyCreationActivity activity = controller.get();
        RecyclerView list = page(activity, MixesFragment.class).recyclerView;
        View item = row(list, 0);
        assertEquals("Music World mix.mp3", ((TextView) item.findViewById(R.id.tv_mixes_name)).getText().toString());
        assertEquals("1:05", ((TextView) item.findViewById(R.id.tv_mixes_duration)).getText().toString());

        item.findViewById(R.id.iv_play_pause_mixes).performClick();
        // Running the main looper lets any posted prepare and start steps finish before the player
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MixesFragment.player.isPlaying() && MixesFragment.player.isLooping());
        // The row is fetched again because the adapter rebinds it once playback starts, showing
        // the pause button.
        item = row(list, 0);
        assertEquals(View.VISIBLE, item.findViewById(R.id.iv_pause_record).getVisibility());
        item.findViewById(R.id.iv_pause_record).performClick();
        assertFalse(MixesFragment.player.isPlaying());

        // Share must send a chooser whose wrapped intent streams a content Uri from the app's
        // FileProvider authority, not a file path.
        row(list, 0).findViewById(R.id.iv_share_recording).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri stream = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.nhmedia.djmusicplayer.provider", stream.getAuthority());

        row(list, 0).findViewById(R.id.iv_play_pause_mixes).performClick();
        MediaPlayer playing = MixesFragment.player;
        assertTrue(playing.isPlaying());
        // Pausing the activity must take a playing player out of STARTED.
        controller.pause();
        assertNotEquals(ShadowMediaPlayer.State.STARTED, shadowOf(playing).getState());
        // a player that never played is released on leaving too
        controller.resume();
        // This keeps the player current after resume, which this test never started, so its END
        // state can be checked after the next pause.
        MediaPlayer unused = MixesFragment.player;
        controller.pause();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(unused).getState());
    }
}
