package com.tencent.v2xlib.bean;

/**
 * A position of the car: from the GPS, or the JSON given to V2XModule.setNavCarInfo
 * ({"lat":..,"lng":..,"heading":..,"speed":..}).
 */
public class GPSInfo {
    public double lat;
    public double lng;
    /**
     * Degrees clockwise from north.
     */
    public double heading;
    /**
     * km/h
     */
    public double speed;
}
