/*
 * Plain holder for a route's start, destination and intermediate points. The getters return the
 * stored objects as set, and each one stays null until its setter is called.
 */
package com.tencent.map.navi.car;

import com.tencent.map.navi.data.NaviPoi;

import java.util.ArrayList;

/**
 * 路线起终点与途经点信息
 */
public class RoutePoints {
    private NaviPoi mFrom;
    private NaviPoi mTo;
    private ArrayList<NaviPoi> wayPoints;

    public NaviPoi getFrom() {
        return mFrom;
    }

    public NaviPoi getTo() {
        return mTo;
    }

    public ArrayList<NaviPoi> getWayPoints() {
        return wayPoints;
    }

    public void setFrom(NaviPoi from) {
        this.mFrom = from;
    }

    public void setTo(NaviPoi to) {
        this.mTo = to;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show here.
     */
    public void setWayPoints(ArrayList<NaviPoi> wayPoints) {
        this.wayPoints = wayPoints;
    }
}
