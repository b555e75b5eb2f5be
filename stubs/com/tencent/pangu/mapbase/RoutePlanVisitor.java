package com.tencent.pangu.mapbase;

/*
 * Stand-in for the map engine's car route plan (closed engine code): the route service's answer
 * for a car route, as the car guidance engine is handed it.
 */
public class RoutePlanVisitor {

    private final byte[] routeRsp;
    private final boolean mainRoute;

    private RoutePlanVisitor(byte[] routeRsp, boolean mainRoute) {
        this.routeRsp = routeRsp;
        this.mainRoute = mainRoute;
    }

    public static RoutePlanVisitor createWithCarRouteRsp(byte[] routeRsp, boolean mainRoute) {
        return new RoutePlanVisitor(routeRsp, mainRoute);
    }

    public byte[] getRouteRsp() {
        return routeRsp;
    }

    public boolean isMainRoute() {
        return mainRoute;
    }
}
