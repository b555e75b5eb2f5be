package com.tencent.pangu.mapbase.common;

/*
 * Stand-in for the map engine's geographic coordinate (closed engine code): a latitude and
 * longitude in degrees (GCJ-02).
 */
public class GeoCoordinate {

    private final double lat;
    private final double lng;

    public GeoCoordinate(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
