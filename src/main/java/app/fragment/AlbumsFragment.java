/*
 * Shows the device's albums in a grid and opens the album screen for a tapped album. onCreateView
 * inflates the shared library layout and runs AlbumsLoader through runOnUiThread. Because
 * onCreateView is called on the main thread, the loader runs at once, so the albums field is
 * filled before onViewCreated reads it. onViewCreated then shows either the empty text or the grid
 * with its adapter and selection listener.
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
import app.adapter.AlbumAdapter;
import app.music.player.library.listener.AlbumSelectListener;
import app.music.player.library.model.AlbumData;

import com.example.musicworld.music_cynevex.activity.VirtualDJ_AlbumActivity;
import com.nhmedia.djmusicplayer.R;

import java.util.ArrayList;
import java.util.Objects;

public class AlbumsFragment extends Fragment {
    public AlbumAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Starts as an empty list rather than null and is replaced as a whole by the loader.
     */
    public ArrayList<AlbumData> albums = new ArrayList<>();
    public TextView emptyView;
    public long selectedAlbumId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_music_library, container, false);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        this.emptyView = (TextView) view.findViewById(R.id.tv_empty);
        Objects.requireNonNull(getActivity()).runOnUiThread(new AlbumsLoader(this));
        return view;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (this.albums != null) {
            // With zero albums only the empty text is shown and no layout manager or adapter is
            // attached.
            this.emptyView.setVisibility(albums.size() > 0 ? View.GONE : View.VISIBLE);
            if (this.albums.size() > 0) {
                this.recyclerView.setHasFixedSize(true);
                // The grid has five spans and is not reversed.
                this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5, RecyclerView.VERTICAL, false));
                this.adapter = new AlbumAdapter(getActivity(), this.albums);
                this.recyclerView.setAdapter(this.adapter);
                this.adapter.listener = new AlbumSelectListener() {

                    @Override
                    public void onSelected(long albumId) {
                        // The tapped id is kept in a field and sent as the "albumId" extra; the
                        // intent is handed to the ad helper rather than started here.
                        selectedAlbumId = albumId;
                        Intent intent = new Intent(getActivity(), VirtualDJ_AlbumActivity.class);
                        intent.putExtra("albumId", selectedAlbumId);
                        intent.putExtra("start_for_result", true);
                        AdHelper.showFullAd(getActivity(), intent);
                    }


                };
            }
        }
    }
}
