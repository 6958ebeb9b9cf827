package com.example.musicworld.piano.timer;

import android.os.SystemClock;

/**
 * Measures how long a piano recording runs, from start to stop.
 */
public class ElapsedTimer {
    /**
     * 0 means the timer is not running.
     */
    public long startMillis;
    public long elapsedMillis;

    public void start() {
        // elapsedRealtime keeps counting through sleep and ignores wall-clock changes.
        this.startMillis = SystemClock.elapsedRealtime();
        this.elapsedMillis = 0;
    }

    /** Returns the milliseconds since start; 0 when the timer was never started. */
    public long stop() {
        if (this.startMillis != 0) {
            // For example, a start at 5000 and a stop at 8200 give 3200. A second stop returns the
            // same value.
            this.elapsedMillis = SystemClock.elapsedRealtime() - this.startMillis;
            this.startMillis = 0;
        }
        return this.elapsedMillis;
    }
}
