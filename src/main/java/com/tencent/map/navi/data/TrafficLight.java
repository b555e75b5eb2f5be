/*
 * An immutable point in degrees. CarRouteSearcher builds one for each light of a route answer by
 * dividing the answer's integer coordinates by 1e6.
 */
package com.tencent.map.navi.data;

/**
 * A traffic light on a route.
 */
public class TrafficLight {

    private double latitude;
    private double longitude;

    public TrafficLight(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
