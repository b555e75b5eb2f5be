package com.tencent.pangu.mapbase.common;

/*
 * Stand-in for the map engine's position (closed engine code): a place with its altitude (m),
 * course (degrees), accuracy (m), source, time (ms) and speed (km/h).
 */
public class PosPoint {

    /** Sources of a position. */
    public static final int SOURCE_GPS = 1;
    public static final int SOURCE_NETWORK = 2;
    public static final int SOURCE_SIMULATED = 3;

    private final GeoCoordinate geoCoordinate;
    private final double alt;
    private final float course;
    private final float posAcc;
    private final int sourceType;
    private final long timestamp;
    private final float speed;

    public PosPoint(GeoCoordinate geoCoordinate, double alt, float course, float posAcc, int sourceType,
                    long timestamp, float speed) {
        this.geoCoordinate = geoCoordinate;
        this.alt = alt;
        this.course = course;
        this.posAcc = posAcc;
        this.sourceType = sourceType;
        this.timestamp = timestamp;
        this.speed = speed;
    }

    public GeoCoordinate getGeoCoordinate() {
        return geoCoordinate;
    }

    public double getAlt() {
        return alt;
    }

    public float getCourse() {
        return course;
    }

    public float getPosAcc() {
        return posAcc;
    }

    public int getSourceType() {
        return sourceType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public float getSpeed() {
        return speed;
    }
}
