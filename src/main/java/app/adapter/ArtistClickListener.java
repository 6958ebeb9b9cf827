/*
 * Reports a tapped artist row by passing the id of the artist at the bound position to the
 * adapter's album select listener.
 */
package app.adapter;

import android.view.View;

public class ArtistClickListener implements View.OnClickListener {

    public final ArtistAdapter adapter;
    public final int position;

    public ArtistClickListener(ArtistAdapter adapter, int position) {
        this.adapter  = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onSelected(adapter.artists.get(position).getId());
    }

}
