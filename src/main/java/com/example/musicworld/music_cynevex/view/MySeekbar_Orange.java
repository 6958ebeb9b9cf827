package com.example.musicworld.music_cynevex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The mixer's deck B bar (speed and volume), a plain SeekBar whose colours come from the layout.
 */
public class MySeekbar_Orange extends SeekBar {

    public MySeekbar_Orange(Context context) {
        super(context);
    }

    public MySeekbar_Orange(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySeekbar_Orange(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
