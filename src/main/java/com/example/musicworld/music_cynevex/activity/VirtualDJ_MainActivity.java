/*
 * Runs a two-deck DJ mixer screen. Each deck has a looping MediaPlayer in the static players
 * array, a turntable view that scratches by touch, a position seek bar, speed and volume sliders,
 * an equalizer, eight cue pads and a slip loop, and twelve sample pads play short raw sounds.
 * onCreate shows a loading dialog, and two seconds later initViews binds the views, creates the
 * players with built-in beats and registers this activity as the click, touch and seek-bar
 * listener. A song chosen in the picker reaches onActivityResult for the deck in currentDeck,
 * which replaces that deck's player and equalizer and starts a thread that moves its seek bar. The
 * crossfader and the two deck volume sliders share one gain formula, and a recorder can capture
 * the mix into the external cache directory.
 */
package com.example.musicworld.music_cynevex.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.PlaybackParams;
import android.media.audiofx.Equalizer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import b.y.MusicUtils;

import c.c.a.a.ViewUtils;

import app.ads.AdHelper;
import app.cynevex.listeners.DeckOneSeekSyncTask;
import app.cynevex.listeners.DeckTwoSeekSyncTask;
import app.cynevex.listeners.DialogDismissClickListener;
import app.cynevex.listeners.ElapsedTimeCounter;
import app.cynevex.listeners.RateUsClickListener;
import app.cynevex.listeners.StopMixerConfirmClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.example.musicworld.music_cynevex.servicers.VirtualDJ_Notification;
import com.example.musicworld.music_cynevex.view.MySeekbar_Blue;
import com.example.musicworld.music_cynevex.view.MySeekbar_Orange;
import com.example.musicworld.music_cynevex.view.Seekbar_Custom;
import com.nhmedia.djmusicplayer.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Objects;

/**
 * The activity is its own click, touch and seek-bar listener, so onClick, onTouch and
 * onProgressChanged each branch on the view id. Deck A's views and players sit at index 0 and deck
 * B's at index 1, or in the first and second half of the paired id arrays.
 */
public class VirtualDJ_MainActivity extends VirtualDJ_BaseActivity implements View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {
    /**
     * These static view fields are assigned in initViews and point at the views of whichever
     * instance ran initViews last.
     */
    public static TextView titleA, titleB;
    public static ImageView handleImageA, handleImageB;
    public static ImageView playImageA, playImageB;
    public static RelativeLayout diskLayoutA, diskLayoutB;
    public static Animation rotateAnimA, rotateAnimB;
    /**
     * While a flag is false, tapping that deck's play button opens the song picker instead of
     * toggling playback. Picking a song or releasing the disk sets it true. Because it is static,
     * it keeps its value in later instances of the activity within the same process.
     */
    public static boolean songAPicked, songBPicked;
    /**
     * onResume starts each deck whose flag is set and then clears the flag, so each set flag
     * causes exactly one restart.
     */
    public static boolean[] deckPendingResume = new boolean[2];
    /**
     * Index 0 is deck A and index 1 is deck B. initViews fills both with a looping built-in beat,
     * onActivityResult swaps in a chosen song, and releasePlayers sets the slots back to null. The
     * array is static, so it outlives any one activity instance.
     */
    public static MediaPlayer[] players = new MediaPlayer[2];
    /**
     * Works like deckPendingResume, but for the twelve sample players in soundPlayers.
     */
    public static boolean[] samplePendingResume = new boolean[12];
    /**
     * One player per sample pad. Index i plays soundResIds[i] and answers the touch on
     * soundPadIds[i].
     */
    public static MediaPlayer[] soundPlayers = new MediaPlayer[12];
    /**
     * Names the deck that the next song-picker result goes to. onTouch sets it when it sends the
     * picker intent, and onActivityResult reads it when the result comes back.
     */
    public static int currentDeck;
    public static ImageView bgAnimImageA, bgAnimImageB;
    public static LottieAnimationView lottieDiskA, lottieDiskB;
    /**
     * Has 14 entries, the same count as loopLengthLabels, ordered from shortest to longest.
     */
    public int[] loopDurationsMs = {15, 30, 60, 125, 250, 500, 1000, 1500, 3000, 4500, 6000, 12000, 24000, 48000};
    public LinearLayout loopSoundLayout, slipContainerA, slipContainerB, equalizerLayout, cuesSoundLayout,
            otherSoundLayout;
    /**
     * prevAngle and touchAngle hold the last two finger angles in degrees. Both disks share them,
     * and ACTION_UP resets them to 0.
     */
    public double prevAngle = 0.0;
    /**
     * Counts deck A's cue pads whose close button is hidden. breakPointClick recomputes it after
     * each clear to decide whether clear mode should end.
     */
    public int clearedCountA = 0, clearedCountB = 0;
    public double touchAngle = 0.0;
    public ImageView mixesListButton, addMusicButtonA, addMusicButtonB, resetEqualizerButtonA, resetEqualizerButtonB,
            equalizerButton, cuesButton, loopButton, otherSoundButton, clearButtonA, clearButtonB, slipFlipA, slipFlipB;
    public CircleImageView thumbA, thumbB;
    public TextView titleAA, titleBB, titleAAA, titleBBB, titleAAAA, titleBBBB;
    public SeekBar diskSeekA, diskSeekB, bothDiskVolumeSeek;
    public MySeekbar_Blue volumeSeekA, speedSeekA;
    public MySeekbar_Orange volumeSeekB, speedSeekB;
    public Equalizer equalizerA;
    public Equalizer equalizerB;
    public Seekbar_Custom[] equalizerSeekBarsA;
    public Seekbar_Custom[] equalizerSeekBarsB;
    public int equalizerBandsA;
    public int equalizerBandsB;
    public int sessionIdA;
    public int sessionIdB;
    /**
     * Filled from loopLengthLabels in initViews. The slip controls call indexOf on it to step one
     * length shorter or longer from the text shown in slipTimeA or slipTimeB.
     */
    public ArrayList<String> loopLengthList = new ArrayList<>();
    /**
     * Loop lengths from shortest to longest. The slip preset labels and slipTimeA/slipTimeB show
     * these same strings, and selection is matched by string equality.
     */
    public String[] loopLengthLabels = {"1/64", "1/32", "1/16", "1/8", "1/4", "1/2", "1", "2", "4", "8", "16", "32", "64", "128"};
    public AudioManager audioManager;
    /**
     * The music stream's maximum volume index. volumeSeekA and volumeSeekB use it as their max,
     * and each gain formula divides by it to map a slider to 0..1.
     */
    public int maxVolume;
    /**
     * Marked volatile because the slip tasks started on AsyncTask.THREAD_POOL_EXECUTOR read these
     * flags while the UI thread changes them.
     */
    public volatile boolean slipActiveA = false;
    public volatile boolean slipActiveB = false;
    /**
     * The deck position in milliseconds at the moment slip was switched on. This is the point the
     * slip loop measures from.
     */
    public int slipPositionA = 0;
    public int slipPositionB = 0;
    public ImageView recordButton;
    public TextView durationText, slipTimeA, slipTimeB, outTextA, outTextB;
    /**
     * True between a successful mediaRecorder.start() and the matching stop. The record button,
     * the mixes-list button and onDestroy all use it to decide whether a recorder needs stopping.
     */
    public boolean recording = false;
    public MediaRecorder mediaRecorder;
    public int recordingMinutes;
    public CountDownTimer recordingTimer;
    /**
     * Starts at -1 and is put back to -1, with recordingMinutes reset to 0, each time a recording
     * stops, so every recording begins from the same counter state.
     */
    public int recordingSeconds = -1;
    public String selectedMusicPath;
    public RelativeLayout diskContainer;
    /**
     * While a deck's flag is true, its cue pads only show close buttons. Taps on them neither
     * record nor seek until clear mode ends.
     */
    public boolean clearSelectionA = false, clearSelectionB = false;
    /**
     * Indices 0 to 7 belong to deck A and 8 to 15 to deck B. The same index names the same cue pad
     * in closeLoopButtons, breakpointLayouts, breakpointLabels, breakpointTimes and
     * cueDisplayTimes.
     */
    public ImageView[] closeLoopButtons = new ImageView[16];
    public int[] closeLoopIds = {R.id.iv_closeloop_X1, R.id.iv_closeloop_X2, R.id.iv_closeloop_X3, R.id.iv_closeloop_X4,
            R.id.iv_closeloop_X5, R.id.iv_closeloop_X6, R.id.iv_closeloop_X7, R.id.iv_closeloop_X8,
            R.id.iv_closeloop_Y1, R.id.iv_closeloop_Y2, R.id.iv_closeloop_Y3, R.id.iv_closeloop_Y4,
            R.id.iv_closeloop_Y5, R.id.iv_closeloop_Y6, R.id.iv_closeloop_Y7, R.id.iv_closeloop_Y8};
    public RelativeLayout[] breakpointLayouts = new RelativeLayout[16];
    public int[] breakpointLayoutIds = {R.id.lr_breakpoint_X1, R.id.lr_breakpoint_X2, R.id.lr_breakpoint_X3, R.id.lr_breakpoint_X4,
            R.id.lr_breakpoint_X5, R.id.lr_breakpoint_X6, R.id.lr_breakpoint_X7, R.id.lr_breakpoint_X8,
            R.id.lr_breakpoint_Y1, R.id.lr_breakpoint_Y2, R.id.lr_breakpoint_Y3, R.id.lr_breakpoint_Y4,
            R.id.lr_breakpoint_Y5, R.id.lr_breakpoint_Y6, R.id.lr_breakpoint_Y7, R.id.lr_breakpoint_Y8};
    public TextView[] breakpointLabels = new TextView[16];
    public int[] breakpointLabelIds = {R.id.tv_breakpoint_A1, R.id.tv_breakpoint_A2, R.id.tv_breakpoint_A3, R.id.tv_breakpoint_A4,
            R.id.tv_breakpoint_A5, R.id.tv_breakpoint_A6, R.id.tv_breakpoint_A7, R.id.tv_breakpoint_A8,
            R.id.tv_breakpoint_B1, R.id.tv_breakpoint_B2, R.id.tv_breakpoint_B3, R.id.tv_breakpoint_B4,
            R.id.tv_breakpoint_B5, R.id.tv_breakpoint_B6, R.id.tv_breakpoint_B7, R.id.tv_breakpoint_B8};
    /**
     * Each view stores its pad's cue point as the raw position in milliseconds, written as text.
     * An empty string marks a pad with no cue, and a later tap parses the text back with
     * Integer.parseInt.
     */
    public TextView[] breakpointTimes = new TextView[16];
    public int[] breakpointTimeIds = {R.id.tv_cuesbreakpoint_time_X1, R.id.tv_cuesbreakpoint_time_X2, R.id.tv_cuesbreakpoint_time_X3,
            R.id.tv_cuesbreakpoint_time_X4, R.id.tv_cuesbreakpoint_time_X5, R.id.tv_cuesbreakpoint_time_X6,
            R.id.tv_cuesbreakpoint_time_X7, R.id.tv_cuesbreakpoint_time_X8, R.id.tv_breakpoint_timeB1,
            R.id.tv_breakpoint_timeB2, R.id.tv_breakpoint_timeB3, R.id.tv_breakpoint_timeB4, R.id.tv_breakpoint_timeB5,
            R.id.tv_breakpoint_timeB6, R.id.tv_breakpoint_timeB7, R.id.tv_breakpoint_timeB8};
    /**
     * The same cue point formatted for display by MusicUtils.formatDuration. It is shown in place
     * of breakpointTimes and cleared together with it.
     */
    public TextView[] cueDisplayTimes = new TextView[16];
    public int[] cueDisplayTimeIds = {R.id.tv_cuesdisplay_time_X1, R.id.tv_cuesdisplay_time_X2, R.id.tv_cuesdisplay_time_X3,
            R.id.tv_cuesdisplay_time_X4, R.id.tv_cuesdisplay_time_X5, R.id.tv_cuesdisplay_time_X6,
            R.id.tv_cuesdisplay_time_X7, R.id.tv_cuesdisplay_time_X8, R.id.tv_cuesdisplay_time_Y1,
            R.id.tv_cuesdisplay_time_Y2, R.id.tv_cuesdisplay_time_Y3, R.id.tv_cuesdisplay_time_Y4,
            R.id.tv_cuesdisplay_time_Y5, R.id.tv_cuesdisplay_time_Y6, R.id.tv_cuesdisplay_time_Y7,
            R.id.tv_cuesdisplay_time_Y8};
    /**
     * Slip preset labels, with 0 to 5 for deck A and 6 to 11 for deck B. Each label's text must
     * match an entry in loopLengthLabels for the highlight comparisons to work.
     */
    public TextView[] slipLabels = new TextView[12];
    public int[] slipLabelIds = {R.id.tv_slipA1, R.id.tv_slipA2, R.id.tv_slipA3, R.id.tv_slipA4, R.id.tv_slipA5, R.id.tv_slipA6,
            R.id.tv_slipB1, R.id.tv_slipB2, R.id.tv_slipB3, R.id.tv_slipB4, R.id.tv_slipB5, R.id.tv_slipB6};
    public final int[] soundPadIds = {R.id.vi_soundX_1, R.id.vi_soundX_2, R.id.vi_soundX_3, R.id.vi_soundX_4, R.id.vi_soundX_5,
            R.id.vi_soundX_6, R.id.vi_soundY_1, R.id.vi_soundY_2, R.id.vi_soundY_3, R.id.vi_soundY_4, R.id.vi_soundY_5,
            R.id.vi_soundY_6};
    public ImageView[] soundPadButtons = new ImageView[12];
    public final int[] soundResIds = {R.raw.your_dj, R.raw.clape_you_hands, R.raw.are_you_ready, R.raw.oh_yeah, R.raw.cut,
            R.raw.favourite_dj, R.raw.horn, R.raw.rock_the_house, R.raw.party, R.raw.kick, R.raw.sound_effect,
            R.raw.stop};
    /**
     * seekCounter spaces out scratch seeks in rotateDisk and is shared by both disks. activeDeck
     * is -1 until the first ACTION_MOVE on a disk sets it to 0 or 1, and only then does rotateDisk
     * index players with it.
     */
    public int seekCounter = 0, activeDeck = -1;
    /**
     * False until the first call to updateNotificationService. That call sends the start extra and
     * later calls send the update extra.
     */
    public boolean serviceStarted = false;
    public RelativeLayout[] diskLayouts = new RelativeLayout[2];
    public final int[] diskIds = {R.id.rl_diskA, R.id.rl_diskB};
    /**
     * The speed chosen on the slider. It is kept here so that releasing a scratched disk can
     * switch back from the 5.75 scratch speed to it.
     */
    public float speedA = 1.0F;
    public float speedB = 1.0F;
    /**
     * The built-in loop for each deck. It plays from initViews onward and is reloaded when a
     * chosen song cannot be prepared.
     */
    public int[] recordBeatIds = {R.raw.record1_beat, R.raw.record2_beat};
    /**
     * Five band slider ids per deck. The equalizer loops take band i's slider from index i, and
     * onProgressChanged matches a slider's id against them to find its band.
     */
    public final int[] equalizerLeftIds = {R.id.equilizerleft_1, R.id.equilizerleft_2, R.id.equilizerleft_3, R.id.equilizerleft_4,
            R.id.equilizerleft_5};
    public final int[] equalizerRightIds = {R.id.equilizerright_1, R.id.equilizerright_2, R.id.equilizerright_3, R.id.equilizerright_4,
            R.id.equilizerright_5};
    /**
     * Runs on its own thread and moves deck A's seek bar once a second until the position reaches
     * the duration or the deck's player is replaced or gone. Any exception, including one from a
     * released or nulled player, ends the loop quietly.
     */
    public Runnable positionUpdaterA = new Runnable() {
        @Override
        public void run() {
            int currentPosition;
            int duration;
            // Reads the duration once at start. If the deck gets a new song, this thread ends and
            // onActivityResult starts a fresh one for it.
            MediaPlayer player = players[0];
            currentPosition = players[0].getCurrentPosition();
            duration = players[0].getDuration();
            while (players[0] == player && currentPosition < duration) {
                try {
                    Thread.sleep(1000);
                    currentPosition = players[0].getCurrentPosition();
                    diskSeekA.setProgress(currentPosition);

                } catch (Exception e) {
                    return;
                }
            }
        }
    };
    /**
     * The deck B copy of positionUpdaterA. It watches players[1] and drives diskSeekB under the
     * same exit rules.
     */
    public Runnable positionUpdaterB = new Runnable() {
        @Override
        public void run() {
            int currentPosition;
            int duration;
            MediaPlayer player = players[1];
            currentPosition = players[1].getCurrentPosition();
            duration = players[1].getDuration();
            while (players[1] == player && currentPosition < duration) {
                try {
                    Thread.sleep(1000);
                    currentPosition = players[1].getCurrentPosition();
                    // Updating progress seekbar
                    diskSeekB.setProgress(currentPosition);

                } catch (Exception e) {
                    return;
                }
            }
        }
    };

