/*
 * Holds one passenger order as fields filled by parsing, with getters for all of them. There are
 * setters only for carOrderId, startTime, startPointName, endPointName and num, so callers can
 * change just those after parsing. It is Serializable so it can go in an Intent extra, and each of
 * its fields is a primitive or a String, which keeps it serializable.
 */
package com.torvivan.tecentdrive.bean;

import java.io.Serializable;

/**
 * A passenger order offered on a driver's trip (/beatles/api/order/passerOrderList), handed to
 * TajdTripInfoActivity as the "data" extra. startTime is in seconds; distance is the share of the
 * route in common, in percent.
 */
public class PassOrderData implements Serializable {
    private int relId;
    private int carOrderId;
    private int userOrderId;
    private int distance;
    private String sendType;
    private long startTime;
    private String startPointName;
    private String endPointName;
    private int payNum;
    private int num;
    private int isAlone;
    private String remark;

    public int getRelId() {
        return relId;
    }

    public int getCarOrderId() {
        return carOrderId;
    }

    public void setCarOrderId(int carOrderId) {
        this.carOrderId = carOrderId;
    }

    public int getUserOrderId() {
        return userOrderId;
    }

    /**
     * distance is a whole percent, so 85 means 85% of the route is shared; there is no fractional
     * part.
     */
    public int getDistance() {
        return distance;
    }

    public String getSendType() {
        return sendType;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Takes seconds, like the parsed value; a value in milliseconds would be 1000 times too large.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getStartPointName() {
        return startPointName;
    }

    public void setStartPointName(String startPointName) {
        this.startPointName = startPointName;
    }

    public String getEndPointName() {
        return endPointName;
    }

    public void setEndPointName(String endPointName) {
        this.endPointName = endPointName;
    }

    public int getPayNum() {
        return payNum;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getIsAlone() {
        return isAlone;
    }

    public String getRemark() {
        return remark;
    }
}
