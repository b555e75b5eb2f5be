package com.infelt.ilog;

import android.util.Log;

/**
 * Stand-in for com.infelt.ilog.Logger, the log library the V2X SDK ships with (no registry serves
 * it): writes each line to android.util.Log while logging is on (LoggerHelper.initLogger).
 */
public class Logger {

    static boolean enabled = true;

    public static void debug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void error(String tag, String msg) {
        if (enabled) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
