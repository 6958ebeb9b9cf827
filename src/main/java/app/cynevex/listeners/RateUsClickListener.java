package app.cynevex.listeners;

import android.view.View;

import app.ads.RateUsHelper;

import com.example.musicworld.music_cynevex.activity.VirtualDJ_MainActivity;

/**
 * Click handler that opens the rate-us dialog over the main activity through RateUsHelper.
 */
public class RateUsClickListener implements View.OnClickListener {
    public final VirtualDJ_MainActivity activity;

    public RateUsClickListener(VirtualDJ_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RateUsHelper.showRateUsDialog(activity);
    }
}
