package navsdk.internal.core.util;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/*
 * Stand-in for the navigation SDK's internal distance helper (closed code).
 */
public class DistanceUtil {
    private static final double EARTH_RADIUS = 6371000.0d;

    /** Great-circle distance in metres; 0 when either point is missing (nothing to measure). */
    public static double distanceBetween(LatLng from, LatLng to) {
        if (from == null || to == null) {
            return 0;
        }
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
