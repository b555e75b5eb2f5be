/*
 * Holds one address record and turns its comma-separated coordinate text into a MyLocation through
 * createLoction; the remaining members only store and return fields.
 */
package com.torvivan.tecentdrive.bean;

public class AddressInfo {
    private String addType;
    private String id;
    private String pointLan;
    private String pointName;
    /**
     * Defaults to 1, so an instance whose user type is never set reports 1 rather than 0.
     */
    private int userType = 1;

    /**
     * Builds a new MyLocation on each call; its title takes pointName even when that is null,
     * replacing MyLocation's own default title.
     */
    public MyLocation createLoction() {
        MyLocation loction = new MyLocation();
        loction.title = pointName;
        try {
            // The text is read as "lat,lon": "31.2, 121.5" splits into "31.2" and " 121.5", which
            // trim and parse to lat 31.2 and lon 121.5. Null text, text without a comma, or
            // non-numeric parts throw and are swallowed below, so any coordinate not yet parsed
            // stays 0.0. If the first part parses and the second fails, lat is set and lon stays
            // 0.0.
            String[] sts = pointLan.split(",");
            loction.lat = Double.parseDouble(sts[0].trim());
            loction.lon = Double.parseDouble(sts[1].trim());
        } catch (Exception e) {

        }
        return loction;
    }

    public void setAddType(String addType) {
        this.addType = addType;
    }

    public String getAddType() {
        return addType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setPointLan(String pointLan) {
        this.pointLan = pointLan;
    }

    public String getPointLan() {
        return pointLan;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getPointName() {
        return pointName;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getUserType() {
        return userType;
    }
}
