package com.tencent.map.navigation.guidance.param;

/*
 * Stand-in for the green-travel guidance engine's route parameters (closed engine code): why the
 * route is set (new navigation or reroute), its id and what is left of it (m, minutes).
 */
public class GreenTravelSetRouteParam {

    public int routeForWhat;
    public String selectedRouteId;
    public int remainDistance;
    public int remainTimeMinute;
}
