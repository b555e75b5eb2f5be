package com.tencent.v2xlib.listener;

import com.tencent.v2xlib.bean.around.AroundData;

/**
 * Called on the main thread for each other car near this one.
 */
public interface AroundInfoListener {
    /**
     * @param json the message as the server sent it, when the listener was set with
     *             isNeedEncode; else null
     */
    void onAroundData(AroundData data, String json);
}
