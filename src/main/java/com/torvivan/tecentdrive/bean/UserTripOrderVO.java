/*
 * Serializable record of one user's trip order. The start, end and middle points are each split
 * into position text and a name; it also holds a start time, two counts, a route string, several
 * int status codes, a remark and an invite send type. It is reached through UserTripVOList, which
 * pairs it with passer info inside TripInfoData. Every accessor stores or returns its field
 * unchanged.
 */
package com.torvivan.tecentdrive.bean;

import java.io.Serializable;

public class UserTripOrderVO implements Serializable {
    private String startPointPos;
    private String startPointName;
    private String endPointPos;
    private String endPointName;
    private long startTime;
    private int num;
    /**
     * payNum is independent of num, with no check that one does not exceed the other.
     */
    private int payNum;
    /**
     * The middle point uses the same position and name split as the start and end points, and both
     * strings stay null when unset.
     */
    private String middlePointPos;
    private String middlePointName;
    private String route;
    private int orderId;
    /**
     * The status fields are bare ints that default to 0, with no named constants or range checks,
     * so any value is accepted.
     */
    private int orderStatus;
    private int payStatus;
    private int taskStatus;
    private int inviteStatus;
    /**
     * Held as an int rather than a boolean, so values other than 0 and 1 can be stored.
     */
    private int isAlone;
    private int cancelType;
    private int commentStatus;
    private String remark;
    /**
     * The invite send type is text, while inviteStatus is an int code.
     */
    private String inviteSendType;

    public void setCancelType(int cancelType) {
        this.cancelType = cancelType;
    }

    public int getCancelType() {
        return cancelType;
    }

    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    public int getCommentStatus() {
        return commentStatus;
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

    public void setInviteSendType(String inviteSendType) {
        this.inviteSendType = inviteSendType;
    }

    public String getInviteSendType() {
        return inviteSendType;
    }

    public void setInviteStatus(int inviteStatus) {
        this.inviteStatus = inviteStatus;
    }

    public int getInviteStatus() {
        return inviteStatus;
    }

    public void setIsAlone(int isAlone) {
        this.isAlone = isAlone;
    }

    public int getIsAlone() {
        return isAlone;
    }

    public void setMiddlePointName(String middlePointName) {
        this.middlePointName = middlePointName;
    }

    public String getMiddlePointName() {
        return middlePointName;
    }

    public void setMiddlePointPos(String middlePointPos) {
        this.middlePointPos = middlePointPos;
    }

    public String getMiddlePointPos() {
        return middlePointPos;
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

    public void setPayNum(int payNum) {
        this.payNum = payNum;
    }

    public int getPayNum() {
        return payNum;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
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

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public int getTaskStatus() {
        return taskStatus;
    }
}
