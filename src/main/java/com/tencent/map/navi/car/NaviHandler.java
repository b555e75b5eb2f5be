/*
 * Handler on the given looper that passes each message code to the manager only while the
 * manager's navigation state equals 2; in any other state the message is dropped.
 */
package com.tencent.map.navi.car;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class NaviHandler extends Handler {
    final TencentCarNaviManager manager;

    NaviHandler(TencentCarNaviManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        if (manager.naviState == 2) {
            int what = msg.what;
            manager.handleNaviMessage(what);
            // Clears queued copies of the same code before message 1 reschedules itself, so only
            // one repeat is pending at a time.
            manager.mHandler.removeMessages(what);
            // 消息 1 每 8 秒重复发送
            if (what == 1) {
                manager.mHandler.sendEmptyMessageDelayed(msg.what, 8000);
            }
        }
    }
}
