package com.tencent.map.search.car;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.map.ama.data.route.RouteItem;
import com.tencent.map.navi.car.CarRouteSearchOptions;
import com.tencent.map.navi.data.GpsLocation;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.search.RerouteResultListener;
import com.tencent.map.search.RouteSearchResultListener;
import com.tencent.map.search.data.RouteSearchResult;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import carnav.CarRouteService;

/**
 * Plans car routes with the route service: a search from a start to an end through way points,
 * and a reroute from where the car is during navigation. Results reach the listener on the main
 * thread; the routes of the last result are kept for the navigation (getResult).
 */
public class CarRouteSearcher {

    /** A search without a start or an end. */
    public static final int ERROR_NO_POINTS = 1001;
    /** The route service found no route. */
    public static final int ERROR_NO_ROUTE = 1002;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RouteSearchResult result;
    private int requestCount;

    public CarRouteSearcher(Context context) {
        this.context = context;
    }

    public void search(NaviPoi from, NaviPoi to, List<NaviPoi> wayPoints, CarRouteSearchOptions options,
                       RouteSearchResultListener listener) {
        if (from == null || to == null) {
            mainHandler.post(() -> listener.onSearchFailure(ERROR_NO_POINTS, "起点或终点为空"));
            return;
        }
        RouteSearchResult planned = plan(toLatLng(from), to, wayPoints);
        mainHandler.post(() -> {
            if (planned.routes.isEmpty()) {
                listener.onSearchFailure(ERROR_NO_ROUTE, "无可用路线");
                return;
            }
            result = planned;
            listener.onSearchSuccess(toRouteData(planned.routes), null);
        });
    }

    /**
     * A new route from location to to through the way points still ahead, for reason
     * (car.SearchReason).
     */
    public void reroute(int reason, GpsLocation location, NaviPoi to, List<NaviPoi> wayPoints,
                        CarRouteSearchOptions options, RerouteResultListener listener) {
        mainHandler.post(() -> listener.onRerouteStarted(reason));
        if (location == null || to == null) {
            mainHandler.post(() -> listener.onRerouteFailure(reason, ERROR_NO_POINTS, "起点或终点为空"));
            return;
        }
        RouteSearchResult planned = plan(new LatLng(location.getLatitude(), location.getLongitude()), to, wayPoints);
        mainHandler.post(() -> {
            if (planned.routes.isEmpty()) {
                listener.onRerouteFailure(reason, ERROR_NO_ROUTE, "无可用路线");
                return;
            }
            result = planned;
            listener.onRerouteSuccess(reason, toRouteData(planned.routes), null);
        });
    }

    /** The routes of the last successful search or reroute, in the order of their RouteData. */
    public RouteSearchResult getResult() {
        return result;
    }

    private RouteSearchResult plan(LatLng from, NaviPoi to, List<NaviPoi> wayPoints) {
        String requestId = "car" + (++requestCount) + "_" + Long.toString(System.currentTimeMillis(), 36);
        ArrayList<LatLng> passes = new ArrayList<>();
        if (wayPoints != null) {
            for (NaviPoi wayPoint : wayPoints) {
                passes.add(toLatLng(wayPoint));
            }
        }
        return new RouteSearchResult(requestId, CarRouteService.plan(requestId, from, toLatLng(to), passes, to.getPoiId()));
    }

    private static LatLng toLatLng(NaviPoi poi) {
        return new LatLng(poi.getLatitude(), poi.getLongitude());
    }

    private static ArrayList<RouteData> toRouteData(List<RouteItem> routes) {
        ArrayList<RouteData> list = new ArrayList<>();
        for (RouteItem route : routes) {
            list.add(toRouteData(route));
        }
        return list;
    }

    /**
     * A route as the app sees it. The route service knows no traffic, so the whole route is one
     * stretch of free-flowing traffic (code 0).
     */
    public static RouteData toRouteData(RouteItem route) {
        RouteData data = new RouteData();
        data.setRoutePoints(route.points);
        data.setTime(route.time);
        data.setDistance(route.distance);
        data.setTrafficLightNumber(route.trafficLights == null ? 0 : route.trafficLights.size());
        ArrayList<Integer> traffic = new ArrayList<>();
        traffic.add(0);
        traffic.add(0);
        traffic.add(route.points.size() - 1);
        data.setTrafficIndexList(traffic);
        return data;
    }
}
