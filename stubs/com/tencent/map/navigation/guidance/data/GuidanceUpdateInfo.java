package com.tencent.map.navigation.guidance.data;

import com.tencent.pangu.mapbase.common.PosPoint;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

/*
 * Stand-in for the car guidance engine's data (closed engine code): one guidance update: the fix
 * it was made for (originPos), where the car is on the route (matchedLocation on the segment after
 * route point matchedIndex, the road's bearing there), the route's total and remaining distance
 * (m), remaining time (min) and traffic lights, the road it is on, the next road and the distance
 * to it (m) with the turn into it (carnav.CarGuidanceEngine.TURN_*), and, for each backup route
 * still followed, its remainders under its id.
 */
public class GuidanceUpdateInfo {
    public PosPoint originPos;
    public String routeId;
    public int matchedIndex;
    public LatLng matchedLocation;
    public float bearing;
    public int totalDistance;
    public int remainDistance;
    public int remainTime;
    public int remainLights;
    public String currentRoadName;
    public String nextRoadName;
    public int distanceToNextRoad;
    public int turn;
    public ArrayList<GuidanceUpdateInfo> companions = new ArrayList<>();
}
