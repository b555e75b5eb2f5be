package com.tencent.map.search.service;

import com.tencent.map.navi.data.GpsLocation;

import navisdk.internal.core.data.route.point.RoutePoint;

/**
 * A reroute: from where the traveller is now (startLocation) to the destination of the route being
 * followed, with the reason (rerouteFlag) and the search type.
 */
public class RecalculateRequest {

    public String originalRouteId;
    public String currentRouteId;
    public int rerouteFlag;
    public RoutePoint destination;
    public GpsLocation startLocation;
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
