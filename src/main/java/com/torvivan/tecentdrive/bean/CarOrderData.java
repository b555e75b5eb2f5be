/*
 * Serializable holder for one order's id, start and end point names, start time and a count. Each
 * getter and setter pair only stores or returns its field, with no checks. All fields are
 * primitives or strings, so an instance needs nothing further to be written with Java
 * serialization.
 */
package com.torvivan.tecentdrive.bean;

import java.io.Serializable;

public class CarOrderData implements Serializable {
    private int orderId;
    private String startPointName;
    private String endPointName;
    private long startTime;
    private int num;

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setStartPointName(String startPointName) {
        this.startPointName = startPointName;
    }

    public String getStartPointName() {
        return startPointName;
    }

    public void setEndPointName(String endPointName) {
        this.endPointName = endPointName;
    }

    public String getEndPointName() {
        return endPointName;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
