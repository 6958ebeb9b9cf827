package com.example.musicworld.music_cynevex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * An equalizer band bar: a SeekBar that can be moved from code with its thumb redrawn at once.
 */
public class Seekbar_Custom extends SeekBar {

    public Seekbar_Custom(Context context) {
        super(context);
    }

    public Seekbar_Custom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Seekbar_Custom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the progress and lays the thumb out again at the new position. */
    public synchronized void setProgressAndThumb(int progress) {
        setProgress(progress);
        // Repeats the size pass with the current width and height, so the thumb is placed again
        // for the new progress.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
        invalidate();
    }
}
