/*
 * Lists playlists by name, each row with a "more" icon. A tap on the row and a tap on the icon
 * both report through the PlaylistListener field, with the bound position, the tapped view and an
 * action string, so one callback tells the two taps apart by that string. The listener must be set
 * before any tap because the click listeners call it directly.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.music.player.library.model.Playlist;

import com.nhmedia.djmusicplayer.R;

import java.util.ArrayList;

public class PlaylistAdapter extends RecyclerView.Adapter {

    public PlaylistListener listener;
    public Activity activity;
    public ArrayList<Playlist> playlists;

    public PlaylistAdapter(Activity activity, ArrayList<Playlist> playlists) {
        this.activity  = activity;
        this.playlists = playlists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Unlike the album, artist and genre lists, these rows use their own playlist layout.
        return new PlaylistViewHolder(LayoutInflater.from(activity).inflate(R.layout.playlist_list_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PlaylistViewHolder holder = (PlaylistViewHolder) viewHolder;
        // Only the name is bound; there is no image or count.
        holder.name.setText(playlists.get(position).name);

        // Both listeners are new on each bind and keep the bound position.
        holder.itemView.setOnClickListener(new PlaylistNextClickListener(this, position));
        holder.moreButton.setOnClickListener(new PlaylistMoreClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return playlists.size();
    }


    public class PlaylistViewHolder extends RecyclerView.ViewHolder {

        public TextView  name;
        public ImageView moreButton;

        public PlaylistViewHolder(View view) {
            super(view);

            name       = view.findViewById(R.id.tv_playlist_name);
            moreButton = view.findViewById(R.id.iv_more);
        }
    }

    /**
     * Told of a row tap ("next") or a more tap ("more") with the row position.
     */
    public interface PlaylistListener {
        void onItemAction(int position, View view, String action);
    }
}
