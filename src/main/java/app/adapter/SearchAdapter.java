/*
 * Shows mixed search results from one list of objects: albums, artists, songs and header rows.
 * getItemViewType picks each row's type from the item's class. onCreateViewHolder chooses the
 * header or item layout from that type, and onBindViewHolder casts the item and fills the row to
 * match. Album and artist rows open their detail screens through a click handler set once in the
 * view holder. Song rows get handlers on each bind that send "play_pause" and "more" to the
 * hosting search activity, so the activity passed in must be that search activity class.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdHelper;
import app.music.player.library.model.AlbumData;
import app.music.player.library.model.ArtistItem;
import app.music.player.library.model.Song;

import b.y.MusicUtils;

import com.bumptech.glide.Glide;

import com.example.musicworld.music_cynevex.activity.VirtualDJ_AlbumActivity;
import com.example.musicworld.music_cynevex.activity.VirtualDJ_ArtistActivity;
import com.nhmedia.djmusicplayer.R;

import java.util.ArrayList;

public class SearchAdapter extends RecyclerView.Adapter {

    public Activity activity;
    /**
     * Entries may be of any type. Anything that is not an album, artist or song is treated as a
     * header and shown through its toString, for example a String section title.
     */
    public ArrayList<Object> items;

    public SearchAdapter(Activity activity, ArrayList<Object> items) {
        this.activity = activity;
        this.items    = items;
    }

    /**
     * Only type 0 gets the header layout; types 1 to 3 share the item layout. The type is passed
     * on so the holder can set the views used only by songs.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            return new SearchViewHolder(LayoutInflater.from(activity).inflate(R.layout.search_musiclist_header, viewGroup, false), viewType);
        } else {
            return new SearchViewHolder(LayoutInflater.from(activity).inflate(R.layout.search_musiclist_item, viewGroup, false), viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SearchViewHolder holder = (SearchViewHolder) viewHolder;
        int viewType = getItemViewType(position);

        // The type is worked out again from the item, so it always matches the class that the cast
        // below expects.
        if (viewType == 1) {
            AlbumData album = (AlbumData) items.get(position);

            Glide.with(activity)
                    .load(MusicUtils.getAlbumArtUri(album.getFirstSong().albumId))
                    .placeholder(R.drawable.ic_music_library)
                    .into(holder.thumb);
            holder.title.setText(album.getTitle());
            // A null song list gives an empty info line, which clears any text left by a recycled
            // row.
            holder.info.setText(album.songs != null
                    ? MusicUtils.songCountText(album.songs.size())
                    : "");
        } else if (viewType == 2) {
            ArtistItem artist = (ArtistItem) items.get(position);

            Glide.with(activity)
                    .load(MusicUtils.getAlbumArtUri(artist.getFirstAlbum().getFirstSong().albumId))
                    .placeholder(R.drawable.ic_music_library)
                    .into(holder.thumb);
            holder.title.setText(artist.getName());
            holder.info.setText(MusicUtils.albumAndSongCountText(artist));
        } else if (viewType == 3) {
            Song song = (Song) items.get(position);

            Glide.with(activity)
                    .load(MusicUtils.getAlbumArtUri(song.albumId))
                    .placeholder(R.drawable.ic_music_library)
                    .into(holder.thumb);
            holder.title.setText(song.title);
            holder.info.setText(song.artist);
            holder.duration.setText(MusicUtils.formatDuration(song.duration));
            // Only song rows get these listeners here; album and artist rows keep the row handler
            // set in the holder's constructor.
            holder.moreButton.setOnClickListener(new SearchMoreClickListener(this, position));

            // This replaces the holder's own row handler, so song rows report to the search
            // activity instead of opening a detail screen. RecyclerView reuses a holder only for
            // rows of the same view type, so a song holder never needs the original handler back.
            holder.itemView.setOnClickListener(new SearchPlayPauseClickListener(this, position));
        } else {
            // Type 0 rows land here, and their text comes from the object's toString.
            holder.header.setText(items.get(position).toString());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The type numbers are shared with onCreateViewHolder, onBindViewHolder and the holder: 1
     * album, 2 artist, 3 song, 0 anything else. A String title, for example, gives 0. The checks
     * run in this order and the first match wins.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof AlbumData) {
            return 1;
        } else if (items.get(position) instanceof ArtistItem) {
            return 2;
        } else if (items.get(position) instanceof Song) {
            return 3;
        } else {
            return 0;
        }
    }


    public class SearchViewHolder extends RecyclerView.ViewHolder {

        public TextView  header;
        public ImageView thumb;
        public TextView  title;
        public TextView  info;
        /**
         * This area is shown only on song rows, together with the more icon.
         */
        public LinearLayout playPauseLayout;
        public TextView  duration;
        public ImageView moreButton;

        /**
         * The visibility block runs only when the inflated layout has an iv_more view.
         */
        @SuppressLint("WrongConstant")
        public SearchViewHolder(View view, int viewType) {
            super(view);

            header = view.findViewById(R.id.tv_header);
            thumb  = view.findViewById(R.id.iv_thumb);
            title  = view.findViewById(R.id.tv_title);
            info   = view.findViewById(R.id.tv_info);
            playPauseLayout = view.findViewById(R.id.ly_play_pause);
            duration = view.findViewById(R.id.tv_duration);
            moreButton = view.findViewById(R.id.iv_more);

            // Visibility is set once, at creation, because a holder is reused only for its own
            // type. Album and artist rows hide the icon and the play/pause area but keep their
            // space.
            if (moreButton != null)
                if (viewType == 3) {
                    moreButton.setVisibility(View.VISIBLE);
                    playPauseLayout.setVisibility(View.VISIBLE);
                }
                else {
                    moreButton.setVisibility(View.INVISIBLE);
                    playPauseLayout.setVisibility(View.INVISIBLE);
                }

            // Set once per holder. This handler opens the detail screen for album and artist rows;
            // song rows replace it at bind time, and header rows match neither branch, so a tap
            // does nothing.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition gives the row's position at tap time, unlike the per-bind
                    // listeners, which keep the position they were bound with.
                    Object item = searchAdapter().items.get(getAdapterPosition());

                    // The holder's getItemViewType is the type it was created for, which matches
                    // the row types set in the adapter.
                    if (getItemViewType() == 1) {
                        AlbumData albumData = (AlbumData) item;
                        Intent intent = new Intent(searchAdapter().activity, VirtualDJ_AlbumActivity.class);
                        intent.putExtra("albumId", albumData.getFirstSong().albumId);
                        intent.putExtra("start_for_result", true);
                        // activity here is the enclosing adapter's field, the same object as
                        // searchAdapter().activity.
                        AdHelper.showFullAd(activity,intent);

                    } else if (getItemViewType() == 2) {
                        ArtistItem artistItem = (ArtistItem) item;
                        Intent intent = new Intent(searchAdapter().activity, VirtualDJ_ArtistActivity.class);
                        intent.putExtra("artistId", artistItem.getId());
                        intent.putExtra("start_for_result", true);
                        AdHelper.showFullAd(activity,intent);
                    }
                }
            });
        }

        /**
         * Gives the anonymous listener a named way to reach the enclosing adapter, whose reference
         * the inner class already holds.
         */
        private SearchAdapter searchAdapter() {
            return SearchAdapter.this;
        }
    }
}
