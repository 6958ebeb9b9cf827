// Stand-in for HBRecorder's HBRecorderListener (com.hbisoft.hbrecorder, the screen recorder
// library, not served from Maven Central): the recorder's reports to the screen that started it.
package com.hbisoft.hbrecorder;

public interface HBRecorderListener {
    void HBRecorderOnStart();

    void HBRecorderOnComplete();

    void HBRecorderOnError(int errorCode, String reason);
}
