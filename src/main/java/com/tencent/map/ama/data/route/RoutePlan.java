package com.tencent.map.ama.data.route;

/**
 * A searched route as the walk manager keeps it in its route list.
 */
public class RoutePlan {

    public RouteItem route;

    public RoutePlan(RouteItem route) {
        this.route = route;
    }
}
