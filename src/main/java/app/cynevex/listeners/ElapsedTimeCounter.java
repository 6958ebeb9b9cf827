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
        activity.recordingMarker++;
        TextView durationText = activity.durationText;
        // recordingMarker rolls over into recordingCounter every 60 ticks, and recordingCounter
        // wraps back to 0 at 60.
        if (activity.recordingMarker == 60) {
            activity.recordingCounter++;
            activity.recordingMarker = 0;
        }
        if (activity.recordingCounter == 60) {
            activity.recordingCounter = 0;
        }
        // Example: counter 2 and marker 7 show "02:07".
        durationText.setText(String.format("%02d:%02d", activity.recordingCounter, activity.recordingMarker));
    }

    @Override
    public void onFinish() {
    }
}
