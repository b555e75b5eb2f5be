/*
 * Holds one of several message payloads with an int type, a text message and a show time; the type
 * defaults to 0.
 */
package com.torvivan.tecentdrive.bean;

import com.tencent.v2xlib.bean.collision.CollisionData;
import com.tencent.v2xlib.bean.trafficlight.TrafficLightDataV2;
import com.tencent.v2xlib.bean.webMsg.WebMsgData;

public class V2xBean {

    public WebMsgData webMsgData;
    public TrafficLightDataV2 trafficLightDataV2;
    public CollisionData collisionData;
    public int type = 0;
    public String strMsg;
    public long showTime;
}
