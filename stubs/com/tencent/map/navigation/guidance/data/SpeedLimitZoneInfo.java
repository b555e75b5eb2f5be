package com.tencent.map.navigation.guidance.data;

/*
 * Stand-in for the car guidance engine's data (closed engine code): a speed-limit zone camera
 * ahead. The engine stand-in makes none.
 */
public class SpeedLimitZoneInfo {
}
