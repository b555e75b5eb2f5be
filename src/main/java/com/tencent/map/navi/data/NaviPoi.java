package com.tencent.map.navi.data;

/**
 * A start, end or way point of a route search.
 */
public class NaviPoi {

    private double latitude;
    private double longitude;
    private String poiId;

    public NaviPoi(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPoiId() {
        return poiId;
    }
}
