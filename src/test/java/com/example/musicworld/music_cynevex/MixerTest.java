/*
 * Drives the DJ mixer screen under Robolectric, with the HostShadows player and equalizer standing
 * in for the host's. Before each test, the static deck flags are reset and a new
 * VirtualDJ_MainActivity is set up; its two decks, the static players array, load looping beat
 * resources. Tests press views through the touch, tap and click helpers, then check player state,
 * icons, texts, started services, dialogs and results handed between activities. Main-looper time
 * only moves when idle is called. The slip tests also poll a player from the test thread while
 * that deck's slip loop seeks from its own thread.
 */
package com.example.musicworld.music_cynevex;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import b.y.MusicUtils;

import com.example.musicworld.music_cynevex.activity.VirtualDJ_AddSongsActivity;
import com.example.musicworld.music_cynevex.activity.VirtualDJ_MainActivity;
import com.example.musicworld.music_cynevex.activity.VirtualDJ_RecordActivity;
import com.example.musicworld.music_cynevex.servicers.VirtualDJ_Notification;
import com.nhmedia.djmusicplayer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

import static com.example.musicworld.music_cynevex.activity.VirtualDJ_MainActivity.players;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HostShadows.SpeedPlayer.class, HostShadows.BandEqualizer.class})
public class MixerTest {
    // Kept so that newIntent, and the pause/stop/destroy in close or in a test, act on the same
    // activity instance.
    private ActivityController<VirtualDJ_MainActivity> controller;
    private VirtualDJ_MainActivity a;
    // Read right after setup, before idle gives the loading dialog time to close, so the first
    // test can check that it was shown and then dismissed.
    private boolean loadingShown;
    private Dialog loading;

    @Before
    public void open() {
        // Every data source reports a 10000 ms duration and no preparation delay, which is why a
        // loaded song's seek bar max is 10000.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        // These statics outlive the activity, so each test resets them to start from no picked
        // songs and deck 0.
        VirtualDJ_MainActivity.songAPicked = VirtualDJ_MainActivity.songBPicked = false;
        VirtualDJ_MainActivity.currentDeck = 0;
        controller = Robolectric.buildActivity(VirtualDJ_MainActivity.class).setup();
        a = controller.get();
        loading = ShadowDialog.getLatestDialog();
        loadingShown = loading.isShowing();
        // Two seconds of main-looper time, after which the loading dialog is gone, as the first
        // test checks.
        idle(2000);
    }

