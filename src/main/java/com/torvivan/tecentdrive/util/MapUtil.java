/*
 * Computes distances between latitude/longitude pairs on a sphere of the WGS-84 equatorial radius.
 */
package com.torvivan.tecentdrive.util;

public class MapUtil {
    private static final double EARTH_RADIUS = 6378137.0;

    /** Great-circle distance in metres between two points (haversine). */
    public static double getDistance(double lat1, double lon1, double lat2, double lon2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double dLat = radLat1 - radLat2;
        double dLon = Math.toRadians(lon1) - Math.toRadians(lon2);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(dLon / 2), 2);
        // Worked example: one degree of latitude along a meridian gives 2R·asin(sin 0.5°) =
        // R·π/180 ≈ 111,319 m.
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(h));
    }
}
