/*
 * Reports a tapped album row to the adapter's listener, passing the album id of the first song of
 * the album at the stored position.
 */
package app.adapter;

import android.view.View;

public class AlbumClickListener implements View.OnClickListener {

    public final AlbumAdapter adapter;
    public final int position;

    public AlbumClickListener(AlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onSelected(adapter.albums.get(position).getFirstSong().albumId);
    }
}
