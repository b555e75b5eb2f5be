package com.tencent.map.search;

import com.tencent.map.navi.data.GpsLocation;

import navisdk.internal.core.data.route.point.RoutePoint;

/**
 * A walk reroute: from where the traveller is now to the destination of the route being followed.
 */
public class RerouteRequest {

    public String originalRouteId;
    public String currentRouteId;
    public int rerouteType;
    public RoutePoint destination;
    public GpsLocation currentLocation;
}
