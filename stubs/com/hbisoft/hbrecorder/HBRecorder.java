// Stand-in for HBRecorder (com.hbisoft.hbrecorder, the screen recorder library, not served from
// Maven Central). It keeps the output settings it is given, starts ScreenRecordService with them
// and the capture consent, and hands the service's reports on to the HBRecorderListener.
// Nothing is captured; the service only writes the output file.
package com.hbisoft.hbrecorder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.ResultReceiver;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.File;

public class HBRecorder {
    /** Error code for settings the device cannot record with (here: an output that cannot be written). */
    public static final int SETTINGS_ERROR = 38;
    /** Error code for any other failure (here: no screen-capture consent). */
    public static final int GENERAL_ERROR = 100;

    static final int RESULT_START = 1;
    static final int RESULT_COMPLETE = 2;
    static final int RESULT_ERROR = 3;

    private final Context context;
    private final HBRecorderListener listener;
    private String outputPath;
    private Uri outputUri;
    private String fileName;
    private boolean audioEnabled = true;
    private boolean busy;
    private Intent serviceIntent;

    public HBRecorder(Context context, HBRecorderListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.listener = listener;
    }

    public void setOutputPath(String path) {
        this.outputPath = path;
    }

    public void setOutputUri(Uri uri) {
        this.outputUri = uri;
    }

    public boolean wasUriSet() {
        return outputUri != null;
    }

    public void setFileName(String name) {
        this.fileName = name;
    }

    public void isAudioEnabled(boolean enabled) {
        this.audioEnabled = enabled;
    }

    public int getDefaultWidth() {
        return metrics().widthPixels;
    }

    public int getDefaultHeight() {
        return metrics().heightPixels;
    }

    public boolean isBusyRecording() {
        return busy;
    }

    /** Path of the file being (or last) written, or null when the output goes to a Uri. */
    public String getFilePath() {
        if (wasUriSet()) {
            return null;
        }
        return new File(folder(), fileName() + ".mp4").getPath();
    }

    /** Starts the recording service with the consent the screen-capture request returned. */
    public void startScreenRecording(Intent data, int resultCode) {
        try {
            serviceIntent = new Intent(context, ScreenRecordService.class);
            if (wasUriSet()) {
                serviceIntent.putExtra("mUri", outputUri.toString());
            } else {
                serviceIntent.putExtra("path", folder());
            }
            serviceIntent.putExtra("code", resultCode);
            serviceIntent.putExtra("data", data);
            serviceIntent.putExtra("audio", audioEnabled);
            serviceIntent.putExtra("fileName", fileName());
            serviceIntent.putExtra("listener", new Receiver(new Handler()));
            context.startService(serviceIntent);
        } catch (Exception e) {
            listener.HBRecorderOnError(0, Log.getStackTraceString(e));
        }
    }

    public void stopScreenRecording() {
        if (serviceIntent != null) {
            context.stopService(serviceIntent);
        }
    }

    private String folder() {
        if (outputPath != null) {
            return outputPath;
        }
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getPath();
    }

    private String fileName() {
        if (fileName == null) {
            fileName = "HBRecorder" + System.currentTimeMillis();
        }
        return fileName;
    }

    private DisplayMetrics metrics() {
        return context.getResources().getDisplayMetrics();
    }

    /** Carries the service's reports back to this recorder on the thread that started it. */
    private class Receiver extends ResultReceiver {
        Receiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            if (resultCode == RESULT_START) {
                busy = true;
                listener.HBRecorderOnStart();
            } else if (resultCode == RESULT_COMPLETE) {
                busy = false;
                listener.HBRecorderOnComplete();
            } else if (resultCode == RESULT_ERROR) {
                busy = false;
                listener.HBRecorderOnError(resultData.getInt("errorCode"), resultData.getString("errorReason"));
            }
        }
    }
}