    @After
    public void close() {
        // Both slip flags are cleared before teardown, because a slip loop runs on its own thread
        // and keeps seeking its deck while its flag is set.
        a.slipActiveA = a.slipActiveB = false;
        // Some tests finish or destroy the activity themselves, so teardown runs only when it
        // hasn't been destroyed yet.
        if (!a.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    static void idle(long ms) {
        // Moves the main looper's clock forward by ms and runs every message due by then,
        // including delayed ones; idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    void touch(int id, int action, float x, float y) {
        // The arguments are down time, event time, action, x, y and meta state; both times are 0.
        a.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    void tap(int id) {
        touch(id, MotionEvent.ACTION_DOWN, 1, 1);
    }

    void click(int id) {
        // performClick is true only when the view has a click listener, so the assertion also
        // proves that one is attached.
        assertTrue(a.findViewById(id).performClick());
    }

    String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int icon(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /** Lets the deck's slip loop (on its own thread) seek back before the slip point, for up to 3 s. */
    static void waitForJumpBack(MediaPlayer deck, int slipPoint) throws InterruptedException {
        // This waits on wall-clock time, since the seek comes from another thread. Each round
        // idles the main looper so the seek's completion posted there can run, and the loop stops
        // as soon as the position falls below slipPoint.
        long end = System.currentTimeMillis() + 3000;
        while (deck.getCurrentPosition() >= slipPoint && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    void playDeckA() {
        // A down then an up on the platter starts deck A, as the first test checks.
        touch(R.id.rl_diskA, MotionEvent.ACTION_DOWN, 1, 1);
        touch(R.id.rl_diskA, MotionEvent.ACTION_UP, 1, 1);
    }

    /** The deck's add button, then the library's answer. */
    ShadowActivity.IntentForResult pickSong(int addButton, String path, String name) {
        tap(addButton);
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        // Feeds the activity a RESULT_OK carrying the extras the deck reads: path, name and album
        // art uri.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("selected_music_path", path)
                .putExtra("selected_music_name", name).putExtra("selected_music_album", "content://media/external/audio/albumart/7"));
        return started;
    }

    Intent nextService() {
        // Takes the next started service off the queue, so successive calls see successive start
        // requests.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    @Test
    public void opensWithLoadingThenPlaysAndPausesTheBeats() {
        assertTrue(loadingShown);
        assertFalse(loading.isShowing());
        assertEquals(R.raw.record1_beat, shadowOf(players[0]).getSourceResId());
        assertEquals(R.raw.record2_beat, shadowOf(players[1]).getSourceResId());
        assertTrue(players[0].isLooping());
        playDeckA();
        assertTrue(players[0].isPlaying());
        // Starting a deck also starts the notification service, with "start" in start_service.
        Intent start = nextService();
        assertEquals("start", start.getStringExtra("start_service"));

        tap(R.id.iv_play_musicA);
        // The play button toggles: the first tap pauses the playing deck, shows the play icon and
        // asks the service to update.
        assertFalse(players[0].isPlaying());
        assertEquals(R.drawable.ic_play, icon(VirtualDJ_MainActivity.playImageA));
        assertEquals(View.VISIBLE, VirtualDJ_MainActivity.bgAnimImageA.getVisibility());
        assertEquals("update", nextService().getStringExtra("update_service"));

        tap(R.id.iv_play_musicA);
        assertTrue(players[0].isPlaying());
        assertEquals(R.drawable.ic_pause, icon(VirtualDJ_MainActivity.playImageA));
        assertSame(VirtualDJ_MainActivity.rotateAnimA, VirtualDJ_MainActivity.diskLayoutA.getAnimation());
        assertTrue(VirtualDJ_MainActivity.handleImageA.getAnimation() != null);

        // Built from the mixer's own start intent, so the notification text reflects what each
        // deck is doing: A playing, B paused.
        Robolectric.buildService(VirtualDJ_Notification.class, start).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("A: Beat A (playing)", shadowOf(n).getContentTitle().toString());
        assertEquals("B: Beat B (paused)", shadowOf(n).getContentText().toString());
    }

    /** Tapping the notification goes back to the running mixer (not a new one), so its decks play on. */
    @Test
    public void notificationReturnsToTheRunningMixer() throws Exception {
        playDeckA();
        Robolectric.buildService(VirtualDJ_Notification.class, nextService()).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(nm).getAllNotifications().get(0).contentIntent.send();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VirtualDJ_MainActivity.class.getName(), open.getComponent().getClassName());
        int reuse = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        // Masking with both flags checks that CLEAR_TOP and SINGLE_TOP are both set, with any
        // other flags ignored.
        assertEquals(reuse, open.getFlags() & reuse);
        // Delivering the intent to the existing controller stands in for the system reusing the
        // running activity, so deck A must still be playing.
        controller.newIntent(open);
        assertTrue(players[0].isPlaying());
    }

    @Test
    public void addButtonOpensTheLibraryAndLoadsThePickedSong() {
        ShadowActivity.IntentForResult started = pickSong(R.id.iv_add_musicB, "/music/song.mp3", "Song");
        assertEquals(VirtualDJ_AddSongsActivity.class.getName(), started.intent.getComponent().getClassName());
        // The library is opened with request code 1.
        assertEquals(1, started.requestCode);
        assertEquals("Song", VirtualDJ_MainActivity.titleB.getText().toString());
        assertEquals("Song", text(R.id.tv_musicBBBB));
        assertEquals(DataSource.toDataSource("/music/song.mp3"), shadowOf(players[1]).getDataSource());
        assertEquals(10000, a.diskSeekB.getMax());
        // Loading a song on deck B leaves deck A's beat in place.
        assertEquals(R.raw.record1_beat, shadowOf(players[0]).getSourceResId());
    }

    @Test
    public void deckControlsDriveTheDeck() {
        // scratching: holding the platter pauses; four clockwise moves seek 800 ms on; release plays
        touch(R.id.rl_diskA, MotionEvent.ACTION_DOWN, 0, -50);
        assertFalse(players[0].isPlaying());
        int before = players[0].getCurrentPosition();
        for (int i = 1; i <= 4; i++) {
            // The finger moves right along y = -50, from x = 0 to 10, 20, 30 and 40; with four
            // moves seeking 800 ms in all, each move comes to 200 ms.
            touch(R.id.rl_diskA, MotionEvent.ACTION_MOVE, 10 * i, -50);
        }
        // Runs the seek completions posted to the main looper so that the new position can be
        // read.
        idle(0);
        assertEquals(before + 800, players[0].getCurrentPosition());
        touch(R.id.rl_diskA, MotionEvent.ACTION_UP, 40, -50);
        assertTrue(players[0].isPlaying());

        a.speedSeekA.setProgress(100);
        // Progress 100 must give a speed of 1.5, read back through the HostShadows player, which
        // keeps the last params set.
        assertEquals(1.5f, players[0].getPlaybackParams().getSpeed(), 1e-4);
        a.volumeSeekA.setProgress(a.maxVolume);
        // Full deck volume still gives 0.5 on the left channel. That matches deck A's share of 1 -
        // progress/100 in the crossfader test, at a crossfader progress of 50.
        assertEquals(0.5f, shadowOf(players[0]).getLeftVolume(), 1e-4);

        tap(R.id.iv_equalizer);
        // The equalizer panel and the other-sound panel each take the platter's place, and opening
        // one hides the other.
        assertEquals(View.VISIBLE, a.equalizerLayout.getVisibility());
        assertEquals(View.GONE, a.diskContainer.getVisibility());
        tap(R.id.iv_other_sound);
        assertEquals(View.VISIBLE, a.otherSoundLayout.getVisibility());
        assertEquals(View.GONE, a.equalizerLayout.getVisibility());
        tap(R.id.vi_soundY_3);
        // The third Y sound pad toggles soundPlayers[8] on, then off again.
        assertTrue(VirtualDJ_MainActivity.soundPlayers[8].isPlaying());
        tap(R.id.vi_soundY_3);
        assertFalse(VirtualDJ_MainActivity.soundPlayers[8].isPlaying());
        tap(R.id.iv_other_sound);
        assertEquals(View.VISIBLE, a.diskContainer.getVisibility());

        // Deck A is paused before its new song is loaded.
        tap(R.id.iv_play_musicA);
        pickSong(R.id.iv_add_musicA, "/music/a.mp3", "A");
        SeekBar track = a.diskSeekA;
        // The listener is called directly with fromUser true; setProgress would report false, and
        // the deck seeks to 4000 ms.
        shadowOf(track).getOnSeekBarChangeListener().onProgressChanged(track, 4000, true);
        idle(0);
        assertEquals(4000, players[0].getCurrentPosition());
        a.equalizerSeekBarsA[1].setProgress(2000);
        // The equalizer seek bar maps to the band level as progress - 1500, so 2000 gives 500 and
        // 1500 gives 0, inside the shadow's -1500 to 1500 range.
        assertEquals(500, a.equalizerA.getBandLevel((short) 1));
        // Reset sets band 0 to 300 and band 1 to 0, and moves band 1's seek bar back to 1500.
        tap(R.id.iv_reset_volumeA);
        assertEquals(300, a.equalizerA.getBandLevel((short) 0));
        assertEquals(0, a.equalizerA.getBandLevel((short) 1));
        assertEquals(1500, a.equalizerSeekBarsA[1].getProgress());
    }

    @Test
    public void cueIsSetThenJumpedToAndClearModeRemovesIt() {
        playDeckA();
        idle(3000);
        click(R.id.lr_breakpoint_X1);
        // The cue's position in ms is kept as text in a hidden view, and its formatted form is
        // shown in a second one.
        int cue = Integer.parseInt(text(R.id.tv_cuesbreakpoint_time_X1));
        assertTrue(cue >= 3000);
        assertEquals(MusicUtils.formatDuration(cue), text(R.id.tv_cuesdisplay_time_X1));
        idle(2000);
        // Clicking a cue that is already set jumps back to it instead of storing a new one.
        click(R.id.lr_breakpoint_X1);
        idle(0);
        assertEquals(cue, players[0].getCurrentPosition());

        click(R.id.iv_clearA);
        // Clear mode shows the close icon only beside cues that are set, so X1 has one and X2 does
        // not.
        assertTrue(a.clearSelectionA);
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_closeloop_X1).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.iv_closeloop_X2).getVisibility());
        click(R.id.lr_breakpoint_X2);
        // Clicking an empty cue while in clear mode stores nothing.
        assertEquals("", text(R.id.tv_cuesbreakpoint_time_X2));
        click(R.id.iv_closeloop_X1);
        // Closing a cue clears it, leaves clear mode and brings back that slot's label.
        assertEquals("", text(R.id.tv_cuesbreakpoint_time_X1));
        assertFalse(a.clearSelectionA);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_breakpoint_A1).getVisibility());
    }

