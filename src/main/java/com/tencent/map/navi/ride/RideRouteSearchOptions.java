package com.tencent.map.navi.ride;

/**
 * Options of a ride route search: the ride type.
 */
public class RideRouteSearchOptions {

    private int type;

    public RideRouteSearchOptions type(int type) {
        this.type = type;
        return this;
    }

    public int getType() {
        return type;
    }
}
