/*
 * Binds a list of mix file paths to rows that show each file's name and duration, with play, stop
 * and share buttons. Every bind attaches fresh click listeners that hold this adapter and the row
 * position. Those listeners change selectedPosition and call notifyDataSetChanged, so the next
 * bind shows the stop button only on the selected row and the play button on every other row.
 */
package app.mixlist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.y.MusicUtils;

import com.nhmedia.djmusicplayer.R;

import java.io.IOException;
import java.util.ArrayList;

public class MixesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Index of the row whose mix was last started; -1 means none, so every row shows its play
     * button.
     */
    public int selectedPosition = -1;
    public Activity activity;
    /**
     * The constructor keeps the caller's list itself, and the listeners read paths from it by the
     * position captured at bind time.
     */
    public ArrayList<String> mixPaths;

    public MixesAdapter(Activity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.mixPaths = paths;
    }

    @Override
    public int getItemCount() {
        return mixPaths.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MixViewHolder(LayoutInflater.from(activity).inflate(R.layout.mycreation_dj_item, parent, false));
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MixViewHolder mixHolder = (MixViewHolder) holder;
        // The name is the text after the last slash: for "/cache/a/mix1.mp3" it is "mix1.mp3". A
        // path without a slash is shown whole, because lastIndexOf gives -1 and substring then
        // starts at 0.
        String fileName = mixPaths.get(position).substring(mixPaths.get(position).lastIndexOf("/") + 1);
        mixHolder.nameView.setText(fileName);

        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        // Metadata is read on every bind; a missing or unreadable file is only logged. Duration
        // comes as milliseconds text and is cleared when absent.
        try {
            mmr.setDataSource(mixPaths.get(position));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        String durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

        if (durationStr != null)
            mixHolder.durationView.setText(MusicUtils.formatDuration(Long.parseLong(durationStr)));
        else
            mixHolder.durationView.setText("");

        // The retriever is released after the duration is read, and an IOException from release is
        // only printed.
        try {
            mmr.release();
        } catch (IOException e) {
            e.printStackTrace();
        }

        mixHolder.playButton.setOnClickListener(new PlayClickListener(this, position));
        mixHolder.stopButton.setOnClickListener(new StopClickListener(this));
        mixHolder.shareButton.setOnClickListener(new ShareClickListener(this, position));

        // Visibility is set in both branches because a recycled holder keeps the state of the row
        // it showed last.
        if (selectedPosition == position) {
            mixHolder.stopButton.setVisibility(View.VISIBLE);
            mixHolder.playButton.setVisibility(View.INVISIBLE);
        } else {

            mixHolder.stopButton.setVisibility(View.INVISIBLE);
            mixHolder.playButton.setVisibility(View.VISIBLE);
        }
    }

    public class MixViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView, durationView;
        public ImageView playButton, stopButton, shareButton;

        /**
         * Looks the row's views up once, so each bind only sets text, listeners and visibility.
         */
        public MixViewHolder(View v) {
            super(v);

            nameView = v.findViewById(R.id.tv_mixes_name);
            durationView = v.findViewById(R.id.tv_mixes_duration);

            playButton = v.findViewById(R.id.iv_play_pause_mixes);
            stopButton = v.findViewById(R.id.iv_pause_record);
            shareButton = v.findViewById(R.id.iv_share_recording);
        }
    }
}
