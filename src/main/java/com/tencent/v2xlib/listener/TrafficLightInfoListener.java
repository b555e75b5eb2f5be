package com.tencent.v2xlib.listener;

import com.tencent.v2xlib.bean.trafficlight.TrafficLightData;
import com.tencent.v2xlib.bean.trafficlight.TrafficLightDataV2;

/**
 * Both are called, in this order, for each traffic light message. json is the message as the
 * server sent it when the listener was set with isNeedEncode, else null.
 */
public interface TrafficLightInfoListener {
    void onTrafficLightData(TrafficLightData data, String json);

    void onTrafficLightDataV2(TrafficLightDataV2 data, String json);
}
