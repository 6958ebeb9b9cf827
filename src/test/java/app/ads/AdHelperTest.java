/*
 * Robolectric tests of AdHelper.showFullAd run on a real PrivacyPolicyActivity. Boolean extras on
 * the target intent choose what happens: starting it, starting it for a result, starting nothing,
 * finishing the caller, or returning the intent as the caller's result. A config test checks the
 * stored ad position over six calls.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;

import com.example.musicworld.main_activity.PrivacyPolicyActivity;
import com.example.musicworld.music_adsmanage.ExitActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {
    private Activity activity;

    @Before
    public void setUp() {
        // AdHelper keeps its state in static fields, so each test resets them or values leak
        // between tests.
        AdHelper.adConfig = null;
        AdHelper.fullAdCalls = 0;
        AdHelper.startAppAd = null;
        activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        AdHelper.adConfig = null;
        AdHelper.startAppAd = null;
    }

    private Intent target(String flag) {
        Intent intent = new Intent(activity, ExitActivity.class);
        if (flag != null) {
            intent.putExtra(flag, true);
        }
        return intent;
    }

    @Test
    public void intentFlagsDecideWhatHappens() {
        ShadowActivity shadow = shadowOf(activity);
        AdHelper.showFullAd(activity, target("start_for_result"));
        assertEquals(1, shadow.getNextStartedActivityForResult().requestCode);
        // Robolectric keeps a separate queue for plain starts; the for-result start is recorded
        // there too and is drained so the no_activity check below sees an empty queue.
        shadow.getNextStartedActivity();
        assertFalse(activity.isFinishing());

        AdHelper.showFullAd(activity, target("no_activity"));
        assertNull(shadow.getNextStartedActivity());

        AdHelper.showFullAd(activity, target(null));
        assertEquals(ExitActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());

        AdHelper.showFullAd(activity, target("finish_activity"));
        assertEquals(ExitActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stopMixerHandsTheIntentBackAndFinishes() {
        // stop_mixer needs no component: the intent goes back to the caller as its RESULT_OK data.
        Intent result = new Intent().putExtra("stop_mixer", true);
        AdHelper.showFullAd(activity, result);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("stop_mixer", false));
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void everyNthCallShowsTheNextNetworkAndStillNavigates() {
        AdConfig config = new AdConfig();
        config.fullShowValue = 2;
        config.fullShowSequence = "g-s-u";
        config.googleFullscreenId = "unit";
        AdHelper.adConfig = config;
        // Prepares the StartApp ad before the calls that may show it.
        AdHelper.loadStartAppAd(activity);
        b.y.MusicUtils.savePref(activity, "FullShowAdsPosition", 0);
        // Stored position after each call; with fullShowValue 2 it changes only on calls 2, 4 and
        // 6: 0, 1, 1, 2, 2, 1.
        int[] positions = {0, 1, 1, 2, 2, 1};
        for (int position : positions) {
            AdHelper.showFullAd(activity, target(null));
            // Every call reaches its screen, after the ad or without one.
            assertEquals(ExitActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // Default -1 makes a missing key fail the check instead of matching 0.
            assertEquals(position, activity.getSharedPreferences("myPref", 0).getInt("FullShowAdsPosition", -1));
        }
    }
}
