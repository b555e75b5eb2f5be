package com.infelt.ilog;

import android.content.Context;

/**
 * Stand-in for com.infelt.ilog.LoggerHelper (the library is served by no registry): applies a
 * LoggerConfig to Logger. The real one may also set up log files; android.util.Log needs none.
 */
public class LoggerHelper {

    public static void initLogger(Context context, LoggerConfig config) {
        Logger.enabled = config.isLogEnabled();
    }
}