    @Test
    public void slipLabelsStepTheLoopAndItJumpsBackByItsLength() throws Exception {
        playDeckA();
        idle(5000);
        // This label starts slip mode with a length of 1. Next doubles the length to 2, each prev
        // halves it, and "in" halves it too, so 2 → 1 → 1/2 → 1/4.
        click(R.id.tv_slipA3);
        int slipPoint = a.slipPositionA;
        assertTrue(a.slipActiveA);
        assertEquals("1", text(R.id.tv_current_sliptimeA));
        click(R.id.iv_nextA);
        assertEquals("2", text(R.id.tv_current_sliptimeA));
        click(R.id.iv_prevA);
        click(R.id.iv_prevA);
        click(R.id.tv_inA);
        assertEquals("1/4", text(R.id.tv_current_sliptimeA));
        idle(300);
        waitForJumpBack(players[0], slipPoint);
        // A length of 1/4 jumps back 250 ms from the slip point, so a length of 1 comes to 1000
        // ms, as the two-deck test also expects.
        assertEquals(slipPoint - 250, players[0].getCurrentPosition());
        // "out" ends slip mode.
        click(R.id.tv_outA);
        assertFalse(a.slipActiveA);

        // "in" below the shortest length turns slip mode off
        click(R.id.tv_slipA1);
        for (int i = 0; i < 4; i++) {
            // Starting from slipA1's length, four prevs reach 1/64, the shortest length.
            click(R.id.iv_prevA);
        }
        assertEquals("1/64", text(R.id.tv_current_sliptimeA));
        click(R.id.tv_inA);
        assertFalse(a.slipActiveA);
    }

