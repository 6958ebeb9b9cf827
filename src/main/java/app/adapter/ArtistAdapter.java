/*
 * Shows artists as rows in the same list item layout as albums, with art, the artist name and an
 * album-and-song count line. The art is found by chaining from the artist to its first album and
 * then to that album's first song. A tap goes through ArtistClickListener, which passes the artist
 * id to the listener field; that field is typed as the album select listener and must be set
 * before any tap.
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
import app.music.player.library.model.ArtistItem;

import b.y.MusicUtils;

import com.bumptech.glide.Glide;

import com.nhmedia.djmusicplayer.R;

import java.util.ArrayList;

public class ArtistAdapter extends RecyclerView.Adapter {

    public AlbumSelectListener listener;
    public Activity activity;
    public ArrayList<ArtistItem> artists;

    public ArtistAdapter(Activity activity, ArrayList<ArtistItem> artists) {
        this.activity = activity;
        this.artists  = artists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Reuses the album row layout, so the holder looks up the same three view ids.
        return new ArtistViewHolder(LayoutInflater.from(activity).inflate(R.layout.libalbum_list_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ArtistViewHolder holder = (ArtistViewHolder) viewHolder;

        Glide.with(activity)
                .load(MusicUtils.getAlbumArtUri(artists.get(position).getFirstAlbum().getFirstSong().albumId))
                .placeholder(R.drawable.ic_add_music_thum)
                .into(holder.thumb);

        holder.title.setText(artists.get(position).getName());
        // Unlike the album list there is no null branch here: the whole artist item goes to
        // MusicUtils.albumAndSongCountText.
        holder.info.setText(MusicUtils.albumAndSongCountText(artists.get(position)));

        // The position is captured at bind time, in the same way as for album rows.
        holder.itemView.setOnClickListener(new ArtistClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return artists.size();
    }

    public class ArtistViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumb;
        public TextView title;
        public TextView info;

        public ArtistViewHolder(View view) {
            super(view);
            thumb = view.findViewById(R.id.iv_thumb);
            title = view.findViewById(R.id.tv_title);
            info  = view.findViewById(R.id.tv_info);
        }
    }
}
