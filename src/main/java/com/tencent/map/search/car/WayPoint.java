package com.tencent.map.search.car;

import navsdk.internal.core.search.route.model.GeoPoint;
import navsdk.internal.core.search.route.model.RoutePoi;

/**
 * A way point of a car route request: the place to pass, its pass tag (1 = pass within the bound
 * given by boundStart and boundEnd, at the map scale given), else 0.
 */
public class WayPoint {
    public RoutePoi pass;
    public byte passTag;
    public GeoPoint boundStart;
    public GeoPoint boundEnd;
    public int scale;

    public WayPoint(RoutePoi pass) {
        this.pass = pass;
    }
}
