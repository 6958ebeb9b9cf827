/*
 * Shows a list of songs in a RecyclerView, inflating one row layout per item and binding
 * thumbnail, title, subtitle and duration from the shared song list. The adapter holds the hosting
 * activity, the list and a category string. The two click listeners it attaches read the category
 * and the activity or listener field back from the adapter to decide who handles a tap. The
 * constructor does not set the listener field, so a "songs" adapter needs it assigned before any
 * row is tapped.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.music.player.library.model.Song;

import com.bumptech.glide.Glide;

import b.y.MusicUtils;

import com.nhmedia.djmusicplayer.R;

import java.util.ArrayList;

public class SongAdapter extends RecyclerView.Adapter {

    public interface ItemClickListener {
    }
    public ItemClickListener listener;
    public Activity activity;
    public ArrayList<Song> items;
    /**
     * Matched by the click listeners against "songs", "album", "artist", "genres" and "playlist"
     * to choose a handler; "artist" also changes what the row subtitle shows.
     */
    public String category;

    public SongAdapter(Activity activity, ArrayList<Song> items, String category) {
        this.activity = activity;
        this.items = items;
        this.category = category;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MediaItemViewHolder mediaItemViewHolder = (MediaItemViewHolder) viewHolder;
        // Glide loads the album art asynchronously from the song's album id and shows the
        // add-music thumbnail while the image loads.
        Glide.with(this.activity).load(MusicUtils.getAlbumArtUri(this.items.get(position).albumId)).placeholder(R.drawable.ic_add_music_thum).into(mediaItemViewHolder.thumbImage);
        mediaItemViewHolder.titleText.setText(String.valueOf(this.items.get(position).title));
        // On an artist list the subtitle shows the song's artist; every other category shows the
        // song's album instead.
        if (category.equals("artist")) {
            mediaItemViewHolder.artistText.setText(this.items.get(position).artist);
        } else {
            mediaItemViewHolder.artistText.setText(this.items.get(position).album);
        }
        mediaItemViewHolder.durationText.setText(MusicUtils.formatDuration(this.items.get(position).duration));
        // New listeners are made on each bind, so each one captures the position this holder was
        // last bound to.
        mediaItemViewHolder.moreButton.setOnClickListener(new MoreClickListener(this, position));
        mediaItemViewHolder.itemView.setOnClickListener(new PlayPauseClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MediaItemViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.libsongs_list_item, viewGroup, false));
    }

    public class MediaItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbImage;
        public TextView titleText;
        public TextView artistText;
        public TextView durationText;
        public ImageView moreButton;

        public MediaItemViewHolder(View view) {
            super(view);
            this.thumbImage = (ImageView) view.findViewById(R.id.iv_thumb);
            this.titleText = (TextView) view.findViewById(R.id.tv_song_name);
            this.artistText = (TextView) view.findViewById(R.id.tv_artist_name);
            this.durationText = (TextView) view.findViewById(R.id.tv_duration);
            this.moreButton = (ImageView) view.findViewById(R.id.iv_more);
        }
    }
}
