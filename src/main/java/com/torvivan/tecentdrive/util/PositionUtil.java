/*
 * Shifts points between the two datums with a polynomial-and-sine offset measured from 105°E,
 * 35°N. The inverse calls the forward shift repeatedly instead of using a closed formula. Each
 * call returns a new two-element array.
 */
package com.torvivan.tecentdrive.util;

/**
 * WGS-84 (GPS, the sensor service) to and from GCJ-02 (the map), with the public GCJ-02 offset
 * formulas (Krasovsky ellipsoid). Both return {lat, lon}; points outside China are not shifted.
 */
public class PositionUtil {
    private static final double PI = Math.PI;
    /**
     * Semi-major axis of the Krasovsky ellipsoid in metres.
     */
    private static final double A = 6378245.0;
    /**
     * First eccentricity squared of the same ellipsoid.
     */
    private static final double EE = 0.00669342162296594323;

    public static double[] gps84_To_Gcj02(double lat, double lon) {
        if (outOfChina(lat, lon)) {
            return new double[]{lat, lon};
        }
        // The raw offsets take the point relative to 105°E, 35°N; the next lines scale them to
        // degrees with the ellipsoid's curvature at this latitude.
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Divides by the meridian radius of curvature times π/180, the length of one degree of
        // latitude; the longitude line below uses the parallel's radius instead.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * PI);
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * PI);
        return new double[]{lat + dLat, lon + dLon};
    }

    /** The inverse, refined until shifting the result gives back the input. */
    public static double[] gcj02_To_Gps84(double lat, double lon) {
        double[] gps = {lat, lon};
        // Fixed-point iteration: start at the input, shift it, and move by the remaining error. It
        // runs at most 10 rounds and stops once both errors are below 1e-10 degrees.
        for (int i = 0; i < 10; i++) {
            double[] gcj = gps84_To_Gcj02(gps[0], gps[1]);
            double dLat = lat - gcj[0];
            double dLon = lon - gcj[1];
            gps[0] += dLat;
            gps[1] += dLon;
            if (Math.abs(dLat) < 1e-10 && Math.abs(dLon) < 1e-10) {
                break;
            }
        }
        return gps;
    }

    private static boolean outOfChina(double lat, double lon) {
        // A rough bounding box: for example (0, 0) has lat < 0.8293, so it counts as outside and
        // passes through unchanged.
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * PI) + 320 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return ret;
    }
}
