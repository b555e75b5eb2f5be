/*
 * Plain mutable holder for the location, vehicle and user fields of a ticket; the constructor
 * fixes ele at 0.0 and ws_type at 1 and copies mark into remark.
 */
package com.tencent.v2xlib.bean.ticket;

public class TicketInfo {
    private double ele;  //默认0

    private double lat;

    private double heading;

    private String mark;

    private String open_id;

    private int ws_type;  //默认1

    private String token;

    private String type_id;

    /**
     * Set only by the constructor and with no accessor, so it keeps the mark passed there even
     * after setMark changes mark.
     */
    private String remark;
    /**
     *  ele：高程，默认值0.0
     *  heading：行车方向
     *  lat：纬度
     *  mark：车辆标识，车牌号。
     *  open_id：用户标识。
     *  token：用户凭证。
     *  ws_type：类型字段，默认为1
     */
    public TicketInfo(double lat, double heading, String open_id,String type_id,String mark,String token) {
        ele = 0.0;
        this.ws_type = 1;
        this.lat = lat;

        this.heading = heading;
        this.mark = mark;
        this.open_id = open_id;
        this.type_id = type_id;
        this.remark = mark;
        this.token = token;
    }

    /**
     * Stays 0.0 unless setEle changes it.
     */
    public double getEle() {
        return ele;
    }

    public void setEle(double ele) {
        this.ele = ele;
    }


    public double getHeading() {
        return heading;
    }

    public void setHeading(double heading) {
        this.heading = heading;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }


    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }


    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }


    /**
     * Stays 1 unless setWs_type changes it.
     */
    public int getWs_type() {
        return ws_type;
    }

    public void setWs_type(int ws_type) {
        this.ws_type = ws_type;
    }



    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }



}
