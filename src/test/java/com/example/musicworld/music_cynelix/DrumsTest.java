/*
 * Checks the drum kits on the JVM under Robolectric. The start menu's buttons launch each kit's
 * activity, and its back button finishes the menu. On the electric kit, touching a pad plays a
 * SoundPool sound and swaps the pad to its lit drawable. The helpers read results back through
 * shadows: which drawable resource a pad now shows, and how many plays the shadow SoundPool has
 * recorded. Each test builds a new activity with setup(), so every test starts with all pads unlit
 * and the sound on.
 */
package com.example.musicworld.music_cynelix;

import android.app.Dialog;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.nhmedia.djmusicplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DrumsTest {

    /**
     * The lit drawable for each pad in order, so LIT[i] belongs to pads(a)[i] in the pad loop
     * below.
     */
    private static final int[] LIT = {R.drawable.ic_drum1_selection, R.drawable.ic_drum2_selection,
            R.drawable.ic_drum3_selection, R.drawable.ic_drum4_selection, R.drawable.ic_drum5_selection,
            R.drawable.ic_drum6_selection, R.drawable.ic_drum7_selection, R.drawable.ic_drum8_selection};

    /**
     * Only an ACTION_DOWN is sent, with no UP after it, so these tests rely on the pads reacting
     * to the down event alone.
     */
    private static void touch(ImageView pad) {
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    /**
     * Gives the resource id the pad's current drawable was created from, so it can be compared
     * with R.drawable ids.
     */
    private static int shown(ImageView pad) {
        return shadowOf(pad.getDrawable()).getCreatedFromResId();
    }

    private static int played(CyneLixActivity activity) {
        // playedSounds is a private list inside the shadow SoundPool, read by reflection. Its size
        // counts every play on this activity's pool, so it grows by one for each pad touch that
        // makes a sound.
        List<?> sounds = ReflectionHelpers.getField(shadowOf(activity.soundPool), "playedSounds");
        return sounds.size();
    }

    private static ImageView[] pads(CyneLixActivity a) {
        return new ImageView[]{a.pad1, a.pad2, a.pad3, a.pad4, a.pad5, a.pad6, a.pad7, a.pad8};
    }

    @Test
    public void menuOpensEachKitAndBackCloses() {
        Cynelix_StartActivity menu = Robolectric.buildActivity(Cynelix_StartActivity.class).setup().get();
        menu.findViewById(R.id.electric_drum).performClick();
        // getNextStartedActivity takes the intent off the queue, so each assertion sees only the
        // activity started by the click just before it.
        assertEquals(CyneLixActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.ludwig_drum).performClick();
        assertEquals(LudwigDrumActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.iv_back).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void padsPlayTheirSoundsAndLightWithRateDialogAndBack() {
        CyneLixActivity drums = Robolectric.buildActivity(CyneLixActivity.class).setup().get();
        // A rating dialog must already be showing once setup finishes.
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate != null && rate.isShowing());
        for (int sound : new int[]{drums.crash1Sound, drums.crash2Sound, drums.splashSound, drums.rideSound,
                drums.closeHatSound, drums.openHatSound, drums.floorSound, drums.tom1Sound}) {
            // Each of the eight sound fields must hold something other than -1 once setup is done.
            assertNotEquals(-1, sound);
        }
        ImageView[] pads = pads(drums);
        // Plays are never cleared, so the count after pad i is i + 1. For example, after the third
        // pad (i = 2) the count is 3 and that pad shows LIT[2].
        for (int i = 0; i < 8; i++) {
            touch(pads[i]);
            assertEquals(i + 1, played(drums));
            assertEquals(LIT[i], shown(pads[i]));
        }
        drums.findViewById(R.id.iv_back).performClick();
        assertTrue(drums.isFinishing());
    }

    @Test
    public void padTogglesAndOnlyTheTouchedPadIsLit() {
        CyneLixActivity drums = Robolectric.buildActivity(CyneLixActivity.class).setup().get();
        touch(drums.pad1);
        // A second touch on a lit pad turns it back to the normal drawable.
        touch(drums.pad1);
        assertEquals(R.drawable.ic_drum_normal, shown(drums.pad1));
        touch(drums.pad1);
        // Lighting pad 2 clears pad 1, so only one pad is lit at a time.
        touch(drums.pad2);
        assertEquals(R.drawable.ic_drum_normal, shown(drums.pad1));
        assertEquals(R.drawable.ic_drum2_selection, shown(drums.pad2));
        // pad 1 was cleared by pad 2's touch, so its next touch lights it again
        touch(drums.pad1);
        assertEquals(R.drawable.ic_drum1_selection, shown(drums.pad1));
        assertEquals(R.drawable.ic_drum_normal, shown(drums.pad2));
    }

    @Test
    public void soundOffKeepsPadsSilentUntilTurnedOn() {
        CyneLixActivity drums = Robolectric.buildActivity(CyneLixActivity.class).setup().get();
        ImageView volume = drums.findViewById(R.id.volumn_up_down);
        // The first click turns the sound off, because the sound starts on.
        volume.performClick();
        assertEquals(R.drawable.ic_off, shown(volume));
        touch(drums.pad3);
        // While the sound is off, a touch neither plays a sound nor lights the pad.
        assertEquals(0, played(drums));
        assertEquals(R.drawable.ic_drum_normal, shown(drums.pad3));
        volume.performClick();
        assertEquals(R.drawable.ic_on, shown(volume));
        touch(drums.pad3);
        assertEquals(1, played(drums));
    }
}
