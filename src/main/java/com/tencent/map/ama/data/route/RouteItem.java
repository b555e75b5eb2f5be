package com.tencent.map.ama.data.route;

import com.tencent.map.navi.data.TrafficLight;
import com.tencent.map.navi.route.diff.RoutePoint;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * One route of a route search, as the managers, overlays, traffic-light layer and engines read it.
 * Distances in metres, times in minutes.
 */
public class RouteItem {

    public String routeId;

    /** The route's end (the destination of a reroute). */
    public navisdk.internal.core.data.route.point.RoutePoint to;

    /** The route's shape. */
    public ArrayList<LatLng> points;

    /** Index in points of where the car is on the route. */
    public int pointIndex;

    /** The points not shared with the other routes of the search, each at least 40 m from them. */
    public List<RoutePoint> diffPoints;

    public ArrayList<TrafficLight> trafficLights;

    /** The route's stretches from turn to turn, in order. */
    public List<RouteSegment> segments;

    /** The route service's answer for this route, as the guidance engines take it. */
    public byte[] wp;

    public int distance;
    public int time;

    public int remainDistance;
    public int remainTime;
    public int remainTrafficLightCount;

    public String getRouteId() {
        return routeId;
    }
}
