package carnav;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

import navi.sdk.internal.util.GeoUtil;
import navsdk.internal.core.util.DistanceUtil;

/*
 * Part of the stand-ins for the closed car route service and guidance engine: the geometry of a
 * route line, its length along the way, and where a point lies on it.
 */
public final class RouteGeometry {

    private static final double EARTH_RADIUS = 6371008.8;

    /** Where a point lies on the line: metres along it, metres off it, and the segment it is on. */
    public static final class Place {
        public final double along;
        public final double off;
        public final int segment;

        Place(double along, double off, int segment) {
            this.along = along;
            this.off = off;
            this.segment = segment;
        }
    }

    final List<LatLng> points;
    /** cum[i]: metres along the line from its start to points[i]. */
    final double[] cum;

    public RouteGeometry(List<LatLng> points) {
        this.points = points;
        cum = new double[points.size()];
        for (int i = 1; i < cum.length; i++) {
            cum[i] = cum[i - 1] + distance(points.get(i - 1), points.get(i));
        }
    }

    public double length() {
        return cum.length == 0 ? 0 : cum[cum.length - 1];
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLng a, LatLng b) {
        return DistanceUtil.distance(a.latitude, a.longitude, b.latitude, b.longitude, EARTH_RADIUS);
    }

    /** The point at metres along the line (clamped to its ends). */
    public LatLng pointAt(double along) {
        int seg = segmentAt(along);
        if (seg < 0) {
            return points.get(0);
        }
        double len = cum[seg + 1] - cum[seg];
        double t = len == 0 ? 0 : Math.max(0, Math.min(1, (along - cum[seg]) / len));
        LatLng a = points.get(seg);
        LatLng b = points.get(seg + 1);
        return new LatLng(a.latitude + t * (b.latitude - a.latitude), a.longitude + t * (b.longitude - a.longitude));
    }

    /** The segment that holds metres along, -1 for a line of one point. */
    public int segmentAt(double along) {
        for (int i = 0; i + 1 < cum.length; i++) {
            if (along <= cum[i + 1]) {
                return i;
            }
        }
        return cum.length - 2;
    }

    public double headingOfSegment(int segment) {
        return GeoUtil.getHeading(points.get(segment), points.get(segment + 1));
    }

    /** The nearest place on the line to p, looking at the segments from fromSegment on. */
    public Place locate(LatLng p, int fromSegment) {
        Place best = null;
        double cosLat = Math.cos(Math.toRadians(p.latitude));
        for (int i = Math.max(0, fromSegment); i + 1 < points.size(); i++) {
            LatLng a = points.get(i);
            LatLng b = points.get(i + 1);
            // Metres east/north of p, flat over one segment.
            double ax = Math.toRadians(a.longitude - p.longitude) * cosLat * EARTH_RADIUS;
            double ay = Math.toRadians(a.latitude - p.latitude) * EARTH_RADIUS;
            double bx = Math.toRadians(b.longitude - p.longitude) * cosLat * EARTH_RADIUS;
            double by = Math.toRadians(b.latitude - p.latitude) * EARTH_RADIUS;
            double dx = bx - ax;
            double dy = by - ay;
            double len2 = dx * dx + dy * dy;
            double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, -(ax * dx + ay * dy) / len2));
            double off = Math.hypot(ax + t * dx, ay + t * dy);
            if (best == null || off < best.off) {
                best = new Place(cum[i] + t * (cum[i + 1] - cum[i]), off, i);
            }
        }
        return best != null ? best : new Place(0, points.isEmpty() ? 0 : distance(p, points.get(0)), 0);
    }
}
