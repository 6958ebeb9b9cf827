/*
 * Handles a tap on one record row: it keeps the position and file from bind time and passes them
 * to whatever listener the adapter holds when the tap happens.
 */
package c.app.music.piano.adapter;

import android.view.View;

import java.io.File;

public class RecordClickListener implements View.OnClickListener {
    public final RecordAdapter adapter;
    public final int position;
    public final File file;

    public RecordClickListener(RecordAdapter adapter, int position, File file) {
        this.adapter = adapter;
        this.position = position;
        this.file = file;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onRecordSelected(position, file);
    }
}
