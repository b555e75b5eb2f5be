package com.tencent.v2xlib.bean.login;

/**
 * The signed-in user as LoginManager keeps it on the device.
 */
public class LoginCacheInfo {
    public String token;
    public String openId;
    public long expireTime;
    public String phone;
    /**
     * The car's plate, which V2xServices reports with the position.
     */
    public String carId;
    public String nickName;
    public String avatarUrl;
}
