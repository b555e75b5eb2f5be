package com.tencent.map.navigation.guidance.data;

/*
 * Stand-in for the car guidance engine's data (closed engine code): an enlarged intersection to
 * show: the one of the crossing at the end of the route's segment segmentIndex.
 */
public class ShowEnlargeMapInfo {
    public int segmentIndex;
}
