package com.example.musicworld.piano.listener;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Logs the media store entry of a saved piano recording once the scanner has added it.
 */
public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Activity activity;

    public ScanCompletedListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // uri is null when the scan failed, and is then logged as "null".
        Log.i("ExternalStorage", "Scanned " + path + " -> uri=" + uri);
    }
}
