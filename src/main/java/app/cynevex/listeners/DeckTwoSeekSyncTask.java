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
            // A player released or replaced meanwhile (a new song, or the screen closing) is
            // skipped; the flag decides whether to go on.
            MediaPlayer player = VirtualDJ_MainActivity.players[1];
            try {
                if (player != null && activity.slipPositionB + activity.loopDurationsMs[loopIndex] <= player.getCurrentPosition()) {
                    player.seekTo(activity.slipPositionB - activity.loopDurationsMs[loopIndex]);
                }
            } catch (IllegalStateException e) {
                // The next turn reads the deck's current player.
            }
        }
    }
}
