package app.cynevex.listeners;

import android.media.MediaPlayer;

import com.example.musicworld.music_cynevex.activity.VirtualDJ_MainActivity;

public class DeckTwoSeekSyncTask implements Runnable {
    public final VirtualDJ_MainActivity activity;

    public DeckTwoSeekSyncTask(VirtualDJ_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Spins until slipActiveB is cleared, rereading the loop length from slipTimeB on every
        // pass.
        while (activity.slipActiveB) {
            int loopIndex = activity.loopLengthList.indexOf(activity.slipTimeB.getText().toString());
            // Example: slipPositionB 10000 and loop 2000 ms; at position 12000 or later it seeks
            // to 8000.
            if (activity.slipPositionB + activity.loopDurationsMs[loopIndex] <= VirtualDJ_MainActivity.players[1].getCurrentPosition()) {
                MediaPlayer player = VirtualDJ_MainActivity.players[1];
                player.seekTo(activity.slipPositionB - activity.loopDurationsMs[loopIndex]);
            }
        }
    }
}
