/*
 * Serializable holder for registration data: names, identity and vehicle numbers, three dates
 * stored as longs, a city, a colour and several image strings. Each getter and setter pair stores
 * or returns one field with no validation or format checks, so empty, malformed or inconsistent
 * values pass through unchanged.
 */
package com.torvivan.tecentdrive.bean;

import java.io.Serializable;

public class RegisterInfo implements Serializable {
    /**
     * The name fields start as null until their setters are called.
     */
    private String factName;
    private String carName;
    private String carType;
    private String carNumber;
    private String carOwnerName;
    /**
     * Identity and vehicle numbers are kept as text, so leading zeros and letters stay exactly as
     * supplied.
     */
    private String idnum;
    private String vin;
    private String drivenum;
    /**
     * All three dates are longs that default to 0 when unset; this class fixes no unit or epoch
     * for them.
     */
    private long firstDate;
    private long expireDate;
    private long carCreateDate;
    private String carCity;
    /**
     * Image references are plain strings; nothing here checks that they form a URL or that the
     * file exists.
     */
    private String fontImgurl;
    private String lastImgurl;
    private String fuImgurl;
    private String travelImgurl;
    private String carColor;
    private String idzmImg;
    private String idfmImg;
    private String zhengImg;

    public void setCarCity(String carCity) {
        this.carCity = carCity;
    }

    public String getCarCity() {
        return carCity;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarCreateDate(long carCreateDate) {
        this.carCreateDate = carCreateDate;
    }

    public long getCarCreateDate() {
        return carCreateDate;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarOwnerName(String carOwnerName) {
        this.carOwnerName = carOwnerName;
    }

    public String getCarOwnerName() {
        return carOwnerName;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarType() {
        return carType;
    }

    public void setDrivenum(String drivenum) {
        this.drivenum = drivenum;
    }

    public String getDrivenum() {
        return drivenum;
    }

    /**
     * The expiry date is not compared with firstDate or carCreateDate, so any ordering of the
     * three dates is accepted.
     */
    public void setExpireDate(long expireDate) {
        this.expireDate = expireDate;
    }

    public long getExpireDate() {
        return expireDate;
    }

    public void setFactName(String factName) {
        this.factName = factName;
    }

    public String getFactName() {
        return factName;
    }

    public void setFirstDate(long firstDate) {
        this.firstDate = firstDate;
    }

    public long getFirstDate() {
        return firstDate;
    }

    public void setFontImgurl(String fontImgurl) {
        this.fontImgurl = fontImgurl;
    }

    public String getFontImgurl() {
        return fontImgurl;
    }

    public void setFuImgurl(String fuImgurl) {
        this.fuImgurl = fuImgurl;
    }

    public String getFuImgurl() {
        return fuImgurl;
    }

    public void setIdfmImg(String idfmImg) {
        this.idfmImg = idfmImg;
    }

    public String getIdfmImg() {
        return idfmImg;
    }

    public void setIdnum(String idnum) {
        this.idnum = idnum;
    }

    public String getIdnum() {
        return idnum;
    }

    public void setIdzmImg(String idzmImg) {
        this.idzmImg = idzmImg;
    }

    public String getIdzmImg() {
        return idzmImg;
    }

    public void setLastImgurl(String lastImgurl) {
        this.lastImgurl = lastImgurl;
    }

    public String getLastImgurl() {
        return lastImgurl;
    }

    public void setTravelImgurl(String travelImgurl) {
        this.travelImgurl = travelImgurl;
    }

    public String getTravelImgurl() {
        return travelImgurl;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getVin() {
        return vin;
    }

    public void setZhengImg(String zhengImg) {
        this.zhengImg = zhengImg;
    }

    public String getZhengImg() {
        return zhengImg;
    }
}
