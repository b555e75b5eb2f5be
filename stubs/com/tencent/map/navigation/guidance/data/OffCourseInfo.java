package com.tencent.map.navigation.guidance.data;

/*
 * Stand-in for the car guidance engine's data (closed engine code): the car left the route: the
 * fix's distance from it in metres.
 */
public class OffCourseInfo {
    public int distance;

    public OffCourseInfo(int distance) {
        this.distance = distance;
    }
}
