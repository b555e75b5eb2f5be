package com.tencent.v2xlib.bean.around;

/**
 * Another car near this one: its plate, position, heading (degrees), speed (km/h) and distance
 * (m).
 */
public class AroundData {
    public String mark;
    public double lat;
    public double lng;
    public double heading;
    public double speed;
    public double dis;
}
