/*
 * Handles a genre tap. It stores the chosen genre on the owning genres fragment, builds an intent
 * for the genres screen carrying that genre and a start_for_result flag, and passes the intent to
 * AdHelper.showFullAd with the fragment's activity.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.ads.AdHelper;
import app.fragment.GenresFragment;
import app.music.player.library.model.Genre;

import com.example.musicworld.music_cynevex.activity.VirtualDJ_GenresActivity;

public class GenreClickListener implements View.OnClickListener {

    public final GenreAdapter adapter;
    public final int position;

    public GenreClickListener(GenreAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Genre                genre              = adapter.genres.get(position);
        // This cast requires the adapter's listener to be a GenresFragment.GenresFragmentCallback;
        // anything else throws ClassCastException here.
        GenresFragment.GenresFragmentCallback callback = (GenresFragment.GenresFragmentCallback) adapter.listener;
        // the listener is a callback owned by the genres fragment
        GenresFragment fragment = callback.fragment;
        fragment.selectedGenre = genre;

        Intent intent = new Intent(fragment.getActivity(), VirtualDJ_GenresActivity.class);
        // The extra is read back from the fragment field that was just set, so it is the same
        // genre object. Genre must be Serializable or Parcelable for this putExtra call to
        // compile.
        intent.putExtra("genres",fragment.selectedGenre);
        intent.putExtra("start_for_result", true);
        AdHelper.showFullAd(fragment.getActivity(),intent);
    }
}
