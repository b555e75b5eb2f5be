package com.tencent.map.ama.data.route;

/**
 * A searched route as the ride manager keeps it in its route list.
 */
public class RouteHolder {

    public RouteItem route;

    public RouteHolder(RouteItem route) {
        this.route = route;
    }
}
