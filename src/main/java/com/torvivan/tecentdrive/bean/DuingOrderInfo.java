/*
 * Mutable holder for one order's route endpoints, start and finish times, counts, status codes and
 * the linked user, car and contact details. Each getter and setter stores or returns its value
 * with no checks or conversion, so any int or string is accepted as given. Unlike several sibling
 * beans it does not implement Serializable, so it cannot be passed where Java serialization is
 * required.
 */
package com.torvivan.tecentdrive.bean;

public class DuingOrderInfo {
    /**
     * Each endpoint keeps its position and its name as two separate strings; the position text is
     * not parsed here.
     */
    private String startPointPos;
    private String startPointName;
    private String endPointPos;
    private String endPointName;
    private long startTime;
    private int orderId;
    private int num;
    /**
     * The type and status fields are bare ints with no named constants or range checks here, so
     * they read 0 until set and accept any value.
     */
    private int finishType;
    /**
     * Held as an int while startTime is a long, so this field cannot hold values beyond the int
     * range.
     */
    private int finishTime;
    private int orderStatus;
    private int cancelType;
    /**
     * Kept independently of num; nothing here keeps the two counts consistent with each other.
     */
    private int surplusnum;
    private int versions;
    /**
     * userId and carId default to 0 when they are never set.
     */
    private int userId;
    private int carId;
    /**
     * The string fields start as null, so callers must check them before use.
     */
    private String realname;
    private String licensePlate;
    private String phone;

    public void setCancelType(int cancelType) {
        this.cancelType = cancelType;
    }

    public int getCancelType() {
        return cancelType;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public int getCarId() {
        return carId;
    }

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

    public void setFinishTime(int finishTime) {
        this.finishTime = finishTime;
    }

    public int getFinishTime() {
        return finishTime;
    }

    public void setFinishType(int finishType) {
        this.finishType = finishType;
    }

    public int getFinishType() {
        return finishType;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getRealname() {
        return realname;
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

    public void setSurplusnum(int surplusnum) {
        this.surplusnum = surplusnum;
    }

    public int getSurplusnum() {
        return surplusnum;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    public void setVersions(int versions) {
        this.versions = versions;
    }

    public int getVersions() {
        return versions;
    }
}