    /** Deck B's slip loop runs while deck A's does. */
    @Test
    public void bothDecksSlipAtOnce() throws Exception {
        playDeckA();
        touch(R.id.rl_diskB, MotionEvent.ACTION_DOWN, 1, 1);
        touch(R.id.rl_diskB, MotionEvent.ACTION_UP, 1, 1);
        idle(3000);
        click(R.id.tv_slipA3);
        // Deck B uses the same label position as deck A, a length of 1, so it jumps back 1000 ms
        // while deck A's loop keeps running.
        click(R.id.tv_slipB3);
        int slipPoint = a.slipPositionB;
        idle(1100);
        waitForJumpBack(players[1], slipPoint);
        assertEquals(slipPoint - 1000, players[1].getCurrentPosition());
    }

    @Test
    public void crossfaderSplitsTheVolumeBetweenTheDecks() {
        a.volumeSeekA.setProgress(a.maxVolume);
        a.volumeSeekB.setProgress(a.maxVolume);
        // At progress 25, deck A gets 1 - 25/100 = 0.75 and deck B gets 0.25; at 100, all of the
        // volume goes to B.
        a.bothDiskVolumeSeek.setProgress(25);
        assertEquals(0.75f, shadowOf(players[0]).getLeftVolume(), 1e-4);
        assertEquals(0.25f, shadowOf(players[1]).getRightVolume(), 1e-4);
        a.bothDiskVolumeSeek.setProgress(100);
        assertEquals(0f, shadowOf(players[0]).getLeftVolume(), 1e-4);
        assertEquals(1f, shadowOf(players[1]).getLeftVolume(), 1e-4);
    }

