/*
 * Shows the device's artists in a grid and opens the artist screen for a tapped artist.
 * onCreateView inflates the shared library layout and runs ArtistsLoader through runOnUiThread. On
 * the main thread that call runs the loader immediately, so the artists field is set before
 * onViewCreated chooses between the empty text and the grid.
 */
package app.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdHelper;
import app.adapter.ArtistAdapter;
import app.music.player.library.listener.AlbumSelectListener;
import app.music.player.library.model.ArtistItem;

import com.example.musicworld.music_cynevex.activity.VirtualDJ_ArtistActivity;
import com.nhmedia.djmusicplayer.R;

import java.util.ArrayList;
import java.util.Objects;

public class ArtistsFragment extends Fragment {
    public ArtistAdapter adapter;
    /**
     * Starts as an empty list rather than null and is replaced as a whole by the loader.
     */
    public ArrayList<ArtistItem> artists = new ArrayList<>();
    public TextView emptyView;
    public RecyclerView recyclerView;
    public long selectedArtistId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_music_library, container, false);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        this.emptyView = (TextView) view.findViewById(R.id.tv_empty);
        Objects.requireNonNull(getActivity()).runOnUiThread(new ArtistsLoader(this));
        return view;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (this.artists != null) {
            // With zero artists only the empty text is shown and no layout manager or adapter is
            // attached.
            this.emptyView.setVisibility(artists.size() > 0 ? View.GONE : View.VISIBLE);
            if (this.artists.size() > 0) {
                this.recyclerView.setHasFixedSize(true);
                // The grid has five spans and is not reversed.
                this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5, RecyclerView.VERTICAL, false));
                this.adapter = new ArtistAdapter(getActivity(), this.artists);
                this.recyclerView.setAdapter(this.adapter);
                // The artist grid reuses the album selection listener type, so the id it delivers
                // is treated here as an artist id.
                this.adapter.listener = new AlbumSelectListener() {

                    @Override
                    public void onSelected(long artistId) {
                        // The tapped id is kept in a field and sent as the "artistId" extra; the
                        // intent goes to the ad helper rather than being started here.
                        selectedArtistId = artistId;
                        Intent intent = new Intent(getActivity(), VirtualDJ_ArtistActivity.class);
                        intent.putExtra("artistId", selectedArtistId);
                        intent.putExtra("start_for_result", true);
                        AdHelper.showFullAd(getActivity(), intent);
                    }
                };
            }
        }
    }
}
