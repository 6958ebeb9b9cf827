package app.cynevex.listeners;

import android.view.View;

import app.ads.RateUsHelper;

import com.example.musicworld.music_cynevex.activity.VirtualDJ_MainActivity;

public class MixerMenuClickListener implements View.OnClickListener {
    public final VirtualDJ_MainActivity activity;

    public MixerMenuClickListener(VirtualDJ_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Despite the class name, this click only opens the rate-us dialog.
        RateUsHelper.showRateUsDialog(activity);
    }
}
