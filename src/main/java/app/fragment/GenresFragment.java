/*
 * Shows the media store's genres in a five-column grid. As in the other library tabs, onCreateView
 * runs GenresLoader through runOnUiThread, which runs it immediately on the main thread. The
 * genres field is therefore set before onViewCreated decides between the empty text and the grid.
 * The adapter's listener is a callback object holding this fragment.
 */
package app.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.GenreAdapter;
import app.music.player.library.model.Genre;

import com.nhmedia.djmusicplayer.R;

import java.util.ArrayList;
import java.util.Objects;

public class GenresFragment extends Fragment {
    public GenreAdapter adapter;
    public ArrayList<Genre> genres = new ArrayList<>();
    public TextView emptyView;
    public RecyclerView recyclerView;
    public Genre selectedGenre;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_music_library, container, false);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        this.emptyView = (TextView) view.findViewById(R.id.tv_empty);
        Objects.requireNonNull(getActivity()).runOnUiThread(new GenresLoader(this));
        return view;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (this.genres != null) {
            // An empty list from the loader, including when the genre query was refused, leaves
            // only the empty text visible.
            this.emptyView.setVisibility(genres.size() > 0 ? View.GONE : View.VISIBLE);
            if (this.genres.size() > 0) {
                this.recyclerView.setHasFixedSize(true);
                this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5, RecyclerView.VERTICAL, false));
                this.adapter = new GenreAdapter(getActivity(), this.genres);
                this.recyclerView.setAdapter(this.adapter);
                this.adapter.listener = new GenresFragmentCallback(this);
            }
        }
    }

    /**
     * The genre grid's listener: GenreClickListener opens the tapped genre through its fragment.
     */
    public static class GenresFragmentCallback implements GenreAdapter.GenreListener {
        /**
         * Kept so the callback can reach the fragment that built the grid.
         */
        public final GenresFragment fragment;

        public GenresFragmentCallback(GenresFragment fragment) {
            this.fragment = fragment;
        }
    }
}
