/*
 * Lists genres by name with a song-count line, using the album row layout but binding no image.
 * The count comes from each genre's stored songCount field rather than from a list of songs. Taps
 * create a GenreClickListener, which reads the listener field as a genres fragment callback.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.music.player.library.model.Genre;

import b.y.MusicUtils;

import com.nhmedia.djmusicplayer.R;

import java.util.ArrayList;

public class GenreAdapter extends RecyclerView.Adapter {

    /**
     * Typed as the empty GenreListener interface, but GenreClickListener casts it to
     * GenresFragment.GenresFragmentCallback. Any other implementation throws ClassCastException on
     * the first tap.
     */
    public GenreListener listener;
    public Activity activity;
    public ArrayList<Genre> genres;

    public GenreAdapter(Activity activity, ArrayList<Genre> genres) {
        this.activity = activity;
        this.genres   = genres;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new GenreViewHolder(LayoutInflater.from(activity).inflate(R.layout.libalbum_list_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The layout's iv_thumb view is never looked up or bound, so it keeps whatever the layout
        // defines.
        GenreViewHolder holder = (GenreViewHolder) viewHolder;
        holder.title.setText(genres.get(position).name);
        holder.info.setText(MusicUtils.songCountText(genres.get(position).songCount));

        holder.itemView.setOnClickListener(new GenreClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return genres.size();
    }


    public class GenreViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView info;

        public GenreViewHolder(View view) {
            super(view);

            title = view.findViewById(R.id.tv_title);
            info  = view.findViewById(R.id.tv_info);
        }
    }

    /**
     * Told of a genre tap; GenreClickListener takes it as GenresFragment.GenresFragmentCallback.
     */
    public interface GenreListener {
    }
}
