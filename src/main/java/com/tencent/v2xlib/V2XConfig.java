package com.tencent.v2xlib;

import config.SdkConfig;

/**
 * Settings the app makes before V2XModule.init.
 */
public class V2XConfig {

    /**
     * The control server URL written in the app's code. It names the V2X cloud, which is reached
     * on this machine through the tecentdrive.v2x.server setting.
     */
    private static final String CODE_CONTROL_SERVER_URL = "http://control-server.example:4291";

    private static boolean isShowToast;

    private static int requestTimer = 1000;

    private static String controlServerURL;

    public static void setIsLog(boolean isLog) {
        SdkConfig.loggerConfig.setLogEnabled(isLog);
    }

    public static void setIsShowToast(boolean showToast) {
        isShowToast = showToast;
    }

    public static boolean isShowToast() {
        return isShowToast;
    }

    /**
     * @param timer milliseconds between two position reports of V2xServices
     */
    public static void setRequestTimer(int timer) {
        requestTimer = timer;
    }

    public static int getRequestTimer() {
        return requestTimer;
    }

    public static void setControlServerURL(String url) {
        controlServerURL = url;
    }

    /**
     * The base URL of the login calls and of the websocket (path /v2x/ws).
     */
    public static String getControlServerURL() {
        if (controlServerURL == null || CODE_CONTROL_SERVER_URL.equals(controlServerURL)) {
            return System.getProperty("tecentdrive.v2x.server", "http://127.0.0.1:8091");
        }
        return controlServerURL;
    }
}
