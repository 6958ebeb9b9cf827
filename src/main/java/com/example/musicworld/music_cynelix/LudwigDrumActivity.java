package com.example.musicworld.music_cynelix;

/**
 * The second drum kit of the drum menu; it plays on the same eight pads as CyneLixActivity.
 */
public class LudwigDrumActivity extends CyneLixActivity {
}
