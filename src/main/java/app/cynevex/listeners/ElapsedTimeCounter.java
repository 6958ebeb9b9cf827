/*
 * Counts elapsed recording time for the mixer screen. Each tick of the CountDownTimer bumps the
 * activity's recordingSeconds and minutes, then writes them to durationText as mm:ss.
 */
package app.cynevex.listeners;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.example.musicworld.music_cynevex.activity.VirtualDJ_MainActivity;

public class ElapsedTimeCounter extends CountDownTimer {
    public final VirtualDJ_MainActivity activity;

    public ElapsedTimeCounter(VirtualDJ_MainActivity activity, long totalTime, long intervalTime) {
        super(totalTime, intervalTime);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The counter goes up before the text is formatted, so the first tick shows 00:01. It adds
        // one per tick, whatever intervalTime was passed in.
        activity.recordingSeconds++;
        TextView durationText = activity.durationText;
        // recordingSeconds rolls over into recordingMinutes every 60 ticks, and recordingMinutes
        // wraps back to 0 at 60.
        if (activity.recordingSeconds == 60) {
            activity.recordingMinutes++;
            activity.recordingSeconds = 0;
        }
        if (activity.recordingMinutes == 60) {
            activity.recordingMinutes = 0;
        }
        // Example: 2 minutes and 7 seconds show "02:07".
        durationText.setText(String.format("%02d:%02d", activity.recordingMinutes, activity.recordingSeconds));
    }

    /**
     * When totalTime runs out nothing happens, and the text keeps its last value.
     */
    @Override
    public void onFinish() {
    }
}
