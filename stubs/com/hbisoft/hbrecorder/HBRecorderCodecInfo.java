// Stand-in for HBRecorder's HBRecorderCodecInfo (com.hbisoft.hbrecorder, the screen recorder
// library, not served from Maven Central): finds the device's encoder for a MIME type, names the
// output format of a video MIME type, and holds the lists the caller fills while it inspects codecs.
package com.hbisoft.hbrecorder;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.util.ArrayList;
import java.util.HashMap;

public class HBRecorderCodecInfo {
    public final ArrayList<String> supportedVideoFormats = new ArrayList<>();
    public final HashMap<String, String> supportedVideoEncoders = new HashMap<>();
    public final HashMap<String, String> supportedAudioEncoders = new HashMap<>();

    /** The first encoder that lists the MIME type, or null when there is none. */
    public MediaCodecInfo selectCodec(String mimeType) {
        for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
            if (!info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mimeType)) {
                    return info;
                }
            }
        }
        return null;
    }

    /** The output format name for a video MIME type; other text is returned as it is. */
    public String getOutputFormatName(String mimeType) {
        switch (mimeType) {
            case "video/MP2T":
                return "MPEG_2_TS";
            case "video/mp4v-es":
            case "video/mp4":
            case "video/avc":
                return "MPEG_4";
            case "video/3gpp":
                return "THREE_GPP";
            case "video/webm":
            case "video/x-vnd.on2.vp8":
                return "WEBM";
            default:
                return mimeType;
        }
    }
}
