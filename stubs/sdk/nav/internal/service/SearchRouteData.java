package sdk.nav.internal.service;

import com.tencent.map.ama.data.route.RouteItem;

/*
 * Stand-in for the walk SDK's route data (closed code): a searched route handed to the guidance
 * engine, and why (0 a new navigation, 1 a reroute).
 */
public class SearchRouteData {

    public static final int FOR_NAVIGATION = 0;
    public static final int FOR_REROUTE = 1;

    public final RouteItem route;
    public final int routeForWhat;

    public SearchRouteData(RouteItem route, int routeForWhat) {
        this.route = route;
        this.routeForWhat = routeForWhat;
    }
}
