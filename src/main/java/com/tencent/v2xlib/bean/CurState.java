package com.tencent.v2xlib.bean;

/**
 * The car's state as V2xServices last reported it.
 */
public class CurState {

    private static volatile double speed;

    /**
     * @return km/h
     */
    public static double getSpeed() {
        return speed;
    }

    public static void setSpeed(double speed) {
        CurState.speed = speed;
    }
}
