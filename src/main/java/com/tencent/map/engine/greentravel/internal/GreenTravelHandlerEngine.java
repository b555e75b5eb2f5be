package com.tencent.map.engine.greentravel.internal;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A navigator that runs its engine calls on a thread of its own. workHandler posts to that
 * thread; it is null before startHandlerThread and after quitHandlerThread.
 */
public abstract class GreenTravelHandlerEngine {

    volatile Handler workHandler;
    private HandlerThread workThread;

    void startHandlerThread() {
        workThread = new HandlerThread(getClass().getSimpleName());
        workThread.start();
        workHandler = new Handler(workThread.getLooper());
    }

    /** Tasks already posted still run; later posts are dropped. */
    void quitHandlerThread() {
        workHandler = null;
        if (workThread != null) {
            workThread.quitSafely();
            workThread = null;
        }
    }
}
