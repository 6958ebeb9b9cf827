package com.example.musicworld.music_cynevex;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.media.audiofx.Equalizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Test helpers for what the host lacks: Robolectric's MediaPlayer has no native playback params
 * (getPlaybackParams gives null), and its Equalizer fails to read the band count. These keep what
 * was last set, as the device does.
 */
public class HostShadows {

    @Implements(MediaPlayer.class)
    public static class SpeedPlayer extends ShadowMediaPlayer {
        /**
         * Starts at speed 1 and pitch 1, so reads before any set are never null.
         */
        private PlaybackParams params = new PlaybackParams().setSpeed(1f).setPitch(1f);

        @Implementation
        protected PlaybackParams getPlaybackParams() {
            return params;
        }

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            this.params = params;
        }

        // The slip loop seeks from its own thread while the seek's completion runs on the main
        // looper. A completion already taken off the queue can't be removed by the next seekTo, so
        // the host would run two and move the second to max(-1, 0) = 0; a device doesn't.
        @Implementation
        protected synchronized void seekTo(long msec, int mode) {
            super.seekTo(msec, mode);
        }

        @Override
        public synchronized void invokeSeekCompleteListener() {
            // A completion with no seek left pending is dropped instead of running a second time.
            if (getPendingSeek() >= 0) {
                super.invokeSeekCompleteListener();
            }
        }

        /**
         * Shares the lock with seekTo, so the slip thread never reads a position while a seek is
         * half applied.
         */
        @Implementation
        protected synchronized int getCurrentPosition() {
            return super.getCurrentPosition();
        }
    }

    @Implements(Equalizer.class)
    public static class BandEqualizer extends ShadowEqualizer {
        /**
         * Five bands, all starting at level 0. A band index of 5 or more throws.
         */
        private final short[] levels = new short[5];

        @Implementation
        protected short getNumberOfBands() {
            return (short) levels.length;
        }

        @Implementation
        protected short getBandLevel(short band) {
            return levels[band];
        }

        @Implementation
        protected void setBandLevel(short band, short level) {
            levels[band] = level;
        }

        @Implementation
        protected short[] getBandLevelRange() {
            // Band levels run from -1500 to 1500. With the seek bars this gives progress 1500 =
            // level 0.
            return new short[]{-1500, 1500};
        }
    }
}
