/*
 * Holds an int result, an int phone-binding flag, session key and openid strings, a WxUser and an
 * info string, each behind a getter and setter that store or return the value unchanged.
 */
package com.torvivan.tecentdrive.bean;

public class WxResult {
    private int result;
    private int isBindPhone;
    private String sessionKey;
    private String openid;
    private WxUser user;
    private String info;
    /**
     * Public with no accessor, unlike every other field here, so it is read and written directly.
     */
    public String token;

    public void setResult(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }

    public void setIsBindPhone(int isBindPhone) {
        this.isBindPhone = isBindPhone;
    }

    public int getIsBindPhone() {
        return isBindPhone;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getOpenid() {
        return openid;
    }

    public void setUser(WxUser user) {
        this.user = user;
    }

    public WxUser getUser() {
        return user;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }
}
