package com.tencent.map.navigation.guidance.data;

/*
 * Stand-in for the car guidance engine's data (closed engine code): the car left the route, at
 * the place given.
 */
public class OffCourseInfo {
    public double latitude;
    public double longitude;

    public OffCourseInfo(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
