package com.tencent.v2xlib.listener;

/**
 * Called on the main thread with the lane message the server sends, as JSON.
 */
@Deprecated
public interface LaneInfoListener {
    void onLaneInfo(String json);
}
