/*
 * Serializable holder for one order's start and end positions with their names, a start time, a
 * count and a route string. Each getter and setter stores or returns its field unchanged.
 */
package com.torvivan.tecentdrive.bean;

import java.io.Serializable;

public class SubmitOrder implements Serializable {
    /**
     * Positions stay as strings here; unlike AddressInfo.createLoction, nothing in this class
     * parses them into coordinates.
     */
    private String startPointPos;
    private String startPointName;
    private String endPointPos;
    private String endPointName;
    private long startTime;
    private int num;
    /**
     * The route is a single string; any encoding of several points into it is left to whoever sets
     * it.
     */
    private String route;

    public void setEndPointName(String endPointName) {
        this.endPointName = endPointName;
    }

    public String getEndPointName() {
        return endPointName;
    }

    public void setEndPointPos(String endPointPos) {
        this.endPointPos = endPointPos;
    }

    public String getEndPointPos() {
        return endPointPos;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getRoute() {
        return route;
    }

    public void setStartPointName(String startPointName) {
        this.startPointName = startPointName;
    }

    public String getStartPointName() {
        return startPointName;
    }

    public void setStartPointPos(String startPointPos) {
        this.startPointPos = startPointPos;
    }

    public String getStartPointPos() {
        return startPointPos;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }
}
