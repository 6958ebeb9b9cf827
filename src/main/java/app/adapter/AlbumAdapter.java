/*
 * Shows a list of albums in a RecyclerView, one row per album, each with art loaded through Glide,
 * the album title and a song-count line. Rows are bound by position straight from the albums list,
 * which the adapter keeps by reference. A tap on a row goes through an AlbumClickListener, which
 * hands the album id of that album's first song to the listener field.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.music.player.library.listener.AlbumSelectListener;
import app.music.player.library.model.AlbumData;

import b.y.MusicUtils;

import com.bumptech.glide.Glide;

import com.nhmedia.djmusicplayer.R;

import java.util.ArrayList;

public class AlbumAdapter extends RecyclerView.Adapter {

    /**
     * Set by the owner after construction. AlbumClickListener calls it on every tap without a
     * check, so it must be set before any row is tapped.
     */
    public AlbumSelectListener listener;
    public Activity activity;
    public ArrayList<AlbumData> albums;

    public AlbumAdapter(Activity activity, ArrayList<AlbumData> albums) {
        this.activity = activity;
        this.albums   = albums;
    }

    /**
     * The view type argument is ignored because every row uses the same library list layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AlbumViewHolder(LayoutInflater.from(activity).inflate(R.layout.libalbum_list_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AlbumViewHolder holder = (AlbumViewHolder) viewHolder;

        // The art URI comes from the album id of the album's first song. Glide shows the
        // placeholder drawable while the image loads.
        Glide.with(activity)
                .load(MusicUtils.getAlbumArtUri(albums.get(position).getFirstSong().albumId))
                .placeholder(R.drawable.ic_add_music_thum)
                .into(holder.thumb);

        holder.title.setText(albums.get(position).getTitle());

        // A null songs list gives an empty info line rather than a count, which also clears text
        // left over from a recycled row.
        holder.info.setText(albums.get(position).songs != null
                ? MusicUtils.songCountText(albums.get(position).songs.size())
                : "");

        // A new listener is made on each bind and keeps the position as it was bound; the position
        // is not read again at tap time.
        holder.itemView.setOnClickListener(new AlbumClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumb;
        public TextView title;
        public TextView info;

        public AlbumViewHolder(View view) {
            super(view);
            thumb = view.findViewById(R.id.iv_thumb);
            title = view.findViewById(R.id.tv_title);
            info  = view.findViewById(R.id.tv_info);
        }
    }
}
