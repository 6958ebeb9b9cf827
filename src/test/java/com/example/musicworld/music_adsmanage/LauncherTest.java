/*
 * Resolves the package's launcher intent the way a home screen would, loads the target class by
 * name, and runs it through create, start and resume. The test requires the launcher to be
 * Splash_Activity and the application object to be MyApplication, so changing either in the
 * manifest fails it.
 */
package com.example.musicworld.music_adsmanage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherActivityIsCreated() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launch);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // Going only up to resume checks that the launcher comes up without error.
        Activity activity = Robolectric.buildActivity(launcher, launch).create().start().resume().get();
        assertEquals(Splash_Activity.class, activity.getClass());
        assertEquals(MyApplication.class, activity.getApplication().getClass());
    }
}
