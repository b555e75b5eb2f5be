package com.tencent.map.navigation.guidance.data;

import java.util.ArrayList;

/*
 * Stand-in for the car guidance engine's data (closed engine code): backup routes the car has
 * left, beside the route it follows.
 */
public class CompanionRouteOffCourseInfo {
    public String currentRouteId;
    public ArrayList<String> deletedRouteIds;

    public CompanionRouteOffCourseInfo(String currentRouteId, ArrayList<String> deletedRouteIds) {
        this.currentRouteId = currentRouteId;
        this.deletedRouteIds = deletedRouteIds;
    }
}
