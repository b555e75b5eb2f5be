/*
 * Helpers around RouteDiff: computeDiff builds one from two route summaries, fillPointLatLng gives
 * its point a location from a route's filtered difference points, and the isSame methods compare
 * two diffs by coordinates, label corner or description text.
 */
package com.tencent.map.navi.route.process;

import com.tencent.map.ama.data.route.RouteItem;
import com.tencent.map.navi.route.diff.RouteDiff;
import com.tencent.map.navi.route.diff.RouteSummary;

/**
 * 路线对比相关的工具方法：计算对比结果、判断对比点是否相同、填充对比点的位置
 * 
 */
public class RouteDiffUtil {

    /**
     * 用来对比两条路线
     * 
     * @param before 对比的基准路线
     * @param after 被对比的路线
     * @return 对比结果，任一参数为空时各差值为0
     */
    public static RouteDiff computeDiff(RouteSummary before,
            RouteSummary after) {

        RouteDiff diff = new RouteDiff();
        if (before == null || after == null) {
            return diff;
        }

        // Each value is after minus before: times 20 then 25 give timeDiff 5, shown as 慢5分钟.
        diff.timeDiff = after.time - before.time;
        diff.distanceDiff = after.distance - before.distance;
        diff.trafficLightDiff = after.trafficLights - before.trafficLights;

        return diff;
    }

    /**
     * 通过LatLng位置判断两个点是否为同一点
     * 
     * @param p1
     * @param p2
     */
    public static boolean isSameLocation(RouteDiff p1, RouteDiff p2) {
        if (null == p1 || null == p2) {
            return false;
        }
        if (p1.point == null || p2.point == null) {
            return false;
        }
        if (p1.point.latlng == null || p2.point.latlng == null) {
            return false;
        }
        // Exact double equality, so points differing by any small amount count as different.
        return p1.point.latlng.latitude == p2.point.latlng.latitude
                && p1.point.latlng.longitude == p2.point.latlng.longitude;
    }

    /**
     * 比较两个RouteDiff是否在同一位置
     * 
     * @param p1
     * @param p2
     */
    public static boolean isSamePosition(RouteDiff p1, RouteDiff p2) {
        if (p1 == null || p2 == null) {
            return false;
        }
        if (p1.point == null || p2.point == null) {
            return false;
        }
        // Compares only the label corner codes, not the locations.
        return p1.point.position == p2.point.position;
    }

    /**
     * 填充RouteDiff的point字段，如果point的latlng为空
     * 
     * @param route 用来填充的route的路线点的点信息
     * @param diff
     */
    public static RouteDiff fillPointLatLng(RouteItem route, RouteDiff diff) {
        if (route == null || diff == null) {
            return diff;
        }
        if (diff.point == null) {
            return diff;
        }

        if (diff.point.latlng != null) {
            return diff;
        }

        // diffPoints is set by RouteFilter.computeRoutePoints; if it was never filled or every
        // point was filtered out, the point stays without a location.
        if (route.diffPoints == null || route.diffPoints.isEmpty()) {
            return diff;
        }
        // 使用路线上第一个对比点的位置
        diff.point.latlng = route.diffPoints.get(0).latlng;
        return diff;
    }

    /**
     * 比较两个RouteDiff的描述是否相等
     * 
     * @param p1
     * @param p2
     */
    public static boolean isSameDescription(RouteDiff p1, RouteDiff p2) {
        // Compares the rendered texts, so distance diffs of 300 and -800 match, both being 距离相近.
        return p1 != null && p2 != null
                && p1.getTimeDesc().equals(p2.getTimeDesc())
                && p1.getDistanceDesc().equals(p2.getDistanceDesc())
                && p1.getTrafficLightDesc().equals(p2.getTrafficLightDesc());
    }
}
