package app.cynevex.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.ads.AdHelper;

import com.example.musicworld.music_cynevex.activity.VirtualDJ_MainActivity;
import com.example.musicworld.music_cynevex.servicers.VirtualDJ_Notification;

/**
 * Confirms stopping the mixer. It shuts down the deck slip loops, the players and the notification
 * service, then shows a full-screen ad that carries a stop_mixer=true result.
 */
public class StopMixerConfirmClickListener implements View.OnClickListener {
    public final VirtualDJ_MainActivity activity;
    public final Dialog dialog;

    public StopMixerConfirmClickListener(VirtualDJ_MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        
        // Reset slip states
        activity.slipActiveA = false;
        // Clearing both flags first ends the slip loops in DeckOneSeekSyncTask and
        // DeckTwoSeekSyncTask at their next check, so they stop seeking the players that are
        // released next.
        activity.slipActiveB = false;
        
        // Stop all players
        activity.releaseAllPlayers();
        
        // Stop notification service
        activity.stopService(new Intent(activity, VirtualDJ_Notification.class));
        
        // Show full page ad with the stop result
        Intent resultIntent = new Intent();
        resultIntent.putExtra("stop_mixer", true);
        // AdHelper receives the result intent, so the stop result goes with the ad flow rather
        // than being set here.
        AdHelper.showFullAd(activity, resultIntent);
    }
}
