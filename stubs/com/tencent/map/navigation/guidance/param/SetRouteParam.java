package com.tencent.map.navigation.guidance.param;

import java.util.ArrayList;

/*
 * Stand-in for the car guidance engine's route parameters (closed engine code): how the route was
 * planned, which route of the route service's answer to guide along, and which others to follow
 * as backup routes.
 */
public class SetRouteParam {
    public int planMode;
    public String routeId;
    public ArrayList<String> companionRouteIds;

    public SetRouteParam(int planMode, String routeId, ArrayList<String> companionRouteIds) {
        this.planMode = planMode;
        this.routeId = routeId;
        this.companionRouteIds = companionRouteIds;
    }
}
