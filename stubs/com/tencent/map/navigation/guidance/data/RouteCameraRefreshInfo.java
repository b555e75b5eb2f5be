package com.tencent.map.navigation.guidance.data;

import java.util.ArrayList;

/*
 * Stand-in for the car guidance engine's data (closed engine code): the whole list of the route's
 * road cameras, replacing the last one.
 */
public class RouteCameraRefreshInfo {
    public ArrayList<RouteCameraInRange> cameras = new ArrayList<>();
}
