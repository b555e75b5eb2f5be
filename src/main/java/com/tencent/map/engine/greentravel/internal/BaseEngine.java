package com.tencent.map.engine.greentravel.internal;

import com.tencent.navi.surport.logutil.TLog;

/**
 * Base of the guidance engines: an engine is started once, before its first navigator is made.
 */
public abstract class BaseEngine {

    private boolean engineStarted;

    protected void initEngine() {
        if (engineStarted) {
            return;
        }
        engineStarted = true;
        TLog.i("[BEngine]", 1, getClass().getSimpleName() + " init");
    }

    protected boolean isEngineStarted() {
        return engineStarted;
    }
}
