/*
 * Serializable aggregate for one car order. It holds start and end positions and names, the start
 * time, two counts, the route text and the owning user id, plus two lists. One list holds
 * UserTripVOList entries, each pairing passer info with a UserTripOrderVO; the other holds
 * PointList entries. The list getters return the stored references and the setters keep the lists
 * they are given, so later changes on either side are visible to the other.
 */
package com.torvivan.tecentdrive.bean;

import java.io.Serializable;
import java.util.List;

public class TripInfoData implements Serializable {
    private String carStartPointPos;
    private String carStartPointName;
    private String carEndPointPos;
    private String carEndPointName;
    private long startTime;
    private int carOrderId;
    /**
     * hasNum and surplusnum are independent ints; nothing here keeps them summing to any total.
     */
    private int hasNum;
    private int surplusnum;
    private String carRoute;
    private int carUserId;
    /**
     * Both lists stay null rather than empty until set, so callers must check for null before
     * iterating.
     */
    private List<UserTripVOList> userTripVOList;
    private List<PointList> pointList;

    public void setCarEndPointName(String carEndPointName) {
        this.carEndPointName = carEndPointName;
    }

    public String getCarEndPointName() {
        return carEndPointName;
    }

    public void setCarEndPointPos(String carEndPointPos) {
        this.carEndPointPos = carEndPointPos;
    }

    public String getCarEndPointPos() {
        return carEndPointPos;
    }

    public void setCarOrderId(int carOrderId) {
        this.carOrderId = carOrderId;
    }

    public int getCarOrderId() {
        return carOrderId;
    }

    public void setCarRoute(String carRoute) {
        this.carRoute = carRoute;
    }

    public String getCarRoute() {
        return carRoute;
    }

    public void setCarStartPointName(String carStartPointName) {
        this.carStartPointName = carStartPointName;
    }

    public String getCarStartPointName() {
        return carStartPointName;
    }

    public void setCarStartPointPos(String carStartPointPos) {
        this.carStartPointPos = carStartPointPos;
    }

    public String getCarStartPointPos() {
        return carStartPointPos;
    }

    public void setCarUserId(int carUserId) {
        this.carUserId = carUserId;
    }

    public int getCarUserId() {
        return carUserId;
    }

    public void setHasNum(int hasNum) {
        this.hasNum = hasNum;
    }

    public int getHasNum() {
        return hasNum;
    }

    public void setPointList(List<PointList> pointList) {
        this.pointList = pointList;
    }

    public List<PointList> getPointList() {
        return pointList;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setSurplusnum(int surplusnum) {
        this.surplusnum = surplusnum;
    }

    public int getSurplusnum() {
        return surplusnum;
    }

    public void setUserTripVOList(List<UserTripVOList> userTripVOList) {
        this.userTripVOList = userTripVOList;
    }

    public List<UserTripVOList> getUserTripVOList() {
        return userTripVOList;
    }
}
