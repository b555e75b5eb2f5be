/*
 * Plain holder of one route's total time, distance, traffic light count and id;
 * RouteDiffUtil.computeDiff subtracts two of these field by field.
 */
package com.tencent.map.navi.route.diff;

/**
 * 路线概要信息，用于做新旧路线对比的实体对象
 * 
 */
public class RouteSummary {

    public RouteSummary() {
        
    }
    
    public RouteSummary(float time, float distance, int trafficLights,
            String routeID) {
        super();
        this.time = time;
        this.distance = distance;
        this.trafficLights = trafficLights;
        this.routeID = routeID;
    }
    
    public float time;
    public float distance;
    public int trafficLights;
    public String routeID;

}
