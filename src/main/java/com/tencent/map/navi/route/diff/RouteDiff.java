/*
 * Holds how one route differs from another in time, distance and traffic lights, plus the map
 * point where the label goes, and turns each difference into a short Chinese text in which a
 * positive value reads as more or slower.
 */
package com.tencent.map.navi.route.diff;

import app.util.codec.DistanceFormat;

/**
 * 新旧路线对比结果实体对象
 * 
 */
public class RouteDiff {

    public RoutePoint point;
    public float timeDiff;
    public float distanceDiff;
    public int trafficLightDiff;

    public String routeID;

    private String formatDistance(float distance) {

        return DistanceFormat.formatDistance((int) distance);
    }

    private String formatMinutes(float minute) {
        return ((int) minute) + "分钟";
    }

    public String getDistanceDesc() {
        float diff = Math.abs(distanceDiff);
        if (diff < 1000) {
            return "距离相近";
        }
        // Only |diff| ≥ 1000 reaches here, so the sign alone decides: -2500 gives 少 followed by
        // the formatted 2500.
        return (distanceDiff >= 1000 ? "多" : "少") + formatDistance(diff);
    }

    public String getTimeDesc() {

        float diff = Math.abs(timeDiff);
        if (diff <= 1) {
            return "耗时相近";
        }
        // 3.7 gives 慢3分钟 and 1.5 gives 慢1分钟, since the cast truncates and only |diff| ≤ 1 counts
        // as similar.
        return (timeDiff > 1 ? "慢" : "快") + formatMinutes(diff);
    }

    public String getTrafficLightDesc() {

        if (trafficLightDiff == 0) {
            return "相等";
        }

        return (trafficLightDiff > 0 ? "多" : "少")
                + Math.abs(trafficLightDiff) + "个";
    }

}
