package com.tencent.map.ama.data.route;

import java.util.ArrayList;

/**
 * The route being navigated as the overlays see it: what is left of it (time in minutes, distance
 * in metres, traffic lights) and of each backup route.
 */
public class NaviRoute {

    private String routeID;
    private int remainTime;
    private int remainDistance;
    private int remainTrafficLightCount;
    private ArrayList<BackupRoutePoint> backupRoutePoints;

    public NaviRoute(String routeID, int remainTime, int remainDistance, int remainTrafficLightCount,
                     ArrayList<BackupRoutePoint> backupRoutePoints) {
        this.routeID = routeID;
        this.remainTime = remainTime;
        this.remainDistance = remainDistance;
        this.remainTrafficLightCount = remainTrafficLightCount;
        this.backupRoutePoints = backupRoutePoints;
    }

    public String getRouteID() {
        return routeID;
    }

    public int getRemainTime() {
        return remainTime;
    }

    public int getRemainDistance() {
        return remainDistance;
    }

    public int getRemainTrafficLightCount() {
        return remainTrafficLightCount;
    }

    public ArrayList<BackupRoutePoint> getBackupRoutePoints() {
        return backupRoutePoints;
    }
}