    /**
     * Needs the activity's content view to be set already, since every field here comes from
     * findViewById. onCreate calls it two seconds after setContentView, so before that call all
     * these view fields and players are still unset.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void initViews(VirtualDJ_MainActivity virtualDJ_mainActivity) {
        ImageView backButton = virtualDJ_mainActivity.findViewById(R.id.iv_back);
        virtualDJ_mainActivity.diskSeekA = virtualDJ_mainActivity.findViewById(R.id.sb_diskA);
        virtualDJ_mainActivity.recordButton = virtualDJ_mainActivity.findViewById(R.id.iv_recording);
        virtualDJ_mainActivity.durationText = virtualDJ_mainActivity.findViewById(R.id.tv_duration);
        virtualDJ_mainActivity.mixesListButton = virtualDJ_mainActivity.findViewById(R.id.iv_mixes_list);
        virtualDJ_mainActivity.diskSeekB = virtualDJ_mainActivity.findViewById(R.id.sb_diskB);
        virtualDJ_mainActivity.diskContainer = virtualDJ_mainActivity.findViewById(R.id.rl_disk);
        virtualDJ_mainActivity.speedSeekA = virtualDJ_mainActivity.findViewById(R.id.vs_speedA);
        titleA = virtualDJ_mainActivity.findViewById(R.id.tv_musicA);
        diskLayoutA = virtualDJ_mainActivity.findViewById(R.id.rl_diskA);
        virtualDJ_mainActivity.thumbA = virtualDJ_mainActivity.findViewById(R.id.iv_thumbA);
        handleImageA = virtualDJ_mainActivity.findViewById(R.id.iv_handle1);
        titleB = virtualDJ_mainActivity.findViewById(R.id.tv_musicB);
        diskLayoutB = virtualDJ_mainActivity.findViewById(R.id.rl_diskB);
        virtualDJ_mainActivity.thumbB = virtualDJ_mainActivity.findViewById(R.id.iv_thumbB);
        virtualDJ_mainActivity.speedSeekB = virtualDJ_mainActivity.findViewById(R.id.vs_speedB);

        handleImageB = virtualDJ_mainActivity.findViewById(R.id.iv_handle2);
        for (int i = 0; i < virtualDJ_mainActivity.diskLayouts.length; i++) {
            virtualDJ_mainActivity.diskLayouts[i] = virtualDJ_mainActivity.findViewById(virtualDJ_mainActivity.diskIds[i]);
        }
        virtualDJ_mainActivity.equalizerLayout = virtualDJ_mainActivity.findViewById(R.id.ly_equalizer);
        virtualDJ_mainActivity.volumeSeekA = virtualDJ_mainActivity.findViewById(R.id.vs_volumeA);
        virtualDJ_mainActivity.titleAA = virtualDJ_mainActivity.findViewById(R.id.tv_musicAA);
        virtualDJ_mainActivity.equalizerSeekBarsA = new Seekbar_Custom[5];
        // Each deck has five band sliders here. onActivityResult later rebinds them to match the
        // number of bands the new equalizer reports.
        for (int j = 0; j < 5; j++) {
            virtualDJ_mainActivity.equalizerSeekBarsA[j] = virtualDJ_mainActivity.findViewById(virtualDJ_mainActivity.equalizerLeftIds[j]);
            virtualDJ_mainActivity.equalizerSeekBarsA[j].setOnSeekBarChangeListener(virtualDJ_mainActivity);
        }
        virtualDJ_mainActivity.volumeSeekB = virtualDJ_mainActivity.findViewById(R.id.vs_volumeB);
        virtualDJ_mainActivity.titleBB = virtualDJ_mainActivity.findViewById(R.id.tv_musicBB);
        virtualDJ_mainActivity.equalizerSeekBarsB = new Seekbar_Custom[5];
        for (int k = 0; k < 5; k++) {
            virtualDJ_mainActivity.equalizerSeekBarsB[k] = virtualDJ_mainActivity.findViewById(virtualDJ_mainActivity.equalizerRightIds[k]);
            virtualDJ_mainActivity.equalizerSeekBarsB[k].setOnSeekBarChangeListener(virtualDJ_mainActivity);
        }

        virtualDJ_mainActivity.loopSoundLayout = virtualDJ_mainActivity.findViewById(R.id.ly_loop_sound);

        virtualDJ_mainActivity.titleAAA = virtualDJ_mainActivity.findViewById(R.id.tv_musicAAA);
        virtualDJ_mainActivity.titleBBB = virtualDJ_mainActivity.findViewById(R.id.tv_musicBBB);
        ImageView previousA = virtualDJ_mainActivity.findViewById(R.id.iv_prevA);
        ImageView nextA = virtualDJ_mainActivity.findViewById(R.id.iv_nextA);
        ImageView previousB = virtualDJ_mainActivity.findViewById(R.id.iv_prevB);
        ImageView nextB = virtualDJ_mainActivity.findViewById(R.id.iv_nextB);
        virtualDJ_mainActivity.slipContainerA = virtualDJ_mainActivity.findViewById(R.id.ly_slip_continueA);
        virtualDJ_mainActivity.slipContainerB = virtualDJ_mainActivity.findViewById(R.id.ly_slip_continueB);
        virtualDJ_mainActivity.slipFlipA = virtualDJ_mainActivity.findViewById(R.id.iv_slip_flipA);
        virtualDJ_mainActivity.slipFlipB = virtualDJ_mainActivity.findViewById(R.id.iv_slip_flipB);
        virtualDJ_mainActivity.slipTimeA = virtualDJ_mainActivity.findViewById(R.id.tv_current_sliptimeA);
        virtualDJ_mainActivity.slipTimeB = virtualDJ_mainActivity.findViewById(R.id.tv_current_sliptimeB);
        // Only slip labels, cue pads, close-loop buttons and sample pads get listeners in these
        // loops. The deck buttons get touch listeners further down.
        for (int i2 = 0; i2 < virtualDJ_mainActivity.slipLabels.length; i2++) {
            virtualDJ_mainActivity.slipLabels[i2] = virtualDJ_mainActivity.findViewById(virtualDJ_mainActivity.slipLabelIds[i2]);
            virtualDJ_mainActivity.slipLabels[i2].setOnClickListener(virtualDJ_mainActivity);
        }
        TextView inTextA = virtualDJ_mainActivity.findViewById(R.id.tv_inA);
        TextView inTextB = virtualDJ_mainActivity.findViewById(R.id.tv_inB);
        virtualDJ_mainActivity.outTextA = virtualDJ_mainActivity.findViewById(R.id.tv_outA);
        virtualDJ_mainActivity.outTextB = virtualDJ_mainActivity.findViewById(R.id.tv_outB);
        virtualDJ_mainActivity.cuesSoundLayout = virtualDJ_mainActivity.findViewById(R.id.ly_cues_sound);
        virtualDJ_mainActivity.titleAAAA = virtualDJ_mainActivity.findViewById(R.id.tv_musicAAAA);
        virtualDJ_mainActivity.titleBBBB = virtualDJ_mainActivity.findViewById(R.id.tv_musicBBBB);
        virtualDJ_mainActivity.clearButtonA = virtualDJ_mainActivity.findViewById(R.id.iv_clearA);
        virtualDJ_mainActivity.clearButtonB = virtualDJ_mainActivity.findViewById(R.id.iv_clearB);
        for (int i3 = 0; i3 < virtualDJ_mainActivity.breakpointLayouts.length; i3++) {
            virtualDJ_mainActivity.breakpointLayouts[i3] = virtualDJ_mainActivity.findViewById(virtualDJ_mainActivity.breakpointLayoutIds[i3]);
            virtualDJ_mainActivity.breakpointLayouts[i3].setOnClickListener(virtualDJ_mainActivity);
        }
        for (int i4 = 0; i4 < virtualDJ_mainActivity.breakpointLabels.length; i4++) {
            virtualDJ_mainActivity.breakpointLabels[i4] = virtualDJ_mainActivity.findViewById(virtualDJ_mainActivity.breakpointLabelIds[i4]);
        }
        for (int i5 = 0; i5 < virtualDJ_mainActivity.breakpointTimes.length; i5++) {
            virtualDJ_mainActivity.breakpointTimes[i5] = virtualDJ_mainActivity.findViewById(virtualDJ_mainActivity.breakpointTimeIds[i5]);
        }
        for (int i6 = 0; i6 < virtualDJ_mainActivity.cueDisplayTimes.length; i6++) {
            virtualDJ_mainActivity.cueDisplayTimes[i6] = virtualDJ_mainActivity.findViewById(virtualDJ_mainActivity.cueDisplayTimeIds[i6]);
        }
        for (int i7 = 0; i7 < virtualDJ_mainActivity.closeLoopButtons.length; i7++) {
            virtualDJ_mainActivity.closeLoopButtons[i7] = virtualDJ_mainActivity.findViewById(virtualDJ_mainActivity.closeLoopIds[i7]);
            virtualDJ_mainActivity.closeLoopButtons[i7].setOnClickListener(virtualDJ_mainActivity);
        }
        virtualDJ_mainActivity.otherSoundLayout = virtualDJ_mainActivity.findViewById(R.id.ly_other_sound);
        // The sample pads use touch rather than click, so a sound starts on ACTION_DOWN instead of
        // waiting for the finger to lift.
        for (int i8 = 0; i8 < virtualDJ_mainActivity.soundPadButtons.length; i8++) {
            virtualDJ_mainActivity.soundPadButtons[i8] = virtualDJ_mainActivity.findViewById(virtualDJ_mainActivity.soundPadIds[i8]);
            virtualDJ_mainActivity.soundPadButtons[i8].setOnTouchListener(virtualDJ_mainActivity);
        }
        virtualDJ_mainActivity.equalizerButton = virtualDJ_mainActivity.findViewById(R.id.iv_equalizer);
        virtualDJ_mainActivity.cuesButton = virtualDJ_mainActivity.findViewById(R.id.iv_cues_sound);
        virtualDJ_mainActivity.loopButton = virtualDJ_mainActivity.findViewById(R.id.iv_loop_sound);
        virtualDJ_mainActivity.otherSoundButton = virtualDJ_mainActivity.findViewById(R.id.iv_other_sound);
        virtualDJ_mainActivity.addMusicButtonA = virtualDJ_mainActivity.findViewById(R.id.iv_add_musicA);
        bgAnimImageA = virtualDJ_mainActivity.findViewById(R.id.iv_animBackground_A);
        bgAnimImageB = virtualDJ_mainActivity.findViewById(R.id.iv_animBackground_B);

        lottieDiskA = virtualDJ_mainActivity.findViewById(R.id.anim_bluedout);
        lottieDiskB = virtualDJ_mainActivity.findViewById(R.id.anim_orangedout);

        playImageA = virtualDJ_mainActivity.findViewById(R.id.iv_play_musicA);
        virtualDJ_mainActivity.resetEqualizerButtonA = virtualDJ_mainActivity.findViewById(R.id.iv_reset_volumeA);
        virtualDJ_mainActivity.bothDiskVolumeSeek = virtualDJ_mainActivity.findViewById(R.id.sb_both_disk_volume);
        virtualDJ_mainActivity.resetEqualizerButtonB = virtualDJ_mainActivity.findViewById(R.id.iv_reset_volumeB);
        playImageB = virtualDJ_mainActivity.findViewById(R.id.iv_play_musicB);
        virtualDJ_mainActivity.addMusicButtonB = virtualDJ_mainActivity.findViewById(R.id.iv_add_musicB);

        // Stream 3 is the music stream, the same value as AudioManager.STREAM_MUSIC, so the
        // hardware volume keys change music volume on this screen.
        virtualDJ_mainActivity.setVolumeControlStream(3);
        // The players arrays are static, so players left over from an earlier instance are stopped
        // and released here before new ones take their slots.
        virtualDJ_mainActivity.releasePlayers();
        virtualDJ_mainActivity.loopLengthList.addAll(Arrays.asList(virtualDJ_mainActivity.loopLengthLabels));
        virtualDJ_mainActivity.audioManager = (AudioManager) virtualDJ_mainActivity.getSystemService(Context.AUDIO_SERVICE);
        virtualDJ_mainActivity.maxVolume = virtualDJ_mainActivity.audioManager.getStreamMaxVolume(3);
        // Builds one prepared player per sample pad. MediaPlayer.create returns an already
        // prepared player, so the first tap can call start() directly.
        int i9 = 0;
        while (true) {
            MediaPlayer[] mediaPlayerArr = soundPlayers;
            if (i9 >= mediaPlayerArr.length) {
                break;
            }
            mediaPlayerArr[i9] = MediaPlayer.create(virtualDJ_mainActivity, virtualDJ_mainActivity.soundResIds[i9]);
            soundPlayers[i9].setAudioStreamType(3);
            i9++;
        }
        Arrays.fill(samplePendingResume, false);
        int i10 = 0;
        while (true) {
            MediaPlayer[] mediaPlayerArr2 = players;
            if (i10 < mediaPlayerArr2.length) {
                // Each deck starts with its own looping beat, so the decks and the crossfader have
                // audio before any song is picked.
                mediaPlayerArr2[i10] = MediaPlayer.create(virtualDJ_mainActivity, virtualDJ_mainActivity.recordBeatIds[i10]);
                players[i10].setAudioStreamType(3);
                players[i10].setLooping(true);
                if (i10 == 0) {
                    virtualDJ_mainActivity.diskSeekA.setProgress(players[0].getDuration());
                } else {
                    virtualDJ_mainActivity.diskSeekB.setProgress(players[1].getDuration());
                }
                i10++;
            } else {
                Arrays.fill(deckPendingResume, false);
                // Each disk gets its own Animation object, so togglePlayback can cancel one disk's
                // spin without touching the other's.
                rotateAnimA = AnimationUtils.loadAnimation(virtualDJ_mainActivity, R.anim.rotate_disk_anim);
                rotateAnimB = AnimationUtils.loadAnimation(virtualDJ_mainActivity, R.anim.rotate_disk_anim);
                // Selected state lets titles scroll when their layout uses marquee ellipsizing.
                // Each deck shows its title in four places.
                titleA.setSelected(true);
                virtualDJ_mainActivity.titleAA.setSelected(true);
                virtualDJ_mainActivity.titleAAA.setSelected(true);
                virtualDJ_mainActivity.titleAAAA.setSelected(true);
                titleB.setSelected(true);
                virtualDJ_mainActivity.titleBB.setSelected(true);
                virtualDJ_mainActivity.titleBBB.setSelected(true);
                virtualDJ_mainActivity.titleBBBB.setSelected(true);
                // The max is set before the progress so that the 85% value is not clamped by a
                // smaller default max. For example, a maxVolume of 15 gives progress (int) 12.75 =
                // 12.
                virtualDJ_mainActivity.volumeSeekA.setMax(virtualDJ_mainActivity.maxVolume);
                virtualDJ_mainActivity.volumeSeekB.setMax(virtualDJ_mainActivity.maxVolume);
                virtualDJ_mainActivity.volumeSeekA.setProgress((int) (((float) virtualDJ_mainActivity.maxVolume) * 0.85f));
                virtualDJ_mainActivity.volumeSeekB.setProgress((int) (((float) virtualDJ_mainActivity.maxVolume) * 0.85f));
                // The crossfader runs from 0 to 100 and starts centred at 50, giving each deck
                // half of its volume-slider gain.
                virtualDJ_mainActivity.bothDiskVolumeSeek.setMax(100);
                virtualDJ_mainActivity.bothDiskVolumeSeek.setProgress(50);
                // Listeners are attached only after the initial progress values are set, so those
                // setProgress calls do not reach onProgressChanged or change any player's volume.
                virtualDJ_mainActivity.recordButton.setOnTouchListener(virtualDJ_mainActivity);
                virtualDJ_mainActivity.equalizerButton.setOnTouchListener(virtualDJ_mainActivity);
                virtualDJ_mainActivity.cuesButton.setOnTouchListener(virtualDJ_mainActivity);
                virtualDJ_mainActivity.loopButton.setOnTouchListener(virtualDJ_mainActivity);
                virtualDJ_mainActivity.otherSoundButton.setOnTouchListener(virtualDJ_mainActivity);
                diskLayoutA.setOnTouchListener(virtualDJ_mainActivity);
                diskLayoutB.setOnTouchListener(virtualDJ_mainActivity);
                virtualDJ_mainActivity.addMusicButtonA.setOnTouchListener(virtualDJ_mainActivity);
                virtualDJ_mainActivity.addMusicButtonB.setOnTouchListener(virtualDJ_mainActivity);
                playImageA.setOnTouchListener(virtualDJ_mainActivity);
                playImageB.setOnTouchListener(virtualDJ_mainActivity);
                virtualDJ_mainActivity.resetEqualizerButtonA.setOnTouchListener(virtualDJ_mainActivity);
                virtualDJ_mainActivity.resetEqualizerButtonB.setOnTouchListener(virtualDJ_mainActivity);
                virtualDJ_mainActivity.diskSeekA.setOnSeekBarChangeListener(virtualDJ_mainActivity);
                virtualDJ_mainActivity.diskSeekB.setOnSeekBarChangeListener(virtualDJ_mainActivity);
                virtualDJ_mainActivity.speedSeekA.setOnSeekBarChangeListener(virtualDJ_mainActivity);
                virtualDJ_mainActivity.speedSeekB.setOnSeekBarChangeListener(virtualDJ_mainActivity);
                virtualDJ_mainActivity.volumeSeekA.setOnSeekBarChangeListener(virtualDJ_mainActivity);
                virtualDJ_mainActivity.volumeSeekB.setOnSeekBarChangeListener(virtualDJ_mainActivity);
                virtualDJ_mainActivity.bothDiskVolumeSeek.setOnSeekBarChangeListener(virtualDJ_mainActivity);
                return;
            }
        }
    }

    /**
     * Sets speed and pitch to the same factor, so 1.5 plays half again as fast and shifts the
     * pitch up by the same ratio. Before Android M there is no PlaybackParams, and it returns
     * false without changing anything. It also shows the pause icon on deck B's play button.
     */
    public final boolean setSpeedB(float speed) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        PlaybackParams myPlayBackParams = players[1].getPlaybackParams();
        myPlayBackParams.setSpeed(speed);
        myPlayBackParams.setPitch(speed);
        players[1].setPlaybackParams(myPlayBackParams);
        playImageB.setImageResource(R.drawable.ic_pause);
        return true;
    }

    /**
     * Runs for every click before onClick's switch. It first checks whether v is a cue pad, where
     * an empty pad records the current position and a filled pad seeks to it, and then whether it
     * is a close-loop button, which erases that pad. Ids outside these arrays match nothing here.
     */
    @SuppressLint("WrongConstant")
    public void breakPointClick(View v) {
        int i = 0;
        // Deck A's cue pads are indices 0 to 7. A pad acts only while players[0] exists, is
        // playing and deck A is not in clear mode.
        for (i = 0; i < 8; i++) {
            if (v.getId() == breakpointLayoutIds[i]) {
                MediaPlayer[] mediaPlayerArr = players;
                if (mediaPlayerArr[0] != null && mediaPlayerArr[0].isPlaying() && !clearSelectionA) {
                    // First tap on an empty pad: it turns blue and stores the current position.
                    // For example, a tap at 83500 ms stores "83500" in breakpointTimes and the
                    // formatted time in cueDisplayTimes.
                    if (breakpointTimes[i].getText().toString().equals("")) {
                        breakpointLayouts[i].setBackgroundResource(R.drawable.ic_selection_blue);
                        ViewUtils.setTextColor(this, R.color.white, breakpointLabels[i]);
                        breakpointTimes[i].setText(String.valueOf(players[0].getCurrentPosition()));
                        cueDisplayTimes[i].setText(MusicUtils.formatDuration(players[0].getCurrentPosition()));
                    } else {
                        // Tapping a pad that already has a cue jumps the deck back to the stored
                        // millisecond position, so a pad can be used again and again until it is
                        // cleared.
                        players[0].seekTo(Integer.parseInt(breakpointTimes[i].getText().toString()));
                    }
                }
            }
        }

        // Deck B's cue pads are indices 8 to 15, with the same rules against players[1] and
        // clearSelectionB, and an orange highlight.
        for (i = 8; i < 16; i++) {
            if (v.getId() == breakpointLayoutIds[i]) {
                MediaPlayer[] mediaPlayerArr = players;
                if (mediaPlayerArr[1] != null && mediaPlayerArr[1].isPlaying() && !clearSelectionB) {
                    if (breakpointTimes[i].getText().toString().equals("")) {
                        breakpointLayouts[i].setBackgroundResource(R.drawable.ic_selection_orange);
                        ViewUtils.setTextColor(this, R.color.white, breakpointLabels[i]);
                        breakpointTimes[i].setText(String.valueOf(players[1].getCurrentPosition()));
                        cueDisplayTimes[i].setText(MusicUtils.formatDuration(players[1].getCurrentPosition()));
                    } else {
                        players[1].seekTo(Integer.parseInt(breakpointTimes[i].getText().toString()));
                    }
                }
            }
        }

        // A close-loop button erases its pad. It hides itself, shows the pad's label and time
        // again, empties both time texts and restores the normal background.
        for (i = 0; i < 8; i++) {
            if (v.getId() == closeLoopIds[i]) {
                closeLoopButtons[i].setVisibility(8);
                breakpointLabels[i].setVisibility(0);
                cueDisplayTimes[i].setVisibility(0);
                breakpointTimes[i].setText("");
                cueDisplayTimes[i].setText("");
                ViewUtils.setTextColor(this, R.color.white, breakpointLabels[i]);
                breakpointLayouts[i].setBackgroundResource(R.drawable.ic_normal);
                clearedCountA = 0;
                // Counts deck A's hidden close buttons, including pads that never had a cue. With
                // three cued pads, clearing one leaves two visible, so the count is 6 and clear
                // mode stays on. Clearing the last one brings the count to 8, and clear mode ends.
                for (int i2 = 0; i2 < 8; i2++) {
                    if (closeLoopButtons[i2].getVisibility() == 8) {
                        clearedCountA++;
                    }
                }
                if (clearedCountA == 8) {
                    clearedCountA = 0;
                    clearSelectionA = false;
                    clearButtonA.setImageResource(R.drawable.ic_clear_normal);
                }
            }
        }
        for (i = 8; i < 16; i++) {
            if (v.getId() == closeLoopIds[i]) {
                closeLoopButtons[i].setVisibility(8);
                breakpointLabels[i].setVisibility(0);
                cueDisplayTimes[i].setVisibility(0);
                breakpointTimes[i].setText("");
                cueDisplayTimes[i].setText("");
                ViewUtils.setTextColor(this, R.color.white, breakpointLabels[i]);
                breakpointLayouts[i].setBackgroundResource(R.drawable.ic_normal);
                clearedCountB = 0;
                // Same count over deck B's close buttons, indices 8 to 15. Eight hidden buttons
                // turn deck B's clear mode off.
                for (int i3 = 8; i3 < 16; i3++) {
                    if (closeLoopButtons[i3].getVisibility() == 8) {
                        clearedCountB++;
                    }
                }
                if (clearedCountB == 8) {
                    clearedCountB = 0;
                    clearSelectionB = false;
                    clearButtonB.setImageResource(R.drawable.ic_clear_normal);
                }
            }
        }
    }

    /**
     * Stops and releases both deck players, releases all sample players, and sets each slot to
     * null. An exception on one player is logged and the loop moves on to the next.
     */
    public final void releasePlayers() {
        for (int i = 0; i < players.length; i++) {
            if (players[i] != null) {
                try {
                    players[i].stop();
                    players[i].release();
                    players[i] = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        int i2 = 0;
        while (i2 < soundPlayers.length) {
            if (soundPlayers[i2] != null) {
                try {
                    soundPlayers[i2].release();
                    soundPlayers[i2] = null;
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            i2++;
        }
    }

    /**
     * Performs the same steps as releasePlayers on the same static arrays.
     */
    public final void releaseAllPlayers() {
        for (int i = 0; i < players.length; i++) {
            if (players[i] != null) {
                try {
                    players[i].stop();
                    players[i].release();
                    players[i] = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        int i2 = 0;
        while (i2 < soundPlayers.length) {
            if (soundPlayers[i2] != null) {
                try {
                    soundPlayers[i2].release();
                    soundPlayers[i2] = null;
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            i2++;
        }
    }

    /**
     * The first call sends VirtualDJ_Notification an intent with the start_service extra and marks
     * the service as started. Later calls send the update_service extra, so every play, pause and
     * song change triggers a refresh.
     */
    public final void updateNotificationService() {
        if (!serviceStarted) {
            Intent intent = new Intent(this, VirtualDJ_Notification.class);
            intent.putExtra("start_service", "start");
            startService(intent);
            serviceStarted = true;
            return;
        }
        Intent intent2 = new Intent(this, VirtualDJ_Notification.class);
        intent2.putExtra("update_service", "update");
        startService(intent2);
    }

    /**
     * Turns deck A's slip off and puts its container, length text, flip icon, six preset labels
     * and out button back in the normal style. Deck A's song-load buttons call it before opening
     * the picker, so the slip task stops seeing slipActiveA as true.
     */
    public final void resetSlipA() {
        slipActiveA = false;
        slipContainerA.setBackgroundResource(R.drawable.ic_normal);
        ViewUtils.setTextColor(this, R.color.white, slipTimeA);
        slipFlipA.setColorFilter(getResources().getColor(R.color.white));
        for (int i = 0; i < 6; i++) {
            slipLabels[i].setBackgroundResource(R.drawable.ic_normal);
            slipLabels[i].setTextColor(getResources().getColor(R.color.white));
        }
        outTextA.setBackgroundResource(R.drawable.ic_normal);
        ViewUtils.setTextColor(this, R.color.white, outTextA);
    }

    /**
     * Deck B counterpart of resetSlipA, covering preset labels 6 to 11.
     */
    public final void resetSlipB() {
        slipActiveB = false;
        slipContainerB.setBackgroundResource(R.drawable.ic_normal);
        ViewUtils.setTextColor(this, R.color.white, slipTimeB);
        slipFlipB.setColorFilter(getResources().getColor(R.color.white));
        int i = 6;
        while (true) {
            TextView[] textViewArr = slipLabels;
            if (i < textViewArr.length) {
                textViewArr[i].setBackgroundResource(R.drawable.ic_normal);
                slipLabels[i].setTextColor(getResources().getColor(R.color.white));
                i++;
            } else {
                outTextB.setBackgroundResource(R.drawable.ic_normal);
                ViewUtils.setTextColor(this, R.color.white, outTextB);
                return;
            }
        }
    }

    /**
     * Any result that carries data is treated as a song pick for currentDeck. requestCode and
     * resultCode are not checked, and a null data intent, for example when the picker closes
     * without data, leaves the deck unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }

        // The picker's extras supply the file path for setDataSource, the title for the deck's
        // four title views, and an album-art Uri that Glide loads into the deck thumbnail, showing
        // ic_dish until it arrives.
        selectedMusicPath = data.getStringExtra("selected_music_path");
        if (currentDeck == 0) {
            String songName = data.getStringExtra("selected_music_name");
            Uri albumArt = Uri.parse(data.getStringExtra("selected_music_album"));
            titleA.setText(songName);
            titleAA.setText(songName);
            titleAAA.setText(songName);
            titleAAAA.setText(songName);
            Glide.with(this).load(albumArt).placeholder(R.drawable.ic_dish).into(thumbA);
        } else {
            String songName = data.getStringExtra("selected_music_name");
            Uri albumArt = Uri.parse(data.getStringExtra("selected_music_album"));
            titleB.setText(songName);
            titleBB.setText(songName);
            titleBBB.setText(songName);
            titleBBBB.setText(songName);
            Glide.with(this).load(albumArt).placeholder(R.drawable.ic_dish).into(thumbB);
        }
        // Whether the old player was running is captured before it is stopped, so the new song
        // starts playing only if the deck was already playing. A paused deck stays paused on its
        // new song.
        boolean wasPlayerPlaying = players[currentDeck] != null && players[currentDeck].isPlaying();
        if (players[currentDeck] != null) {
            try {
                if (players[currentDeck].isPlaying()) {
                    players[currentDeck].setLooping(false);
                }
                players[currentDeck].stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Released even when stop fails, as it does on a player that never prepared.
            players[currentDeck].release();
        }
        // A fresh player replaces the old one. A song that can't be read or prepared is reported,
        // and the deck goes back to its built-in beat.
        players[currentDeck] = new MediaPlayer();
        // When the path cannot be set, the error is only logged here. prepare() on a player
        // without a source then throws IllegalStateException, which lands in the fallback below.
        try {
            players[currentDeck].setDataSource(selectedMusicPath);
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Stream 3 is the music stream, so the song follows the same volume keys as the beats and
        // samples.
        players[currentDeck].setAudioStreamType(3);
        try {
            players[currentDeck].prepare();
        } catch (IOException | IllegalStateException e2) {
            e2.printStackTrace();
            Toast.makeText(this, R.string.not_supported, Toast.LENGTH_SHORT).show();
            players[currentDeck].release();
            players[currentDeck] = MediaPlayer.create(this, recordBeatIds[currentDeck]);
        }
        // Both the chosen song and a fallback beat loop, so the deck keeps playing at the end of
        // the track.
        players[currentDeck].setLooping(true);
        // Restarting also restores the playing visuals: the Lottie disk animation is shown and
        // played, the static background is hidden, and the tone arm starts rotating.
        if (wasPlayerPlaying) {
            players[currentDeck].start();
            if (currentDeck == 0) {
                lottieDiskA.setVisibility(View.VISIBLE);
                lottieDiskA.playAnimation();
                bgAnimImageA.setVisibility(View.GONE);
                VirtualDJ_BaseActivity.startRotate(handleImageA);
            } else {
                lottieDiskB.setVisibility(View.VISIBLE);
                lottieDiskB.playAnimation();
                bgAnimImageB.setVisibility(View.GONE);
                VirtualDJ_BaseActivity.startRotate(handleImageB);
            }
        }
        // The seek bar max is set to the new duration in milliseconds before the position thread
        // starts, so progress values map directly to positions.
        if (currentDeck == 0) {
            diskSeekA.setMax(players[currentDeck].getDuration());
            new Thread(positionUpdaterA).start();
            sessionIdA = players[0].getAudioSessionId();
            // An equalizer is attached only when the session id is not -1. In that case the
            // previous one is released and a new one is created on the new player's session with
            // priority 0.
            if (sessionIdA != -1) {
                // The previous song's equalizer is released before its replacement is made.
                if (equalizerA != null) {
                    equalizerA.release();
                }
                equalizerA = new Equalizer(0, sessionIdA);
                equalizerBandsA = equalizerA.getNumberOfBands();
                equalizerSeekBarsA = new Seekbar_Custom[equalizerBandsA];
                for (int i = 0; i < equalizerBandsA; i++) {
                    equalizerSeekBarsA[i] = findViewById(equalizerLeftIds[i]);
                    // Sliders hold the band level in millibels plus 1500, so -1500 mB shows as 0
                    // and 0 mB shows as 1500. onProgressChanged subtracts 1500 when the user moves
                    // a slider.
                    equalizerSeekBarsA[i].setProgressAndThumb(equalizerA.getBandLevel((short) i) + 1500);
                    equalizerSeekBarsA[i].setOnSeekBarChangeListener(this);
                }
                equalizerA.getBandLevelRange();
                equalizerA.setEnabled(true);
            }
        } else {
            // Deck B path, identical to deck A's but using diskSeekB, positionUpdaterB,
            // sessionIdB, equalizerB and the right-hand band sliders.
            diskSeekB.setMax(players[currentDeck].getDuration());
            new Thread(positionUpdaterB).start();
            sessionIdB = players[1].getAudioSessionId();
            if (sessionIdB != -1) {
                if (equalizerB != null) {
                    equalizerB.release();
                }
                equalizerB = new Equalizer(0, sessionIdB);
                equalizerBandsB = equalizerB.getNumberOfBands();
                equalizerSeekBarsB = new Seekbar_Custom[equalizerBandsB];
                for (int i = 0; i < equalizerBandsB; i++) {
                    equalizerSeekBarsB[i] = findViewById(equalizerRightIds[i]);
                    equalizerSeekBarsB[i].setProgressAndThumb(equalizerB.getBandLevel((short) i) + 1500);
                    equalizerSeekBarsB[i].setOnSeekBarChangeListener(this);
                }
                equalizerB.getBandLevelRange();
                equalizerB.setEnabled(true);
            }
        }
        // Tells the notification service that a deck has a new song, or starts the service on the
        // first pick.
        updateNotificationService();
    }

    /**
     * Back does not close the screen directly, because super.onBackPressed is not called. It opens
     * a cancelable confirm dialog with a transparent window background, and its rate, yes and no
     * texts get their own listeners.
     */
    @Override
    public void onBackPressed() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.exit_mixer_dialog);

        dialog.setCancelable(true);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();
        TextView text = dialog.findViewById(R.id.tv_rateUs);
        TextView tv_yes = dialog.findViewById(R.id.tvYes);
        TextView tv_no = dialog.findViewById(R.id.tvNo);

        text.setOnClickListener(new RateUsClickListener(VirtualDJ_MainActivity.this));
        tv_yes.setOnClickListener(new StopMixerConfirmClickListener(VirtualDJ_MainActivity.this, dialog));
        tv_no.setOnClickListener(new DialogDismissClickListener(VirtualDJ_MainActivity.this, dialog));
    }

    /**
     * Handles the cue pads, the clear buttons, the slip controls and the screen's other buttons by
     * view id. breakPointClick runs first for every click. Ids the switch does not list fall
     * through to the slip-label loops at the end.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        int i = 0;
        breakPointClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                return;
            // Toggles deck A's clear mode. Leaving it hides the close buttons again on pads that
            // still hold a cue. Entering it shows close buttons only on pads with a stored time,
            // so with no cues stored clearSelectionA stays false and nothing changes.
            case R.id.iv_clearA:
                if (clearSelectionA) {
                    clearSelectionA = false;
                    clearButtonA.setImageResource(R.drawable.ic_clear_normal);
                    for (int i3 = 0; i3 < 8; i3++) {
                        if (!breakpointTimes[i3].getText().toString().equals("")) {
                            closeLoopButtons[i3].setVisibility(8);
                            breakpointLabels[i3].setVisibility(0);
                            cueDisplayTimes[i3].setVisibility(0);
                        }
                    }
                    return;
                }
                for (int i4 = 0; i4 < 8; i4++) {
                    if (!breakpointTimes[i4].getText().toString().equals("")) {
                        clearSelectionA = true;
                        clearButtonA.setImageResource(R.drawable.ic_clear_blue_selection);
                        closeLoopButtons[i4].setVisibility(0);
                        breakpointLabels[i4].setVisibility(8);
                        cueDisplayTimes[i4].setVisibility(8);
                    }
                }
                return;
            // Deck B counterpart of iv_clearA over pads 8 to 15, with the orange selected icon.
            case R.id.iv_clearB:
                if (clearSelectionB) {
                    clearSelectionB = false;
                    clearButtonB.setImageResource(R.drawable.ic_clear_normal);
                    for (int i5 = 8; i5 < 16; i5++) {
                        if (!breakpointTimes[i5].getText().toString().equals("")) {
                            closeLoopButtons[i5].setVisibility(8);
                            breakpointLabels[i5].setVisibility(0);
                            cueDisplayTimes[i5].setVisibility(0);
                        }
                    }
                    return;
                }
                for (int i6 = 8; i6 < 16; i6++) {
                    if (!breakpointTimes[i6].getText().toString().equals("")) {
                        clearSelectionB = true;
                        clearButtonB.setImageResource(R.drawable.ic_clear_orange_select);
                        closeLoopButtons[i6].setVisibility(0);
                        breakpointLabels[i6].setVisibility(8);
                        cueDisplayTimes[i6].setVisibility(8);
                    }
                }
                return;
            // A recording in progress is first stopped and saved exactly as the record button
            // does. Then the recordings screen intent, with start_for_result and a TAG extra, is
            // handed to AdHelper.showFullAd.
            case R.id.iv_mixes_list: {
                if (recording) {
                    recordingTimer.cancel();
                    recordingSeconds = -1;
                    recordingMinutes = 0;
                    durationText.setText("00:00");
                    recording = false;
                    mediaRecorder.stop();
                    mediaRecorder.release();
                    Toast.makeText(this, "Recording Saved", Toast.LENGTH_LONG).show();
                    recordButton.setImageResource(R.drawable.ic_record);
                    durationText.setVisibility(8);
                    audioManager.setMicrophoneMute(false);
                    Intent intent = new Intent(this, VirtualDJ_RecordActivity.class);
                    intent.putExtra("start_for_result", true);
                    intent.putExtra("TAG", "MusicMixerActivity");
                    AdHelper.showFullAd(this, intent);
                    return;
                }
                Intent intent = new Intent(this, VirtualDJ_RecordActivity.class);
                intent.putExtra("start_for_result", true);
                intent.putExtra("TAG", "MusicMixerActivity");
                AdHelper.showFullAd(this, intent);
                return;
            }
            // Steps deck A's slip length one entry longer in loopLengthList and stops at the last
            // entry. If the shown text is not in the list, indexOf returns -1, so the step lands
            // on index 0, "1/64". When slip is on, the preset label equal to the new length is
            // highlighted.
            case R.id.iv_nextA:
                int nextIndexA = loopLengthList.indexOf(slipTimeA.getText().toString()) + 1;
                if (nextIndexA <= loopLengthList.size() - 1) {
                    slipTimeA.setText(loopLengthList.get(nextIndexA));
                }
                for (int i21 = 0; i21 < 6; i21++) {
                    if (!slipActiveA) {
                        continue;
                    } else if (slipTimeA.getText().toString().equals(slipLabels[i21].getText().toString())) {
                        slipLabels[i21].setBackgroundResource(R.drawable.ic_selection_blue);
                        ViewUtils.setTextColor(this, R.color.white, slipLabels[i21]);
                    } else {
                        slipLabels[i21].setBackgroundResource(R.drawable.ic_normal);
                        ViewUtils.setTextColor(this, R.color.white, slipLabels[i21]);
                    }
                }
                return;
            // Deck B counterpart of iv_nextA, updating slipTimeB and preset labels 6 to 11 in
            // orange.
            case R.id.iv_nextB:
                int nextIndexB = loopLengthList.indexOf(slipTimeB.getText().toString()) + 1;
                if (nextIndexB <= loopLengthList.size() - 1) {
                    slipTimeB.setText(loopLengthList.get(nextIndexB));
                }
                for (int i7 = 6; i7 < 12; i7++) {
                    if (!slipActiveB) {
                        continue;
                    } else if (slipTimeB.getText().toString().equals(slipLabels[i7].getText().toString())) {
                        slipLabels[i7].setBackgroundResource(R.drawable.ic_selection_orange);
                        ViewUtils.setTextColor(this, R.color.white, slipLabels[i7]);
                    } else {
                        slipLabels[i7].setBackgroundResource(R.drawable.ic_normal);
                        ViewUtils.setTextColor(this, R.color.white, slipLabels[i7]);
                    }
                }
                return;
            // Steps one entry shorter and stops at index 0. An unknown text gives -2, and nothing
            // changes. For example, "1/4" at index 4 becomes "1/8" at index 3.
            case R.id.iv_prevA:
                int prevIndexA = loopLengthList.indexOf(slipTimeA.getText().toString()) - 1;
                if (prevIndexA >= 0) {
                    slipTimeA.setText(loopLengthList.get(prevIndexA));
                }
                for (int i8 = 0; i8 < 6; i8++) {
                    if (!slipActiveA) {
                        continue;
                    } else if (slipTimeA.getText().toString().equals(slipLabels[i8].getText().toString())) {
                        slipLabels[i8].setBackgroundResource(R.drawable.ic_selection_blue);
                        ViewUtils.setTextColor(this, R.color.white, slipLabels[i8]);
                    } else {
                        slipLabels[i8].setBackgroundResource(R.drawable.ic_normal);
                        ViewUtils.setTextColor(this, R.color.white, slipLabels[i8]);
                    }
                }
                return;
            // Deck B counterpart of iv_prevA.
            case R.id.iv_prevB:
                int prevIndexB = loopLengthList.indexOf(slipTimeB.getText().toString()) - 1;
                if (prevIndexB >= 0) {
                    slipTimeB.setText(loopLengthList.get(prevIndexB));
                }
                for (int i9 = 6; i9 < 12; i9++) {
                    if (!slipActiveB) {
                        continue;
                    } else if (slipTimeB.getText().toString().equals(slipLabels[i9].getText().toString())) {
                        slipLabels[i9].setBackgroundResource(R.drawable.ic_selection_orange);
                        ViewUtils.setTextColor(this, R.color.white, slipLabels[i9]);
                    } else {
                        slipLabels[i9].setBackgroundResource(R.drawable.ic_normal);
                        ViewUtils.setTextColor(this, R.color.white, slipLabels[i9]);
                    }
                }
                return;
            // Toggles deck A's slip. Switching on captures the current position as the slip point.
            // The preset labels are then restyled so that only the one matching slipTimeA is
            // highlighted, or none if slip is now off.
            case R.id.ly_slip_continueA:
                if (slipActiveA) {
                    slipActiveA = false;
                    slipContainerA.setBackgroundResource(R.drawable.ic_normal);
                    ViewUtils.setTextColor(this, R.color.white, slipTimeA);
                    slipFlipA.setColorFilter(getResources().getColor(R.color.white));
                    outTextA.setBackgroundResource(R.drawable.ic_normal);
                    ViewUtils.setTextColor(this, R.color.white, outTextA);
                } else {
                    slipPositionA = players[0].getCurrentPosition();
                    slipActiveA = true;
                    slipContainerA.setBackgroundResource(R.drawable.ic_selection_blue);
                    ViewUtils.setTextColor(this, R.color.white, slipTimeA);
                    slipFlipA.setColorFilter(getResources().getColor(R.color.white));
                    outTextA.setBackgroundResource(R.drawable.ic_selection_blue);
                    ViewUtils.setTextColor(this, R.color.white, outTextA);
                }
                for (int i10 = 0; i10 < 6; i10++) {
                    if (!slipActiveA) {
                        slipLabels[i10].setBackgroundResource(R.drawable.ic_normal);
                        ViewUtils.setTextColor(this, R.color.white, slipLabels[i10]);
                    } else if (slipTimeA.getText().toString().equals(slipLabels[i10].getText().toString())) {
                        slipLabels[i10].setBackgroundResource(R.drawable.ic_selection_blue);
                        ViewUtils.setTextColor(this, R.color.white, slipLabels[i10]);
                    } else {
                        slipLabels[i10].setBackgroundResource(R.drawable.ic_normal);
                        ViewUtils.setTextColor(this, R.color.white, slipLabels[i10]);
                    }
                }
                // Background loop polling slipActiveA. Once playback passes the slip point by the
                // selected length, it seeks to the slip point minus that length. For example, with
                // a slip point of 10000 ms and label "1", it jumps back to 9000 ms once the
                // position reaches 11000 ms. Each turn of the loop re-reads the label, so changing
                // it takes effect at once. It runs on the thread pool, beside the other deck's loop.
                AsyncTask.THREAD_POOL_EXECUTOR.execute(new DeckOneSeekSyncTask(this));
                return;
            // Deck B counterpart of ly_slip_continueA, using players[1], slipPositionB and an
            // orange highlight, with DeckTwoSeekSyncTask as its loop.
            case R.id.ly_slip_continueB:
                if (slipActiveB) {
                    slipActiveB = false;
                    slipContainerB.setBackgroundResource(R.drawable.ic_normal);
                    ViewUtils.setTextColor(this, R.color.white, slipTimeB);
                    slipFlipB.setColorFilter(getResources().getColor(R.color.white));
                    outTextB.setBackgroundResource(R.drawable.ic_normal);
                    ViewUtils.setTextColor(this, R.color.white, outTextB);
                } else {
                    slipPositionB = players[1].getCurrentPosition();
                    slipActiveB = true;
                    slipContainerB.setBackgroundResource(R.drawable.ic_selection_orange);
                    ViewUtils.setTextColor(this, R.color.white, slipTimeB);
                    slipFlipB.setColorFilter(getResources().getColor(R.color.white));
                    outTextB.setBackgroundResource(R.drawable.ic_selection_orange);
                    ViewUtils.setTextColor(this, R.color.white, outTextB);
                }
                for (int i11 = 6; i11 < 12; i11++) {
                    if (!slipActiveB) {
                        slipLabels[i11].setBackgroundResource(R.drawable.ic_normal);
                        ViewUtils.setTextColor(this, R.color.white, slipLabels[i11]);
                    } else if (slipTimeB.getText().toString().equals(slipLabels[i11].getText().toString())) {
                        slipLabels[i11].setBackgroundResource(R.drawable.ic_selection_orange);
                        ViewUtils.setTextColor(this, R.color.white, slipLabels[i11]);
                    } else {
                        slipLabels[i11].setBackgroundResource(R.drawable.ic_normal);
                        ViewUtils.setTextColor(this, R.color.white, slipLabels[i11]);
                    }
                }
                AsyncTask.THREAD_POOL_EXECUTOR.execute(new DeckTwoSeekSyncTask(this));
                return;
            // Acts only while slip is on. It shortens the loop one step, for example from "1/2" to
            // "1/4". At the shortest length, "1/64", or with text that is not in the list, it
            // turns slip off and restores the normal styling instead.
            case R.id.tv_inA:
                if (slipActiveA) {
                    int position = loopLengthList.indexOf(slipTimeA.getText().toString()) - 1;
                    if (position >= 0) {
                        slipTimeA.setText(loopLengthList.get(position));
                        for (int i12 = 0; i12 < 6; i12++) {
                            if (!slipActiveA) {
                                continue;
                            } else if (slipTimeA.getText().toString().equals(slipLabels[i12].getText().toString())) {
                                slipLabels[i12].setBackgroundResource(R.drawable.ic_selection_blue);
                                ViewUtils.setTextColor(this, R.color.white, slipLabels[i12]);
                            } else {
                                slipLabels[i12].setBackgroundResource(R.drawable.ic_normal);
                                ViewUtils.setTextColor(this, R.color.white, slipLabels[i12]);
                            }
                        }
                    } else {
                        slipActiveA = false;
                        slipContainerA.setBackgroundResource(R.drawable.ic_normal);
                        ViewUtils.setTextColor(this, R.color.white, slipTimeA);
                        slipFlipA.setColorFilter(getResources().getColor(R.color.white));
                        for (int i13 = 0; i13 < 6; i13++) {
                            slipLabels[i13].setBackgroundResource(R.drawable.ic_normal);
                            slipLabels[i13].setTextColor(getResources().getColor(R.color.white));
                        }
                        outTextA.setBackgroundResource(R.drawable.ic_normal);
                        ViewUtils.setTextColor(this, R.color.white, outTextA);
                        return;
                    }
                } else {
                    return;
                }
                return;
            // Deck B counterpart of tv_inA.
            case R.id.tv_inB:
                if (slipActiveB) {
                    int position2 = loopLengthList.indexOf(slipTimeB.getText().toString()) - 1;
                    if (position2 >= 0) {
                        slipTimeB.setText(loopLengthList.get(position2));
                        for (int i14 = 6; i14 < 12; i14++) {
                            if (!slipActiveB) {
                                continue;
                            } else if (slipTimeB.getText().toString().equals(slipLabels[i14].getText().toString())) {
                                slipLabels[i14].setBackgroundResource(R.drawable.ic_selection_orange);
                                ViewUtils.setTextColor(this, R.color.white, slipLabels[i14]);
                            } else {
                                slipLabels[i14].setBackgroundResource(R.drawable.ic_normal);
                                ViewUtils.setTextColor(this, R.color.white, slipLabels[i14]);
                            }
                        }
                    } else {
                        slipActiveB = false;
                        slipContainerB.setBackgroundResource(R.drawable.ic_normal);
                        ViewUtils.setTextColor(this, R.color.white, slipTimeB);
                        slipFlipB.setColorFilter(getResources().getColor(R.color.white));
                        for (int i15 = 6; i15 < 12; i15++) {
                            slipLabels[i15].setBackgroundResource(R.drawable.ic_normal);
                            slipLabels[i15].setTextColor(getResources().getColor(R.color.white));
                        }
                        outTextB.setBackgroundResource(R.drawable.ic_normal);
                        ViewUtils.setTextColor(this, R.color.white, outTextB);
                        return;
                    }
                } else {
                    return;
                }
                return;
            // Ends deck A's slip if it is on and restores the normal styling. When slip is off it
            // does nothing.
            case R.id.tv_outA:
                if (slipActiveA) {
                    slipActiveA = false;
                    slipContainerA.setBackgroundResource(R.drawable.ic_normal);
                    ViewUtils.setTextColor(this, R.color.white, slipTimeA);
                    slipFlipA.setColorFilter(getResources().getColor(R.color.white));
                    for (int i16 = 0; i16 < 6; i16++) {
                        slipLabels[i16].setBackgroundResource(R.drawable.ic_normal);
                        slipLabels[i16].setTextColor(getResources().getColor(R.color.white));
                    }
                    outTextA.setBackgroundResource(R.drawable.ic_normal);
                    ViewUtils.setTextColor(this, R.color.white, outTextA);
                    return;
                }
                return;
            // Deck B counterpart of tv_outA.
            case R.id.tv_outB:
                if (slipActiveB) {
                    slipActiveB = false;
                    slipContainerB.setBackgroundResource(R.drawable.ic_normal);
                    ViewUtils.setTextColor(this, R.color.white, slipTimeB);
                    slipFlipB.setColorFilter(getResources().getColor(R.color.white));
                    for (int i17 = 6; i17 < 12; i17++) {
                        slipLabels[i17].setBackgroundResource(R.drawable.ic_normal);
                        slipLabels[i17].setTextColor(getResources().getColor(R.color.white));
                    }
                    outTextB.setBackgroundResource(R.drawable.ic_normal);
                    ViewUtils.setTextColor(this, R.color.white, outTextB);
                    return;
                }
                return;
            default:
                break;
        }
        // Deck A's preset labels. Tapping one while slip is off sets that length, captures the
        // slip point and turns slip on. Tapping the length already selected turns slip off.
        // Tapping another length switches to it and keeps the original slip point.
        while (i < 6) {
            if (v.getId() == slipLabelIds[i]) {
                String changedText = slipLabels[i].getText().toString();
                if (!slipActiveA) {
                    slipTimeA.setText(changedText);
                    slipPositionA = players[0].getCurrentPosition();
                    slipActiveA = true;
                    slipContainerA.setBackgroundResource(R.drawable.ic_selection_blue);
                    ViewUtils.setTextColor(this, R.color.white, slipTimeA);
                    slipFlipA.setColorFilter(getResources().getColor(R.color.white));
                    outTextA.setBackgroundResource(R.drawable.ic_selection_blue);
                    ViewUtils.setTextColor(this, R.color.white, outTextA);
                } else if (slipTimeA.getText().toString().equals(changedText)) {
                    slipActiveA = false;
                    slipContainerA.setBackgroundResource(R.drawable.ic_normal);
                    ViewUtils.setTextColor(this, R.color.white, slipTimeA);
                    slipFlipA.setColorFilter(getResources().getColor(R.color.white));
                    outTextA.setBackgroundResource(R.drawable.ic_normal);
                    ViewUtils.setTextColor(this, R.color.white, outTextA);
                } else {
                    slipTimeA.setText(changedText);
                }
                for (int i18 = 0; i18 < 6; i18++) {
                    if (!slipActiveA) {
                        slipLabels[i18].setBackgroundResource(R.drawable.ic_normal);
                        ViewUtils.setTextColor(this, R.color.white, slipLabels[i18]);
                    } else if (slipTimeA.getText().toString().equals(slipLabels[i18].getText().toString())) {
                        slipLabels[i18].setBackgroundResource(R.drawable.ic_selection_blue);
                        ViewUtils.setTextColor(this, R.color.white, slipLabels[i18]);
                    } else {
                        slipLabels[i18].setBackgroundResource(R.drawable.ic_normal);
                        ViewUtils.setTextColor(this, R.color.white, slipLabels[i18]);
                    }
                }
                // A slip task is submitted after every preset tap, including one that turns slip
                // off.
                AsyncTask.THREAD_POOL_EXECUTOR.execute(new DeckOneSeekSyncTask(this));
            }
            i++;
        }
        // Deck B's preset labels, indices 6 to 11, with the same three cases against slipActiveB,
        // slipPositionB and DeckTwoSeekSyncTask.
        for (int i19 = 6; i19 < 12; i19++) {
            if (v.getId() == slipLabelIds[i19]) {
                String changedText2 = slipLabels[i19].getText().toString();
                if (!slipActiveB) {
                    slipTimeB.setText(changedText2);
                    slipPositionB = players[1].getCurrentPosition();
                    slipActiveB = true;
                    slipContainerB.setBackgroundResource(R.drawable.ic_selection_orange);
                    ViewUtils.setTextColor(this, R.color.white, slipTimeB);
                    slipFlipB.setColorFilter(getResources().getColor(R.color.white));
                    outTextB.setBackgroundResource(R.drawable.ic_selection_orange);
                    ViewUtils.setTextColor(this, R.color.white, outTextB);
                } else if (slipTimeB.getText().toString().equals(changedText2)) {
                    slipActiveB = false;
                    slipContainerB.setBackgroundResource(R.drawable.ic_normal);
                    ViewUtils.setTextColor(this, R.color.white, slipTimeB);
                    slipFlipB.setColorFilter(getResources().getColor(R.color.white));
                    outTextB.setBackgroundResource(R.drawable.ic_normal);
                    ViewUtils.setTextColor(this, R.color.white, outTextB);
                } else {
                    slipTimeB.setText(changedText2);
                }
                for (int i20 = 6; i20 < 12; i20++) {
                    if (!slipActiveB) {
                        slipLabels[i20].setBackgroundResource(R.drawable.ic_normal);
                        ViewUtils.setTextColor(this, R.color.white, slipLabels[i20]);
                    } else if (slipTimeB.getText().toString().equals(slipLabels[i20].getText().toString())) {
                        slipLabels[i20].setBackgroundResource(R.drawable.ic_selection_orange);
                        ViewUtils.setTextColor(this, R.color.white, slipLabels[i20]);
                    } else {
                        slipLabels[i20].setBackgroundResource(R.drawable.ic_normal);
                        ViewUtils.setTextColor(this, R.color.white, slipLabels[i20]);
                    }
                }
                AsyncTask.THREAD_POOL_EXECUTOR.execute(new DeckTwoSeekSyncTask(this));
            }
        }
    }

    /**
     * Hides the status bar and keeps the screen on. After the layout is set, a non-cancelable
     * loading dialog covers the screen until initViews runs two seconds later.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, passed both as the value and as the
        // mask.
        getWindow().setFlags(1024, 1024);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_main);

        Dialog dialog2 = new Dialog(VirtualDJ_MainActivity.this);
        dialog2.setContentView(R.layout.loading_dj_dialog);

        dialog2.setCancelable(false);

        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog2.show();

        // A Handler made on the main thread posts back to it, so initViews and the dismissal run
        // on the UI thread once the 2000 ms delay has passed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                dialog2.dismiss();

                initViews(VirtualDJ_MainActivity.this);

            }
        }, 2000);
    }

    /**
     * Tears down in this order: the slip flags are cleared so the polling tasks stop seeking, a
     * recording in progress is finished, players and equalizers are released, and the notification
     * service is stopped.
     */
    @Override
    public void onDestroy() {
        slipActiveA = false;
        slipActiveB = false;
        // A recording still running is stopped and saved, as the record button does.
        if (recording) {
            recordingTimer.cancel();
            recording = false;
            mediaRecorder.stop();
            mediaRecorder.release();
            audioManager.setMicrophoneMute(false);
        }
        releasePlayers();
        if (equalizerA != null) {
            equalizerA.release();
        }
        if (equalizerB != null) {
            equalizerB.release();
        }
        stopService(new Intent(this, VirtualDJ_Notification.class));
        super.onDestroy();
    }

    /**
     * Routes every slider, including the equalizer bands, by id. The band checks after the switch
     * run for every slider but match only band ids, and they do nothing until a song has created
     * an equalizer and set the band counts above 0.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.sb_both_disk_volume:
                // Crossfader: deck A gets (1 - position) times its volume ratio and deck B gets
                // position times its ratio. For example, with maxVolume 15 and both volume sliders
                // at 12, a crossfader at 50 gives each deck 0.5 × 0.8 = 0.4, and one at 100 gives
                // A 0 and B 0.8.
                float maxVolumeNew1 = ((float) volumeSeekA.getProgress()) / ((float) maxVolume);
                float maxVolumeNew2 = ((float) volumeSeekB.getProgress()) / ((float) maxVolume);
                float crossFaderPosition = progress / 100.0f;
                for (int deck = 0; deck < players.length; deck++) {
                    if (players[deck].isPlaying()) {
                        if (deck == 0) {
                            float deckAGain = (1.0f - crossFaderPosition) * maxVolumeNew1;
                            players[deck].setVolume(deckAGain, deckAGain);
                        } else if (deck == 1) {
                            float deckBGain = maxVolumeNew2 * crossFaderPosition;
                            players[deck].setVolume(deckBGain, deckBGain);
                        }
                        // A playing deck gets its new volume and then start() again, while it
                        // keeps playing. A stopped deck takes the volume without being started.
                        players[deck].start();
                    } else if (deck == 0) {
                        float deckAGain2 = (1.0f - crossFaderPosition) * maxVolumeNew1;
                        players[deck].setVolume(deckAGain2, deckAGain2);
                    } else if (deck == 1) {
                        float deckBGain2 = maxVolumeNew2 * crossFaderPosition;
                        players[deck].setVolume(deckBGain2, deckBGain2);
                    }
                }
                break;
            // Only drags by the user seek the player. Progress set by the position threads or by
            // onTouch passes fromUser as false, so it does not feed back into seekTo.
            case R.id.sb_diskA:
                if (fromUser) {
                    players[0].seekTo(progress);
                }
                break;
            case R.id.sb_diskB:
                if (fromUser) {
                    players[1].seekTo(progress);
                }
                break;
            case R.id.vs_speedA:
                // Speed is (progress + 50) / 100, so progress 50 plays at 1.0, progress 0 at 0.5
                // and progress 150 at 2.0. The value is saved in speedA for use after a scratch.
                speedA = ((float) (progress + 50)) * 0.01f;
                setSpeedA(speedA);
                break;
            case R.id.vs_speedB:
                speedB = ((float) (progress + 50)) * 0.01f;
                setSpeedB(speedB);
                break;
            // The per-deck volume sliders pass their raw index and leave the crossfader share to
            // setDeckVolume.
            case R.id.vs_volumeA:
                setDeckVolume(progress, 0);
                break;
            case R.id.vs_volumeB:
                setDeckVolume(progress, 1);
                break;
            default:
                break;
        }
        // Finds which of deck A's band sliders moved and sets that band to progress - 1500
        // millibels. For example, progress 1800 sets +300 mB.
        for (int i = 0; i < equalizerBandsA; i++) {
            if (seekBar.getId() == equalizerLeftIds[i]) {
                equalizerA.setBandLevel((short) i, (short) (progress - 1500));
            }
        }
        // Same for deck B. A match returns at once, since a slider belongs to only one band.
        for (int i2 = 0; i2 < equalizerBandsB; i2++) {
            if (seekBar.getId() == equalizerRightIds[i2]) {
                equalizerB.setBandLevel((short) i2, (short) (progress - 1500));
                return;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Restarts any deck or sample whose pending-resume flag is set, then clears that flag so the
     * restart happens once.
     */
    @Override
    public void onResume() {
        super.onResume();
        for (int i = 0; i < players.length; i++) {
            if (deckPendingResume[i]) {
                players[i].start();
                deckPendingResume[i] = false;
            }
        }
        for (int i2 = 0; i2 < soundPlayers.length; i2++) {
            if (samplePendingResume[i2]) {
                soundPlayers[i2].start();
                samplePendingResume[i2] = false;
            }
        }
    }

    /**
     * Handles the sample pads, the panel and song buttons, recording, equalizer resets and disk
     * scratching. Buttons act on ACTION_DOWN. The two disks also follow ACTION_MOVE and ACTION_UP,
     * and a scratch rotates the disk view while seeking the deck.
     */
    @Override
    @SuppressLint("WrongConstant")
    public boolean onTouch(View v, MotionEvent event) {
        // Buttons react on ACTION_DOWN only. Returning true consumes the whole gesture, so views
        // with this listener never receive onClick.
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // A pad tap toggles its sample. A playing sample is paused and rewound to 0, so the
            // next tap plays it from the start. A silent one starts.
            for (int i6 = 0; i6 < 12; i6++) {
                if (v.getId() == soundPadIds[i6]) {
                    if (soundPlayers[i6].isPlaying()) {
                        if (soundPlayers[i6].isPlaying()) {
                            soundPlayers[i6].pause();
                            soundPlayers[i6].seekTo(0);
                        }
                    } else if (!soundPlayers[i6].isPlaying()) {
                        soundPlayers[i6].start();
                    }
                }
            }
            switch (v.getId()) {
                // Stops deck A's slip first, then hands the picker intent to AdHelper.showFullAd.
                // currentDeck is set here, before onActivityResult reads it.
                case R.id.iv_add_musicA:
                    if (slipActiveA) {
                        resetSlipA();
                    }
                    Intent intent = new Intent(this, VirtualDJ_AddSongsActivity.class);
                    intent.putExtra("start_for_result", true);
                    AdHelper.showFullAd(this, intent);
                    currentDeck = 0;
                    songAPicked = true;
                    break;
                case R.id.iv_add_musicB:
                    if (slipActiveB) {
                        resetSlipB();
                    }
                    Intent intent1 = new Intent(this, VirtualDJ_AddSongsActivity.class);
                    intent1.putExtra("start_for_result", true);
                    AdHelper.showFullAd(this, intent1);
                    currentDeck = 1;
                    songBPicked = true;
                    break;
                // Before any song has been loaded, deck A's play button opens the song picker with
                // request code 1 instead of playing. After that it toggles playback.
                case R.id.iv_play_musicA:
                    if (!songAPicked) {
                        if (slipActiveA) {
                            resetSlipA();
                        }
                        startActivityForResult(new Intent(this, VirtualDJ_AddSongsActivity.class), 1);
                        currentDeck = 0;
                        songAPicked = true;
                        break;
                    } else {
                        togglePlayback(R.id.iv_play_musicA, 0);
                        break;
                    }
                case R.id.iv_play_musicB:
                    if (!songBPicked) {
                        if (slipActiveB) {
                            resetSlipB();
                        }
                        startActivityForResult(new Intent(this, VirtualDJ_AddSongsActivity.class), 1);
                        currentDeck = 1;
                        songBPicked = true;
                        break;
                    } else {
                        togglePlayback(R.id.iv_play_musicB, 1);
                        break;
                    }
                // Recording is allowed only while a deck plays, or to stop a recording already
                // running. Otherwise a toast asks the user to start a song.
                case R.id.iv_recording:
                    if ((players[0] != null && players[0].isPlaying()) || ((players[1] != null && players[1].isPlaying()) || recording)) {
                        if (!recording) {
                            try {
                                // The file goes into the app's external cache directory. Its name
                                // is the app name, a space and the time in yyyy_MM_dd hh_mm_ss
                                // form, where hh is the 12-hour clock, followed by .mp3.
                                File parentDirectory = new File(Objects.requireNonNull(getExternalCacheDir()).getAbsolutePath());
                                if (!parentDirectory.exists()) {
                                    parentDirectory.mkdir();
                                }
                                File file = new File(parentDirectory.getPath(), getResources().getString(R.string.app_name) + " " + new SimpleDateFormat("yyyy_MM_dd hh_mm_ss").format(new Date()) + ".mp3");
                                mediaRecorder = new MediaRecorder();
                                mediaRecorder.reset();
                                // The source is the microphone, so the recording holds what it
                                // hears from the speakers, at 128 kbps, two channels and 44100 Hz.
                                // prepare() must succeed before start().
                                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                                mediaRecorder.setOutputFile(file.getAbsolutePath());
                                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
                                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
                                mediaRecorder.setAudioEncodingBitRate(128000);
                                mediaRecorder.setAudioChannels(2);
                                mediaRecorder.setAudioSamplingRate(44100);
                                mediaRecorder.prepare();
                                mediaRecorder.start();
                                Toast.makeText(this, "Recording Started", Toast.LENGTH_LONG).show();
                                // The counter starts with Long.MAX_VALUE and 1000. It is kept in
                                // recordingTimer so each stop path can cancel it.
                                recordingTimer = new ElapsedTimeCounter(this, Long.MAX_VALUE, 1000);
                                recordingTimer.start();
                                recording = true;
                                recordButton.setImageResource(R.drawable.ic_record_end);
                                durationText.setVisibility(View.VISIBLE);
                                // The recorder hears the decks through the microphone, so it must
                                // not be muted while recording.
                                audioManager.setMicrophoneMute(false);
                                break;
                            } catch (Exception e) {
                                e.printStackTrace();
                                // A recorder that failed to prepare or start is released.
                                if (mediaRecorder != null) {
                                    mediaRecorder.release();
                                }
                                break;
                            }
                        } else {
                            // Stopping resets the counter fields and the duration text, finalizes
                            // and releases the recorder, and then restores the idle icon and hides
                            // the duration.
                            recordingTimer.cancel();
                            recordingSeconds = -1;
                            recordingMinutes = 0;
                            durationText.setText("00:00");
                            recording = false;
                            mediaRecorder.stop();
                            mediaRecorder.release();
                            Toast.makeText(this, "Recording Saved", Toast.LENGTH_LONG).show();
                            recordButton.setImageResource(R.drawable.ic_record);
                            durationText.setVisibility(View.GONE);
                            audioManager.setMicrophoneMute(false);
                            break;
                        }
                    } else {
                        Toast.makeText(this, "Start Playing a Song", Toast.LENGTH_SHORT).show();
                        break;
                    }
                // Each of these four panel buttons toggles its own panel. Opening one hides the
                // disk container and the other three panels and resets the other buttons' icons.
                // Closing the open panel brings back the disk container.
                case R.id.iv_other_sound:
                    if (otherSoundLayout.getVisibility() == 0) {
                        otherSoundButton.setImageResource(R.drawable.ic_sound);
                        diskContainer.setVisibility(View.VISIBLE);
                        equalizerLayout.setVisibility(View.GONE);
                        cuesSoundLayout.setVisibility(View.GONE);
                        loopSoundLayout.setVisibility(View.GONE);
                        otherSoundLayout.setVisibility(View.GONE);
                        break;
                    } else {
                        // Opening the sound panel also resets the mixes-list icon and hands
                        // AdHelper.showFullAd an intent with no target that carries only the
                        // no_activity extra.
                        Intent intent2 = new Intent();
                        intent2.putExtra("no_activity", true);
                        AdHelper.showFullAd(this, intent2);
                        equalizerButton.setImageResource(R.drawable.ic_equalizer);
                        cuesButton.setImageResource(R.drawable.ic_cues);
                        mixesListButton.setImageResource(R.drawable.ic_graph);
                        otherSoundButton.setImageResource(R.drawable.ic_sound_selection);
                        loopButton.setImageResource(R.drawable.ic_rotate);
                        diskContainer.setVisibility(View.GONE);
                        equalizerLayout.setVisibility(View.GONE);
                        cuesSoundLayout.setVisibility(View.GONE);
                        loopSoundLayout.setVisibility(View.GONE);
                        otherSoundLayout.setVisibility(View.VISIBLE);
                        break;
                    }
                case R.id.iv_loop_sound:
                    if (loopSoundLayout.getVisibility() == 0) {
                        loopButton.setImageResource(R.drawable.ic_rotate);
                        diskContainer.setVisibility(View.VISIBLE);
                        equalizerLayout.setVisibility(View.GONE);
                        cuesSoundLayout.setVisibility(View.GONE);
                        loopSoundLayout.setVisibility(View.GONE);
                        otherSoundLayout.setVisibility(View.GONE);
                        break;
                    } else {
                        equalizerButton.setImageResource(R.drawable.ic_equalizer);
                        cuesButton.setImageResource(R.drawable.ic_cues);
                        loopButton.setImageResource(R.drawable.ic_rotate_selection);
                        otherSoundButton.setImageResource(R.drawable.ic_sound);
                        diskContainer.setVisibility(View.GONE);
                        equalizerLayout.setVisibility(View.GONE);
                        cuesSoundLayout.setVisibility(View.GONE);
                        loopSoundLayout.setVisibility(View.VISIBLE);
                        otherSoundLayout.setVisibility(View.GONE);
                        break;
                    }
                case R.id.iv_cues_sound:
                    if (cuesSoundLayout.getVisibility() == 0) {
                        cuesButton.setImageResource(R.drawable.ic_cues);
                        diskContainer.setVisibility(View.VISIBLE);
                        equalizerLayout.setVisibility(View.GONE);
                        cuesSoundLayout.setVisibility(View.GONE);
                        loopSoundLayout.setVisibility(View.GONE);
                        otherSoundLayout.setVisibility(View.GONE);
                        break;
                    } else {
                        equalizerButton.setImageResource(R.drawable.ic_equalizer);
                        cuesButton.setImageResource(R.drawable.ic_cues_selection);
                        loopButton.setImageResource(R.drawable.ic_rotate);
                        otherSoundButton.setImageResource(R.drawable.ic_sound);
                        diskContainer.setVisibility(View.GONE);
                        equalizerLayout.setVisibility(View.GONE);
                        cuesSoundLayout.setVisibility(View.VISIBLE);
                        loopSoundLayout.setVisibility(View.GONE);
                        otherSoundLayout.setVisibility(View.GONE);
                        break;
                    }
                case R.id.iv_equalizer:
                    if (equalizerLayout.getVisibility() == 0) {
                        equalizerButton.setImageResource(R.drawable.ic_equalizer);
                        diskContainer.setVisibility(View.VISIBLE);
                        equalizerLayout.setVisibility(View.GONE);
                        cuesSoundLayout.setVisibility(View.GONE);
                        loopSoundLayout.setVisibility(View.GONE);
                        otherSoundLayout.setVisibility(View.GONE);
                        break;
                    } else {
                        equalizerButton.setImageResource(R.drawable.ic_equalizer_selection);
                        cuesButton.setImageResource(R.drawable.ic_cues);
                        loopButton.setImageResource(R.drawable.ic_rotate);
                        otherSoundButton.setImageResource(R.drawable.ic_sound);
                        diskContainer.setVisibility(View.GONE);
                        equalizerLayout.setVisibility(View.VISIBLE);
                        cuesSoundLayout.setVisibility(View.GONE);
                        loopSoundLayout.setVisibility(View.GONE);
                        otherSoundLayout.setVisibility(View.GONE);
                        break;
                    }
                // In slider units these are 1800 for bands 0 and 4 and 1500 for the others. With
                // no equalizer yet, equalizerBandsA is 0, and the loop does nothing.
                case R.id.iv_reset_volumeA:
                    // Bands 0 and 4 go to 300, the rest to 0
                    for (int i7 = 0; i7 < equalizerBandsA; i7++) {
                        if (i7 != 0 && i7 != 4) {
                            equalizerA.setBandLevel((short) i7, (short) 0);
                            equalizerSeekBarsA[i7].setProgressAndThumb(equalizerA.getBandLevel((short) i7) + 1500);
                        } else {
                            equalizerA.setBandLevel((short) i7, (short) 300);
                            equalizerSeekBarsA[i7].setProgressAndThumb(equalizerA.getBandLevel((short) i7) + 1500);
                        }
                    }
                    break;
                // Deck B counterpart of the deck A equalizer reset.
                case R.id.iv_reset_volumeB:
                    for (int i8 = 0; i8 < equalizerBandsB; i8++) {
                        if (i8 != 0 && i8 != 4) {
                            equalizerB.setBandLevel((short) i8, (short) 0);
                            equalizerSeekBarsB[i8].setProgressAndThumb(equalizerB.getBandLevel((short) i8) + 1500);
                        } else {
                            equalizerB.setBandLevel((short) i8, (short) 300);
                            equalizerSeekBarsB[i8].setProgressAndThumb(equalizerB.getBandLevel((short) i8) + 1500);
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        // Disk scratching for deck A. The finger angle is measured from the top of the disk,
        // clockwise positive. Right of centre gives atan2(dx, 0) = 90°, and straight below gives
        // 180°.
        if (v.getId() == R.id.rl_diskA) {
            // The centre uses integer division before the conversion to float, so a width of 301
            // gives 150.
            float centerX = diskLayoutA.getWidth() / 2;
            float centerY = diskLayoutA.getHeight() / 2;
            float x = event.getX();
            float y = event.getY();
            if (action == MotionEvent.ACTION_DOWN) {
                try {
                    // Touch-down sets the scratch speed of 5.75 and pitch, pauses the deck, and
                    // stops the disk's spin animation so the disk follows the finger.
                    setSpeedA(5.75f);
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
                if (players[0].isPlaying()) {
                    players[0].pause();
                }
                diskLayoutA.clearAnimation();
                touchAngle = Math.toDegrees(Math.atan2(x - centerX, centerY - y));
            } else if (action == MotionEvent.ACTION_UP) {
                // Lifting the finger clears the stored angles, restarts the spin and the playing
                // visuals, starts the deck, and restores the slider speed in speedA. It then syncs
                // the seek bar to the position the scratch left.
                touchAngle = 0.0;
                prevAngle = 0.0;
                diskLayoutA.startAnimation(rotateAnimA);
                playImageA.setImageResource(R.drawable.ic_pause);
                lottieDiskA.setVisibility(View.VISIBLE);
                lottieDiskA.playAnimation();
                bgAnimImageA.setVisibility(View.GONE);
                // The tone-arm rotation starts only if the deck was not playing, since a deck that
                // was already playing keeps its running rotation.
                if (!players[0].isPlaying()) {
                    VirtualDJ_BaseActivity.startRotate(handleImageA);
                }
                songAPicked = true;
                players[0].start();
                updateNotificationService();
                try {
                    setSpeedA(speedA);
                } catch (IllegalStateException e5) {
                    e5.printStackTrace();
                }
                diskSeekA.setProgress(players[0].getCurrentPosition());
            } else if (action == MotionEvent.ACTION_MOVE) {
                // Each move shifts the previous angle into prevAngle and keeps the deck playing.
                // The sign of the change picks the seek direction in rotateDisk.
                prevAngle = touchAngle;
                touchAngle = Math.toDegrees(Math.atan2(x - centerX, centerY - y));
                // activeDeck must be set before rotateDisk runs, because rotateDisk seeks
                // players[activeDeck].
                activeDeck = 0;
                players[0].start();
                if (prevAngle < touchAngle) {
                    rotateDisk(prevAngle, touchAngle, false, true);
                } else {
                    rotateDisk(prevAngle, touchAngle, false, false);
                }
            }
        }
        // Deck B scratching, following the same steps as deck A with players[1], speedB and
        // rotateAnimB.
        if (v.getId() == R.id.rl_diskB) {
            float centerX = diskLayoutB.getWidth() / 2;
            float centerY = diskLayoutB.getHeight() / 2;
            float x = event.getX();
            float y = event.getY();
            if (action == MotionEvent.ACTION_DOWN) {
                try {
                    setSpeedB(5.75f);
                } catch (Exception e7) {
                    e7.printStackTrace();
                }
                if (players[1].isPlaying()) {
                    players[1].pause();
                }
                diskLayoutB.clearAnimation();
                touchAngle = Math.toDegrees(Math.atan2(x - centerX, centerY - y));
            } else if (action == MotionEvent.ACTION_UP) {
                touchAngle = 0.0;
                prevAngle = 0.0;
                diskLayoutB.startAnimation(rotateAnimB);
                playImageB.setImageResource(R.drawable.ic_pause);
                lottieDiskB.setVisibility(View.VISIBLE);
                lottieDiskB.playAnimation();
                bgAnimImageB.setVisibility(View.GONE);
                if (!players[1].isPlaying()) {
                    VirtualDJ_BaseActivity.startRotate(handleImageB);
                }
                songBPicked = true;
                players[1].start();
                updateNotificationService();
                try {
                    setSpeedB(speedB);
                } catch (IllegalStateException e8) {
                    e8.printStackTrace();
                }
                diskSeekB.setProgress(players[1].getCurrentPosition());
            } else if (action == MotionEvent.ACTION_MOVE) {
                prevAngle = touchAngle;
                touchAngle = Math.toDegrees(Math.atan2(x - centerX, centerY - y));
                activeDeck = 1;
                players[1].start();
                if (prevAngle < touchAngle) {
                    rotateDisk(prevAngle, touchAngle, true, true);
                } else {
                    rotateDisk(prevAngle, touchAngle, true, false);
                }
            }
        }
        return true;
    }

    /**
     * Pauses or starts a deck and keeps its visuals in step. Pausing shows the play icon, freezes
     * the Lottie animation, shows the static background and stops both the tone arm and the disk
     * spin. Starting does the reverse. id is the play button whose icon changes.
     */
    public final void togglePlayback(int id, int deck) {
        ImageView playImage = findViewById(id);
        if (players[deck].isPlaying()) {
            players[deck].pause();
            updateNotificationService();
            if (deck == 0) {
                playImage.setImageResource(R.drawable.ic_play);
                lottieDiskA.setVisibility(View.VISIBLE);
                lottieDiskA.pauseAnimation();
                bgAnimImageA.setVisibility(View.VISIBLE);
                handleImageA.setAnimation(null);
                rotateAnimA.cancel();
            } else if (deck == 1) {
                playImage.setImageResource(R.drawable.ic_play);
                lottieDiskB.setVisibility(View.VISIBLE);
                lottieDiskB.pauseAnimation();
                bgAnimImageB.setVisibility(View.VISIBLE);
                handleImageB.setAnimation(null);
                rotateAnimB.cancel();
            }
        } else {
            players[deck].start();
            updateNotificationService();
            if (deck == 0) {
                playImage.setImageResource(R.drawable.ic_pause);
                lottieDiskA.setVisibility(View.VISIBLE);
                lottieDiskA.playAnimation();
                bgAnimImageA.setVisibility(View.GONE);
                VirtualDJ_BaseActivity.startRotate(handleImageA);
                diskLayoutA.startAnimation(rotateAnimA);
            } else if (deck == 1) {
                playImage.setImageResource(R.drawable.ic_pause);
                lottieDiskB.setVisibility(View.VISIBLE);
                lottieDiskB.playAnimation();
                bgAnimImageB.setVisibility(View.GONE);
                VirtualDJ_BaseActivity.startRotate(handleImageB);
                diskLayoutB.startAnimation(rotateAnimB);
            }
        }
    }

    /**
     * Gain is volume / maxVolume multiplied by this deck's crossfader share, as in the crossfader
     * branch of onProgressChanged. For example, volume 9 with maxVolume 15 and a crossfader at 20
     * gives deck A 9 × 0.8 / 15 = 0.48 and deck B 9 × 0.2 / 15 = 0.12.
     */
    public final void setDeckVolume(int volume, int deck) {
        float crossFaderPosition = (float) bothDiskVolumeSeek.getProgress();
        float crossFaderPosition2 = crossFaderPosition / 100.0f;
        // A playing deck is paused, given its new volume and started again. A paused deck only
        // takes the volume.
        if (players[deck].isPlaying()) {
            players[deck].pause();
            if (deck == 0) {
                MediaPlayer player = players[deck];
                float f3 = (float) volume;
                float f4 = f3 * (1.0f - crossFaderPosition2);
                float maxVol = maxVolume;
                player.setVolume(f4 / maxVol, (f3 * (1.0f - crossFaderPosition2)) / maxVol);
            } else if (deck == 1) {
                MediaPlayer player2 = players[deck];
                float f5 = (float) volume;
                float maxVol2 = maxVolume;
                player2.setVolume((f5 * crossFaderPosition2) / maxVol2, (f5 * crossFaderPosition2) / maxVol2);
            }
            players[deck].start();
        } else if (deck == 0) {
            MediaPlayer player3 = players[deck];
            float f6 = (float) volume;
            float f7 = 1.0f - crossFaderPosition2;
            float maxVol3 = maxVolume;
            player3.setVolume((f6 * f7) / maxVol3, (f6 * f7) / maxVol3);
        } else if (deck == 1) {
            MediaPlayer player4 = players[deck];
            float f8 = (float) volume;
            float maxVol4 = maxVolume;
            player4.setVolume((f8 * crossFaderPosition2) / maxVol4, (f8 * crossFaderPosition2) / maxVol4);
        }
    }

    /**
     * Deck A counterpart of setSpeedB. Speed and pitch move together, nothing changes before
     * Android M, and deck A's play icon switches to pause.
     */
    public final boolean setSpeedA(float speed) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        PlaybackParams myPlayBackParams = players[0].getPlaybackParams();
        myPlayBackParams.setSpeed(speed);
        myPlayBackParams.setPitch(speed);
        players[0].setPlaybackParams(myPlayBackParams);
        playImageA.setImageResource(R.drawable.ic_pause);
        return true;
    }

    // Rotates the touched disk and moves the active deck by 800 ms on every fourth call
    public final void rotateDisk(double fromAngle, double toAngle, boolean deckB, boolean clockwise) {
        // Type 1 is Animation.RELATIVE_TO_SELF, so the pivot is the centre of the disk view. A
        // duration of 0 with fill-after makes the disk jump to the new angle and stay there.
        RotateAnimation rotate = new RotateAnimation((float) fromAngle, (float) toAngle, 1, 0.5f, 1, 0.5f);
        rotate.setDuration(0);
        rotate.setFillEnabled(true);
        rotate.setFillAfter(true);
        if (deckB) {
            diskLayoutB.startAnimation(rotate);
        } else {
            diskLayoutA.startAnimation(rotate);
        }
        // The counter is shared by both directions and both disks, so a change of direction or
        // disk continues the same count of four. Seek failures from a player in the wrong state
        // are logged and ignored.
        try {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                if (!clockwise) {
                    if (seekCounter == 3) {
                        seekCounter = 0;
                        players[activeDeck].seekTo(players[activeDeck].getCurrentPosition() - 800);
                    } else {
                        seekCounter++;
                    }
                } else if (seekCounter == 3) {
                    seekCounter = 0;
                    players[activeDeck].seekTo(players[activeDeck].getCurrentPosition() + 800);
                } else {
                    seekCounter++;
                }
            } else if (!clockwise) {
                if (seekCounter == 3) {
                    seekCounter = 0;
                    players[activeDeck].seekTo(players[activeDeck].getCurrentPosition() - 800);
                } else {
                    seekCounter++;
                }
            } else if (seekCounter == 3) {
                seekCounter = 0;
                players[activeDeck].seekTo(players[activeDeck].getCurrentPosition() + 800);
            } else {
                seekCounter++;
            }
        } catch (IllegalStateException e2) {
            e2.printStackTrace();
        }
    }

}