    @Test
    public void recordsAMixOnlyWhileADeckPlays() {
        tap(R.id.iv_recording);
        // With no deck playing, recording is refused with a toast.
        assertEquals("Start Playing a Song", ShadowToast.getTextOfLatestToast());
        assertFalse(a.recording);
        playDeckA();
        tap(R.id.iv_recording);
        assertTrue(a.recording);
        // The microphone must not be muted while recording.
        assertFalse(((AudioManager) a.getSystemService(Context.AUDIO_SERVICE)).isMicrophoneMute());
        String out = shadowOf(a.mediaRecorder).getOutputPath();
        // The recording goes into the external cache dir, named "Music World" plus a date and time
        // stamp, with an .mp3 extension.
        assertTrue(out, out.matches(a.getExternalCacheDir().getAbsolutePath()
                + "/Music World \\d{4}_\\d{2}_\\d{2} \\d{2}_\\d{2}_\\d{2}\\.mp3"));
        idle(3500);
        // After 3.5 s of looper time, the counter shows whole seconds only, "00:03".
        assertEquals("00:03", a.durationText.getText().toString());
        tap(R.id.iv_recording);
        assertFalse(a.recording);
        assertEquals("Recording Saved", ShadowToast.getTextOfLatestToast());
        // Stopping the recording saves it and hides the counter.
        assertEquals(View.GONE, a.durationText.getVisibility());

        // closing the mixer while recording stops and releases the recorder
        tap(R.id.iv_recording);
        MediaRecorder recorder = a.mediaRecorder;
        controller.pause().stop().destroy();
        // Destroying the activity while recording leaves the recorder released.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
    }

    @Test
    public void mixesButtonOpensTheListAndAPickedMixLoadsOnTheDeck() throws Exception {
        // The file is named in the recorder's output pattern and lies in the folder the list
        // scans.
        File mix = new File(a.getExternalCacheDir(), "Music World 2024_01_01 01_00_00.mp3");
        assertTrue(mix.createNewFile());
        click(R.id.iv_mixes_list);
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        // The TAG extra marks a list opened from the mixer; only then does a row tap hand the mix
        // back.
        assertEquals("MusicMixerActivity", started.intent.getStringExtra("TAG"));
        VirtualDJ_RecordActivity list = Robolectric.buildActivity(VirtualDJ_RecordActivity.class, started.intent).setup().get();
        idle(100);
        // Lets the list's main-looper work run so that row 0 exists before it is tapped.
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(list.isFinishing());
        // Passes the list's result back to the mixer, which loads the picked mix on deck A.
        shadowOf(a).receiveResult(started.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals(mix.getName(), VirtualDJ_MainActivity.titleA.getText().toString());
        assertEquals(DataSource.toDataSource(mix.getAbsolutePath()), shadowOf(players[0]).getDataSource());
    }

    @Test
    public void backAsksBeforeLeavingTheMixer() {
        // Back asks first; No closes the dialog and keeps the mixer open.
        click(R.id.iv_back);
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.tvNo).performClick();
        assertFalse(exit.isShowing());
        assertFalse(a.isFinishing());

        a.onBackPressed();
        exit = ShadowDialog.getLatestDialog();
        // Rate us on the exit dialog opens a different dialog.
        exit.findViewById(R.id.tv_rateUs).performClick();
        assertNotSame(exit, ShadowDialog.getLatestDialog());
        exit.findViewById(R.id.tvYes).performClick();
        // Yes finishes the mixer, clears players[0] and stops the notification service.
        assertTrue(a.isFinishing());
        assertNull(players[0]);
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(VirtualDJ_Notification.class.getName(), stopped.getComponent().getClassName());
    }
}
