/*
 * Receives text and image messages from the web console through SdkListenerHolder.
 */
package com.tencent.v2xlib.listener;

import com.tencent.v2xlib.bean.webMsg.WebMsgData;

public interface WebInfoListener {
    void onWebMsgData(WebMsgData data);
}
