/*
 * Forwards a tap on a song row to the hosting search activity's onItemAction with the bound
 * position, the row view and "play_pause". The cast requires the adapter to have been created with
 * that search activity.
 */
package app.adapter;

import android.view.View;

import com.example.musicworld.music_cynevex.activity.VirtualDJ_SearchLibraryActivity;

public class SearchPlayPauseClickListener implements View.OnClickListener {

    public final SearchAdapter adapter;
    public final int           position;

    public SearchPlayPauseClickListener(SearchAdapter adapter, int position) {
        this.adapter  = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ((VirtualDJ_SearchLibraryActivity) adapter.activity).onItemAction(position, view, "play_pause");
    }
}
