package navsdk.internal.core.util;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import navsdk.internal.core.search.route.model.GeoPoint;

/*
 * Stand-in for the navigation SDK's internal resource and conversion helpers (closed code): only
 * the point conversion the route search uses.
 */
public class ResUtil {
    public static LatLng toLatLng(GeoPoint point) {
        return new LatLng(point.getLatitudeE6() / 1e6, point.getLongitudeE6() / 1e6);
    }
}
