package com.tencent.v2xlib.listener;

import com.tencent.v2xlib.bean.collision.CollisionData;

public interface CollisionInfoListener {
    /**
     * @param json the message as the server sent it, when the listener was set with
     *             isNeedEncode; else null
     */
    void onCollisionData(CollisionData[] datas, String json);
}
