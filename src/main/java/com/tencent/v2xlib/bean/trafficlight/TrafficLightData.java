package com.tencent.v2xlib.bean.trafficlight;

/**
 * The traffic light ahead in the first form: one signal, the straight one (or, where there is
 * none, the first of left, right and back).
 */
public class TrafficLightData {
    public double lat;
    public double lng;
    public int dis;
    public int color;
    public int time;
}
