package com.tencent.map.navi.car;

/**
 * A truck's parameters for a truck route search: type, length, width and height in metres,
 * weight in tonnes, axle count, and axle load in tonnes.
 */
public class TruckRouteSearchParams {
    private int truckType;
    private float length;
    private float width;
    private float high;
    private float weight;
    private int axcnt;
    private float axload;

    public int getTruckType() {
        return truckType;
    }

    public float getLength() {
        return length;
    }

    public float getWidth() {
        return width;
    }

    public float getHigh() {
        return high;
    }

    public float getWeight() {
        return weight;
    }

    public int getAxcnt() {
        return axcnt;
    }

    public float getAxload() {
        return axload;
    }
}
