package com.tencent.v2xlib.bean.trafficlight;

/**
 * One signal: color 1 green, 2 red, 3 yellow; time is the seconds left in that color.
 */
public class LightInfo {
    public int color;
    public int time;

    public LightInfo(int color, int time) {
        this.color = color;
        this.time = time;
    }
}
