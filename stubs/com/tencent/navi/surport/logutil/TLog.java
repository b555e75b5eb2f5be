package com.tencent.navi.surport.logutil;

import android.util.Log;

/**
 * Stand-in for the navigation SDK's log utility (closed code): writes to android.util.Log.
 * The int argument is the SDK's log channel; it is kept in the message so lines stay apart.
 */
public final class TLog {

    private TLog() {
    }

    public static void d(String tag, int channel, String msg) {
        Log.d(tag, line(channel, msg));
    }

    public static void i(String tag, int channel, String msg) {
        Log.i(tag, line(channel, msg));
    }

    public static void e(String tag, int channel, String msg) {
        Log.e(tag, line(channel, msg));
    }

    public static void e(String tag, int channel, String msg, Throwable t) {
        Log.e(tag, line(channel, msg), t);
    }

    /** Logs t; args, if any, are appended to its message. */
    public static void e(String tag, int channel, Throwable t, Object... args) {
        StringBuilder sb = new StringBuilder(String.valueOf(t));
        for (Object arg : args) {
            sb.append(' ').append(arg);
        }
        Log.e(tag, line(channel, sb.toString()), t);
    }

    private static String line(int channel, String msg) {
        return "[" + channel + "] " + msg;
    }
}
