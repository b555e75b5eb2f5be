package navsdk.internal.core.util;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/*
 * Stand-in for the navigation SDK's internal distance helper (closed code). Its great-circle
 * distance also serves the route and guidance stand-ins, each on the earth radius it measures with.
 */
public class DistanceUtil {
    private static final double EARTH_RADIUS = 6371000.0d;

    /** Great-circle distance in metres; 0 when either point is missing (nothing to measure). */
    public static double distanceBetween(LatLng from, LatLng to) {
        if (from == null || to == null) {
            return 0;
        }
        return distance(from.latitude, from.longitude, to.latitude, to.longitude, EARTH_RADIUS);
    }

    /** Great-circle distance on a sphere of that radius, in the radius's unit. */
    public static double distance(double lat1, double lng1, double lat2, double lng2, double radius) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * radius * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
