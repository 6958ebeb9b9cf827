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
            // A player released or replaced meanwhile (a new song, or the screen closing) is
            // skipped; the flag decides whether to go on.
            MediaPlayer player = VirtualDJ_MainActivity.players[0];
            try {
                if (player != null && activity.slipPositionA + activity.loopDurationsMs[loopIndex] <= player.getCurrentPosition()) {
                    player.seekTo(activity.slipPositionA - activity.loopDurationsMs[loopIndex]);
                }
            } catch (IllegalStateException e) {
                // The next turn reads the deck's current player.
            }
        }
    }
}
