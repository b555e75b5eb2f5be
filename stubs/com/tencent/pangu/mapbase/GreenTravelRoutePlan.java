package com.tencent.pangu.mapbase;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

import navisdk.internal.core.search.GreenRouteService;

/*
 * Stand-in for the map engine's walk/ride route plan (closed engine code): the route a green-travel
 * guidance engine follows, read from the route service's answer for it.
 */
public class GreenTravelRoutePlan {

    private final List<LatLng> points;
    private final boolean mainRoute;
    private final int routeType;

    private GreenTravelRoutePlan(List<LatLng> points, boolean mainRoute, int routeType) {
        this.points = points;
        this.mainRoute = mainRoute;
        this.routeType = routeType;
    }

    /** routeType: 1 walk, 2 ride. */
    public static GreenTravelRoutePlan createWithWalkRouteRsp(byte[] routeRsp, boolean mainRoute, int routeType) {
        return new GreenTravelRoutePlan(GreenRouteService.decode(routeRsp), mainRoute, routeType);
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public boolean isMainRoute() {
        return mainRoute;
    }

    public int getRouteType() {
        return routeType;
    }
}
