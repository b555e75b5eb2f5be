package com.tencent.map.ama.data.route;

/**
 * What is left of a backup route from where the car is: time in minutes, distance in metres,
 * traffic lights.
 */
public class BackupRoutePoint {

    private String routeID;
    private int remaingTime;
    private int remaingDistance;
    private int remainTrafficLightCount;

    public BackupRoutePoint(String routeID, int remaingTime, int remaingDistance, int remainTrafficLightCount) {
        this.routeID = routeID;
        this.remaingTime = remaingTime;
        this.remaingDistance = remaingDistance;
        this.remainTrafficLightCount = remainTrafficLightCount;
    }

    public String getRouteID() {
        return routeID;
    }

    public int getRemaingTime() {
        return remaingTime;
    }

    public int getRemaingDistance() {
        return remaingDistance;
    }

    public int getRemainTrafficLightCount() {
        return remainTrafficLightCount;
    }
}
