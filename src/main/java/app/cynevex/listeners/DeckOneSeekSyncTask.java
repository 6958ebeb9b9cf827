package app.cynevex.listeners;

import android.media.MediaPlayer;

import com.example.musicworld.music_cynevex.activity.VirtualDJ_MainActivity;

public class DeckOneSeekSyncTask implements Runnable {
    public final VirtualDJ_MainActivity activity;

    public DeckOneSeekSyncTask(VirtualDJ_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Spins until slipActiveA is cleared, rereading the loop length from slipTimeA on every
        // pass.
        while (activity.slipActiveA) {
            int loopIndex = activity.loopLengthList.indexOf(activity.slipTimeA.getText().toString());
            // Example: slipPositionA 10000 and loop 2000 ms; at position 12000 or later it seeks
            // to 8000.
            if (activity.slipPositionA + activity.loopDurationsMs[loopIndex] <= VirtualDJ_MainActivity.players[0].getCurrentPosition()) {
                MediaPlayer player = VirtualDJ_MainActivity.players[0];
                player.seekTo(activity.slipPositionA - activity.loopDurationsMs[loopIndex]);
            }
        }
    }
}
