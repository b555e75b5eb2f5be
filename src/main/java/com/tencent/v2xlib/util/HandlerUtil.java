package com.tencent.v2xlib.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the SDK's callbacks on the main thread.
 */
public class HandlerUtil {

    private static Handler mainHandler;

    public static void init() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
