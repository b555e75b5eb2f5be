/*
 * A mutable location fix, filled field by field through its setters. CarRouteSearcher.reroute
 * reads its latitude, longitude, direction and accuracy to build the start of a car reroute
 * request, and passes the whole fix along with it.
 */
package com.tencent.map.navi.data;

/**
 * A location fix handed to a navigation manager (updateLocation). Direction and phone direction
 * in degrees, accuracy in metres, velocity in m/s, time in milliseconds.
 */
public class GpsLocation {

    /**
     * Degrees; CarRouteSearcher multiplies by 1e6 and rounds, so 39.9087654 becomes 39908765.
     */
    private double latitude;
    private double longitude;
    private double altitude;
    /**
     * Passed as the heading of a car reroute request; a search without a fix passes 0 instead.
     */
    private float direction;
    private float phoneDirection;
    /**
     * CarRouteSearcher casts it to int, which drops the fraction, so 7.9 m is sent as 7.
     */
    private float accuracy;
    private float velocity;
    private String provider;
    private long time;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public float getDirection() {
        return direction;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    public float getPhoneDirection() {
        return phoneDirection;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public float getVelocity() {
        return velocity;
    }

    public void setVelocity(float velocity) {
        this.velocity = velocity;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
