/*
 * Binds a list of recorded files to a RecyclerView. Each row shows a Glide thumbnail loaded from
 * the file path and a play badge only for names ending in .mp4. A tap forwards the row's position
 * and file to the RecordClickListener given to the constructor. Rows read the files list live, so
 * changes to that list show only after the adapter is notified.
 */
package c.app.music.piano.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nhmedia.djmusicplayer.R;

import java.io.File;
import java.util.ArrayList;

public class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<File> files;
    public c.app.music.piano.listener.RecordClickListener listener;
    public Context context;
    public LayoutInflater inflater;

    public RecordAdapter(Context context, ArrayList<File> files, c.app.music.piano.listener.RecordClickListener listener) {
        this.context = context;
        this.files = files;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of failing.
        if (this.files == null)
            return 0;
        return this.files.size();
    }


    @Override
    @SuppressLint({"WrongConstant"})
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        RecordViewHolder recordHolder = (RecordViewHolder) holder;
        final File file = this.files.get(position);
        try {
            // Takes the text from the last dot on, so "take1.mp4" gives ".mp4". A name with no dot
            // throws here, and the empty catch then leaves the reused row's badge and thumbnail as
            // they were.
            String extension = file.getName().substring(file.getName().lastIndexOf("."));
            if (extension.equals(".mp4")) {
                // The comparison is case-sensitive, so ".MP4" gets no badge.
                recordHolder.playIcon.setVisibility(View.VISIBLE);
            } else
                recordHolder.playIcon.setVisibility(View.GONE);

            Glide.with(this.context).load(file.getPath()).into(recordHolder.thumbnail);
        } catch (Exception e) {
        }

        // A new listener is set on every bind so it carries this item's position and file, because
        // holders are reused for other items.
        recordHolder.container.setOnClickListener(new RecordClickListener(this, position, file));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (this.inflater == null)
            this.inflater = LayoutInflater.from(parent.getContext());

        return new RecordViewHolder(
                LayoutInflater.from(this.context).inflate(R.layout.recordview_item, parent, false));
    }

    public class RecordViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView playIcon;
        public RelativeLayout container;

        public RecordViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.pc);
            playIcon = (ImageView) itemView.findViewById(R.id.iv_play);
            container = (RelativeLayout) itemView.findViewById(R.id.rl_main);
        }
    }

}
