package navi.sdk.internal.util;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * Distances and headings between coordinates, in metres and compass degrees. Over the short
 * spans of a route the earth is taken as flat around the point asked about.
 */
public class GeoUtil {

    private static final double EARTH_RADIUS = 6378137d;

    /**
     * Distance in metres from point to the segment from start to end (to the nearer end where the
     * foot of the perpendicular falls outside it).
     */
    public static double getDistanceToSegment(LatLng point, LatLng start, LatLng end) {
        double[] a = toLocal(point, start);
        double[] b = toLocal(point, end);
        double dx = b[0] - a[0];
        double dy = b[1] - a[1];
        double len2 = dx * dx + dy * dy;
        double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, -(a[0] * dx + a[1] * dy) / len2));
        return Math.hypot(a[0] + t * dx, a[1] + t * dy);
    }

    /**
     * Compass heading from from towards to: 0 north, 90 east, in [0, 360). Without a second point
     * there is no heading, and -1 (not set) is returned.
     */
    public static double getHeading(LatLng from, LatLng to) {
        if (from == null || to == null) {
            return -1d;
        }
        double[] d = toLocal(from, to);
        double heading = Math.toDegrees(Math.atan2(d[0], d[1]));
        return heading < 0 ? heading + 360 : heading;
    }

    /** Metres east and north of origin. */
    private static double[] toLocal(LatLng origin, LatLng p) {
        double x = Math.toRadians(p.longitude - origin.longitude) * EARTH_RADIUS
                * Math.cos(Math.toRadians(origin.latitude));
        double y = Math.toRadians(p.latitude - origin.latitude) * EARTH_RADIUS;
        return new double[]{x, y};
    }
}
