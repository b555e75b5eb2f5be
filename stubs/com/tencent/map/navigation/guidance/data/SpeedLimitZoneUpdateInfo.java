package com.tencent.map.navigation.guidance.data;

/*
 * Stand-in for the car guidance engine's data (closed engine code): progress through a speed-limit
 * zone. The engine stand-in makes none.
 */
public class SpeedLimitZoneUpdateInfo {
}
