package com.tencent.map.navigation.guidance.data;

/*
 * Stand-in for the car guidance engine's data (closed engine code): an enlarged intersection to
 * show. The engine stand-in makes none.
 */
public class ShowEnlargeMapInfo {
}
