package com.tencent.map.navigation.guidance.data;

/*
 * Stand-in for the car guidance engine's data (closed engine code): a road camera on the route:
 * the index of its route point, its type and its speed limit (km/h).
 */
public class RouteCameraInRange {
    public int pointIndex;
    public int type;
    public int speed;
}
