package com.tencent.map.search.service;

import android.content.Context;

import com.tencent.map.ama.data.route.RouteItem;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.ride.RideRouteSearchOptions;
import com.tencent.map.search.result.RouteSearchResult;
import com.tencent.navi.surport.logutil.TLog;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import navisdk.internal.core.search.GreenRouteService;

/**
 * Asks the route service for ride routes (WalkRouteSearcher for walk routes). Blocking: call it
 * off the main thread. Returns null when the service gives no answer (it refused the request).
 */
public class RouteSearcher {

    protected int mode = GreenRouteService.MODE_RIDE;

    public RouteSearcher(Context context) {
    }

    /** From from through the way points (may be null) to to. */
    public RouteSearchResult search(NaviPoi from, NaviPoi to, ArrayList<NaviPoi> wayPoints, RideRouteSearchOptions options) {
        List<double[]> stops = new ArrayList<>();
        stops.add(new double[]{from.getLatitude(), from.getLongitude()});
        if (wayPoints != null) {
            for (NaviPoi wayPoint : wayPoints) {
                stops.add(new double[]{wayPoint.getLatitude(), wayPoint.getLongitude()});
            }
        }
        stops.add(new double[]{to.getLatitude(), to.getLongitude()});
        return plan(stops, to.getPoiId());
    }

    /** From the request's start location to the destination of the route being followed. */
    public RouteSearchResult search(RecalculateRequest request) {
        LatLng destination = request.destination.point.toLatLng();
        List<double[]> stops = new ArrayList<>();
        stops.add(new double[]{request.startLocation.getLatitude(), request.startLocation.getLongitude()});
        stops.add(new double[]{destination.latitude, destination.longitude});
        return plan(stops, request.destination.uid);
    }

    private RouteSearchResult plan(List<double[]> stops, String destinationUid) {
        try {
            RouteItem route = GreenRouteService.plan(stops.toArray(new double[0][]), destinationUid, mode);
            RouteSearchResult result = new RouteSearchResult();
            result.routes.add(route);
            result.data = route.wp;
            return result;
        } catch (GreenRouteService.RefusedException e) {
            TLog.e("[RouteSearcher]", 1, "route service refused: " + e.getMessage());
            return null;
        }
    }
}
