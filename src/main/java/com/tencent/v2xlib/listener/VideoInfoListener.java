/*
 * Receives the video stream lists pushed from the web console through SdkListenerHolder.
 */
package com.tencent.v2xlib.listener;

import com.tencent.v2xlib.bean.webMsg.VideoWebMsg;

public interface VideoInfoListener {
    void onVideoData(VideoWebMsg data);
}
