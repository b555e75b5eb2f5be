package com.tencent.v2xlib.bean;

/**
 * The speed given through V2XModule.offerCustomGpsInfo, reported in place of the GPS speed when
 * SdkConfig.gpsSpeedEnabled is on.
 */
public class GSpeed {

    private static volatile double gSpeed;

    public static double getgSpeed() {
        return gSpeed;
    }

    public static void setgSpeed(double speed) {
        gSpeed = speed;
    }
}
