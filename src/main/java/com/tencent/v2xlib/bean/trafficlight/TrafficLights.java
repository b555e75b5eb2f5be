package com.tencent.v2xlib.bean.trafficlight;

/**
 * The signals of one approach by direction; a direction the crossing has no signal for is null.
 */
public class TrafficLights {
    public LightInfo back;
    public LightInfo left;
    public LightInfo straight;
    public LightInfo right;
}
