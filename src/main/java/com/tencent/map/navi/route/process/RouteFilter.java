/*
 * Narrows each route's points to those lying away from every other route, so difference labels can
 * sit where routes diverge. computeRoutePoints builds RoutePoint objects for each route in turn
 * and passes the list through filterByDistance once per other route. Each pass removes points
 * closer than the limit to that route and records the smallest distance and a heading on the
 * points that remain. The result is stored in each route's diffPoints.
 */
package com.tencent.map.navi.route.process;

import com.tencent.map.ama.data.route.RouteItem;
import com.tencent.map.navi.route.diff.RoutePoint;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import navi.sdk.internal.util.GeoUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 对路线对比信息的预筛选，用于减少参加对比的路线点的数量
 * 
 */
public class RouteFilter {

    /**
     * 多个点在另外一个路线上做筛选
     * 
     * @param myPoints
     *            要筛选的路线点
     * @param others
     *            旁枝数据
     * @return 到旁枝距离不小于limit的点集合
     */
    private static LinkedList<RoutePoint> filterByDistance(
            LinkedList<RoutePoint> myPoints, List<LatLng> others, double limit) {

        // The input list is edited in place and returned; it is walked from the end so that
        // removing the current item leaves the indices still to visit unchanged.
        LinkedList<RoutePoint> result = myPoints;
        final int myPointCount = myPoints.size();

        if (result.isEmpty()) {
            // 如果主路点的集合为空，则返回空集合
            return new LinkedList<RoutePoint>();
        }

        LatLng lastPoint = null;
        for (int i = myPointCount - 1; i >= 0; i--) {// 过滤主路线点

            RoutePoint myPoint = result.get(i);
            LatLng point = myPoint.latlng;
            final int others_count = others.size();
            // 求主路点在旁枝上的各最近点中的最小值
            double minDistance = -1d; // 记录point到点集others中的点的最短距离，用于筛选
            // Fewer than two other points give no segment, so minDistance stays -1 and every point
            // is removed.
            for (int j = 0; j + 1 < others_count; j++) {
                double currentDistance = GeoUtil.getDistanceToSegment(point, others.get(j), others.get(j + 1));
                if (minDistance == -1
                        || currentDistance < minDistance) {
                    minDistance = currentDistance;
                }
            }
            if (minDistance == -1 || minDistance < limit) {
                // 筛选
                result.remove(myPoint);
            } else {
                // distance keeps the smallest value over all side routes checked so far.
                if (myPoint.distance == -1) {
                    myPoint.distance = minDistance;
                } else {
                    myPoint.distance = Math.min(myPoint.distance, minDistance);
                }
                if (myPoint.heading == -1) { // 以当前点为起点，计算的夹角
                    // Because the loop runs backwards, lastPoint holds the coordinates of the next
                    // point in route order, even if that point was removed; heading is set on the
                    // first pass that keeps the point.
                    myPoint.heading = GeoUtil.getHeading(point, lastPoint);
                }

            }
            lastPoint = myPoint.latlng;

        }
        return result;
    }

    /**
     * Points whose smallest measured distance to another route is below 40, in GeoUtil's units,
     * are dropped.
     */
    private static final double FILTER_DIST_LIMIT = 40d;

    /**
     * 计算路线上的所有路线点及筛选后的路线点
     * 
     * @param routes
     * @param mainRouteId
     *            主路ID
     */
    public static ArrayList<RouteItem> computeRoutePoints(
            ArrayList<RouteItem> routes, String mainRouteId) {
        if (routes == null) {
            return null;
        }

        // With a single route nothing is compared and diffPoints is left as it was.
        if (routes.size() <= 1) {
            // 只有一条路线时直接返回
            return routes;
        }

        for (RouteItem mainRoute : routes) {

            List<LatLng> mainPoints = mainRoute.points;

            LinkedList<RoutePoint> result = new LinkedList<RoutePoint>();
            int mainPointStartIndex = 0;
            if (mainRouteId != null && mainRouteId.equals(mainRoute.getRouteId())) {
                // Only the route matching mainRouteId starts at its pointIndex; the rest start at
                // 0.
                mainPointStartIndex = mainRoute.pointIndex;
            }
            for (int i = mainPointStartIndex; i < mainPoints.size(); i++) {
                RoutePoint myPoint = new RoutePoint();
                myPoint.latlng = mainPoints.get(i);
                result.add(myPoint);
            }

            for (RouteItem sideRoute : routes) {
                // Routes sharing the main route's id, itself included, are not used as filters.
                if (mainRoute.getRouteId().equals(sideRoute.getRouteId())) {
                    continue;
                }

                ArrayList<LatLng> sidePoints = sideRoute.points;
                if (sidePoints == null) {
                    continue;
                }
                // 筛选
                result = filterByDistance(result, sidePoints, FILTER_DIST_LIMIT);

            }
            mainRoute.diffPoints = result;
        }
        return routes;
    }

    /**
     * 计算路线上的所有路线点及筛选后的路线点
     * 
     * @param routes
     */
    public static ArrayList<RouteItem> computeAllRoutePoints(
            ArrayList<RouteItem> routes) {
        return computeRoutePoints(routes, null);
    }
}
