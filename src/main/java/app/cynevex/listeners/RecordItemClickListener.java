package app.cynevex.listeners;

import com.example.musicworld.music_cynevex.activity.VirtualDJ_RecordActivity;

import java.util.Objects;

import app.adapter.MixesAdapter;

/**
 * Item click handler for the recordings list. It selects a recording only when the screen was
 * opened with TAG equal to "MusicMixerActivity".
 */
public class RecordItemClickListener implements MixesAdapter.MixesListener {
    public final VirtualDJ_RecordActivity activity;

    public RecordItemClickListener(VirtualDJ_RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(int position) {
        // Objects.equals returns false when the extra is missing, so a screen opened without TAG
        // ignores taps. The false argument sets this path apart from the search path, which passes
        // true.
        if (Objects.equals(activity.getIntent().getStringExtra("TAG"), "MusicMixerActivity")) {
            VirtualDJ_RecordActivity.selectRecording(activity, position, false);
        }
    }
}
