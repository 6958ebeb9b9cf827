/*
 * Lists recorded mix files by path, showing each file's name and the duration read from its
 * metadata, with edit, play, pause and share buttons. The selectedPosition field marks the row
 * that is playing. The play listener sets it and the pause listener resets it to -1, and each then
 * redraws every row so that only the playing row shows its pause button. Each button gets its own
 * listener object holding this adapter and the bound position, and these reach back into the
 * adapter's activity and paths. A row tap goes to the MixesListener set through setListener.
 */
package app.adapter;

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

public class MixesAdapter extends RecyclerView.Adapter {

    public MixesListener listener;
    /**
     * -1 means no row is playing, since no valid position is negative.
     */
    public int selectedPosition = -1;
    public Activity activity;
    /**
     * Full file paths. A row's display name is the text after the last slash, and
     * RenameClickListener replaces an entry in place after a successful rename.
     */
    public ArrayList<String> paths;

    public MixesAdapter(Activity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MixesViewHolder(LayoutInflater.from(activity).inflate(R.layout.my_mixeslist_item, viewGroup, false));
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MixesViewHolder holder = (MixesViewHolder) viewHolder;

        String current_path = paths.get(position);
        // For /x/y/mix.mp3, lastIndexOf finds the final slash and the name becomes mix.mp3. A path
        // with no slash gives -1 + 1 = 0, so the whole path becomes the name.
        final String current_name = current_path.substring(current_path.lastIndexOf("/") + 1);

        holder.name.setText(current_name);

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // File metadata is read on every bind, on the thread that binds the row. A missing or
        // unreadable file is only logged, and its row shows no duration.
        try {
            retriever.setDataSource(paths.get(position));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        // The duration is milliseconds as text. When it is absent, the duration text is cleared,
        // so a recycled row does not keep another mix's duration.
        if (durationStr != null) {
            holder.duration.setText(MusicUtils.formatDuration(Long.parseLong(durationStr)));
        } else {
            holder.duration.setText("");
        }

        try {
            // The retriever is released on every bind, whether or not setting the data source
            // worked; the IOException declared by release is only logged.
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // All listeners are replaced on each bind, so a recycled row's buttons act on the position
        // bound most recently.
        holder.itemView.setOnClickListener(new MixesItemClickListener(this, position));
        holder.editButton.setOnClickListener(new RenameClickListener(this, current_name, current_path, position));
        holder.playButton.setOnClickListener(new MixesPlayClickListener(this, position));
        holder.pauseButton.setOnClickListener(new MixesPauseClickListener(this));
        holder.shareButton.setOnClickListener(new MixesShareClickListener(this, position));

        // Both branches set both buttons because a recycled row can arrive in either state.
        // INVISIBLE, rather than GONE, keeps the hidden button's space in the layout.
        if (selectedPosition == position) {
            holder.pauseButton.setVisibility(View.VISIBLE);
            holder.playButton.setVisibility(View.INVISIBLE);
        } else {
            holder.pauseButton.setVisibility(View.INVISIBLE);
            holder.playButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    /**
     * Must be called before any row tap, since MixesItemClickListener calls the listener without a
     * check.
     */
    public void setListener(MixesListener listener) {
        this.listener = listener;
    }

    /**
     * The play and pause controls are two separate image views, and only their visibility changes
     * between states.
     */
    public class MixesViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView duration;
        public ImageView playButton;
        public ImageView pauseButton;
        public ImageView shareButton;
        public ImageView editButton;


        public MixesViewHolder(View view) {
            super(view);

            name = view.findViewById(R.id.tv_mixes_name);
            duration = view.findViewById(R.id.tv_mixes_duration);
            editButton = view.findViewById(R.id.iv_edit_mixes_name);
            playButton = view.findViewById(R.id.iv_play_pause_mixes);
            pauseButton = view.findViewById(R.id.iv_pause_record);
            shareButton = view.findViewById(R.id.iv_share_recording);
        }

    }

    public interface MixesListener {

        /**
         * Receives the position bound to the tapped row.
         */
        void onItemClicked(int position);
    }
}
