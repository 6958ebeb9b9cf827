package com.example.musicworld.music_cynevex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The mixer's deck A bar (speed and volume), a plain SeekBar whose colours come from the layout.
 */
public class MySeekbar_Blue extends SeekBar {

    public MySeekbar_Blue(Context context) {
        super(context);
    }

    public MySeekbar_Blue(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySeekbar_Blue(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
