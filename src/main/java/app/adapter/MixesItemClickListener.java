/*
 * Forwards a tap on a mix row to the adapter's MixesListener with the position captured when the
 * row was bound.
 */
package app.adapter;

import android.view.View;

public class MixesItemClickListener implements View.OnClickListener {

    public final MixesAdapter adapter;
    public final int position;

    public MixesItemClickListener(MixesAdapter adapter, int position) {
        this.adapter  = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemClicked(position);
    }
}
