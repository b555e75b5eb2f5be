package com.tencent.map.navigation.guidance.data;

import com.tencent.pangu.mapbase.common.PosPoint;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

/*
 * Stand-in for the car guidance engine's data (closed engine code): one guidance update for a
 * matched fix: the fix (originPos), where it lies on the route (matchedLocation after route point
 * matchedIndex), the route's total and remaining distance (m), remaining time (min) and traffic
 * lights, the distance to the next turn (m), and, for each backup route still followed, the same
 * remainders under its id.
 */
public class GuidanceUpdateInfo {
    public PosPoint originPos;
    public String routeId;
    public int matchedIndex;
    public LatLng matchedLocation;
    public int totalDistance;
    public int remainDistance;
    public int remainTime;
    public int remainLights;
    public int distanceToNextTurn;
    public ArrayList<GuidanceUpdateInfo> companions = new ArrayList<>();
}
