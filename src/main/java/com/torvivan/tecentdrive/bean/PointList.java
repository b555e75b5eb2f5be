/*
 * Serializable record for one point linked to both a car order and a user order. It holds the
 * point's position text, name, type and status, plus the passer user's id and name. TripInfoData
 * carries a list of these records. Each accessor stores or returns its field unchanged.
 */
package com.torvivan.tecentdrive.bean;

import java.io.Serializable;

public class PointList implements Serializable {
    /**
     * The position is kept as raw text; no parsing or format check happens here.
     */
    private String lanPoint;
    private int status;
    private String pointName;
    /**
     * The point type is held as text, unlike the int status code.
     */
    private String pointType;
    private int id;
    /**
     * carOrderId and userOrderId are separate ints that default to 0; nothing here checks that
     * they agree.
     */
    private int carOrderId;
    private int userOrderId;
    private String passerUserName;
    private int passerUserId;

    public void setCarOrderId(int carOrderId) {
        this.carOrderId = carOrderId;
    }

    public int getCarOrderId() {
        return carOrderId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setLanPoint(String lanPoint) {
        this.lanPoint = lanPoint;
    }

    public String getLanPoint() {
        return lanPoint;
    }

    public void setPasserUserId(int passerUserId) {
        this.passerUserId = passerUserId;
    }

    public int getPasserUserId() {
        return passerUserId;
    }

    public void setPasserUserName(String passerUserName) {
        this.passerUserName = passerUserName;
    }

    public String getPasserUserName() {
        return passerUserName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointType(String pointType) {
        this.pointType = pointType;
    }

    public String getPointType() {
        return pointType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setUserOrderId(int userOrderId) {
        this.userOrderId = userOrderId;
    }

    public int getUserOrderId() {
        return userOrderId;
    }
}
