package com.tencent.map.voice;

import android.content.Context;
import android.util.Log;

/*
 * Stand-in for the navigation SDK's speech output (a device: text-to-speech). It speaks nothing:
 * each text it is asked to read is written to the log, while reading is enabled.
 */
public class TtsHelper {

    private static final String TAG = "TtsHelper";
    private static final TtsHelper INSTANCE = new TtsHelper();

    private boolean ttsEnable = true;

    public static TtsHelper getInstance() {
        return INSTANCE;
    }

    public boolean getTtsEnable() {
        return ttsEnable;
    }

    public void setTtsEnable(boolean enable) {
        ttsEnable = enable;
    }

    /** interrupt: whether the text cuts off the one being read. */
    public void readSpeechText(String text, boolean interrupt, Context context) {
        if (ttsEnable && text != null) {
            Log.i(TAG, (interrupt ? "(interrupt) " : "") + text);
        }
    }
}
