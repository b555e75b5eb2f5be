/*
 * Callback that receives the OkHttp WebSocket once it has opened.
 */
package com.tencent.v2xlib.listener;

import okhttp3.WebSocket;

public interface WebSocketOpenListener {
    /**
     * webSocket 打开后的回调
     */
    void  onWebSocketOpenListener(WebSocket webSocket);
}
