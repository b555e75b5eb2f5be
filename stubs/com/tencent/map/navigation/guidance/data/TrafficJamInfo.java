package com.tencent.map.navigation.guidance.data;

/*
 * Stand-in for the car guidance engine's data (closed engine code): a jam ahead on the route: from
 * and to point index, and its traffic code. The engine stand-in makes none.
 */
public class TrafficJamInfo {
    public int fromIndex;
    public int toIndex;
    public int traffic;
}
