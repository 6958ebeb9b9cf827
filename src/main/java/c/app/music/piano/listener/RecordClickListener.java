/*
 * Callback for a tap on a record row, given its position and file.
 */
package c.app.music.piano.listener;

import java.io.File;

public interface RecordClickListener {
    void onRecordSelected(int position, File file);
}
