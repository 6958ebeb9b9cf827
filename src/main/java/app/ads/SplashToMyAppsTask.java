package app.ads;

import android.content.Intent;

import com.example.musicworld.music_adsmanage.MyAppsActivity;
import com.example.musicworld.music_adsmanage.Splash_Activity;

/**
 * Runnable that moves from the splash screen to MyAppsActivity. The splash is finished right after
 * the start, so Back does not return to it.
 */
public class SplashToMyAppsTask implements Runnable {
    public final Splash_Activity splashActivity;

    public SplashToMyAppsTask(Splash_Activity activity) {
        this.splashActivity = activity;
    }

    @Override
    public void run() {
        this.splashActivity.startActivity(new Intent(this.splashActivity, MyAppsActivity.class));
        this.splashActivity.finish();
    }
}
