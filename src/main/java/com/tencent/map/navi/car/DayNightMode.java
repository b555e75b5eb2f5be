package com.tencent.map.navi.car;

/**
 * Day or night style of a navigation view; AUTO_MODE follows the time of day.
 */
public enum DayNightMode {
    DAY_MODE,
    NIGHT_MODE,
    AUTO_MODE
}
