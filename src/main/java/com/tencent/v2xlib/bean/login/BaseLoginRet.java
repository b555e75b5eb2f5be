package com.tencent.v2xlib.bean.login;

/**
 * The answer of every login call: code 0 (V2xErrorConstants.ERROR_NONE) is success.
 */
public class BaseLoginRet<T> {
    public int code;
    public String msg;
    public T data;
}
