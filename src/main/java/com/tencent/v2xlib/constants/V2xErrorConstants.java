/*
 * Integer result codes for SDK operations: ERROR_NONE (0) means success and each other value names
 * one kind of failure.
 */
package com.tencent.v2xlib.constants;

public class V2xErrorConstants {

    public static final int ERROR_NONE = 0;

    /**
     * unknown error
     */
    public static final int ERROR_UNKNOWN_EXCEPTION = -1;

    /**
     * wx not install
     */
    public static final int ERROR_WX_NO_INSTALL = -1001;

    public static final int ERROR_REQUEST_PARAMETERS_INVALID = 4002;

    public static final int ERROR_LOGIN_TOKEN_EXPIRED = 4103;

    /**
     * invalid parameters
     */
    public static final int ERROR_PARAM_ERROR = 5001;

    /**
     * logic error
     */
    public static final int ERROR_BUSINESS = 5002;

}
