package com.tencent.map.navi.data;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * A searched route as the app sees it: its points, time in minutes, distance in metres, number of
 * traffic lights, and its traffic as (traffic code, from index, to index) triples.
 */
public class RouteData {

    private List<LatLng> routePoints;
    private int time;
    private int distance;
    private int trafficLightNumber;
    private ArrayList<Integer> trafficIndexList;

    public List<LatLng> getRoutePoints() {
        return routePoints;
    }

    public void setRoutePoints(List<LatLng> routePoints) {
        this.routePoints = routePoints;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getTrafficLightNumber() {
        return trafficLightNumber;
    }

    public void setTrafficLightNumber(int trafficLightNumber) {
        this.trafficLightNumber = trafficLightNumber;
    }

    public ArrayList<Integer> getTrafficIndexList() {
        return trafficIndexList;
    }

    public void setTrafficIndexList(ArrayList<Integer> trafficIndexList) {
        this.trafficIndexList = trafficIndexList;
    }
}
