package com.tencent.v2xlib.bean.login;

/**
 * The signed-in user as the server gives it after check, code check, register or update.
 */
public class LoginUserData {
    public String token;
    public String openId;
    /**
     * When the token runs out, in milliseconds since 1970.
     */
    public long expireTime;
    public UserInfo userInfo;
}
