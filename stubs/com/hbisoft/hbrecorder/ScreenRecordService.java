// Stand-in for HBRecorder's ScreenRecordService (com.hbisoft.hbrecorder, the screen recorder
// library, not served from Maven Central). Nothing is captured: with the capture consent it writes
// the output file it is told to (a bare MP4 header), reports the start, and reports completion when
// it is stopped; a missing consent or an output it cannot write is reported as an error.
package com.hbisoft.hbrecorder;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class ScreenRecordService extends Service {
    /** An MP4 "ftyp" box: the start of an (empty) MP4 file. */
    private static final byte[] MP4_HEADER = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2',
            0, 0, 0, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '2'};

    private ResultReceiver receiver;
    private boolean recording;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        receiver = intent.getParcelableExtra("listener");
        Intent consent = intent.getParcelableExtra("data");
        if (intent.getIntExtra("code", Activity.RESULT_CANCELED) != Activity.RESULT_OK || consent == null) {
            error(HBRecorder.GENERAL_ERROR, "No screen capture consent");
            return START_NOT_STICKY;
        }
        String uri = intent.getStringExtra("mUri");
        try (OutputStream out = uri != null
                ? getContentResolver().openOutputStream(Uri.parse(uri))
                : new FileOutputStream(new File(intent.getStringExtra("path"), intent.getStringExtra("fileName") + ".mp4"))) {
            out.write(MP4_HEADER);
        } catch (Exception e) {
            error(HBRecorder.SETTINGS_ERROR, Log.getStackTraceString(e));
            return START_NOT_STICKY;
        }
        recording = true;
        send(HBRecorder.RESULT_START, new Bundle());
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (recording) {
            recording = false;
            send(HBRecorder.RESULT_COMPLETE, new Bundle());
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void error(int code, String reason) {
        Bundle bundle = new Bundle();
        bundle.putInt("errorCode", code);
        bundle.putString("errorReason", reason);
        send(HBRecorder.RESULT_ERROR, bundle);
        stopSelf();
    }

    private void send(int code, Bundle bundle) {
        if (receiver != null) {
            receiver.send(code, bundle);
        }
    }
}
