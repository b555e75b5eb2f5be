package com.tencent.map.navigation.guidance.data;

/*
 * Stand-in for the car guidance engine's data (closed engine code): the lanes at the next
 * crossing, one character per lane: arrow, flag (recommended) and property.
 */
public class LaneInfo {
    public String arrow;
    public String flag;
    public String property;
}
