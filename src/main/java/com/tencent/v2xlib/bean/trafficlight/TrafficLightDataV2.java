package com.tencent.v2xlib.bean.trafficlight;

/**
 * The traffic light ahead: where it stands, how far (m), and its signals by direction.
 */
public class TrafficLightDataV2 {
    public double lat;
    public double lng;
    public int dis;
    public TrafficLights lights;
}
