package com.tencent.v2xlib.listener;

/**
 * The answer of a LoginManager call, on the main thread.
 */
public interface LoginListener<T> {
    void onSuccess(T t);

    /**
     * @param code the server's code, or V2xErrorConstants.ERROR_UNKNOWN_EXCEPTION when the call
     *             failed before an answer
     */
    void onErrorMsg(int code, String msg);
}
