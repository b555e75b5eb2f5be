package carnav;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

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
        double la1 = Math.toRadians(a.latitude);
        double la2 = Math.toRadians(b.latitude);
        double dLat = la2 - la1;
        double dLon = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(la1) * Math.cos(la2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** Compass heading from a to b in degrees, 0 north, 90 east. */
    public static double heading(LatLng a, LatLng b) {
        double dx = Math.toRadians(b.longitude - a.longitude) * Math.cos(Math.toRadians(a.latitude));
        double dy = Math.toRadians(b.latitude - a.latitude);
        double h = Math.toDegrees(Math.atan2(dx, dy));
        return h < 0 ? h + 360 : h;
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
        return heading(points.get(segment), points.get(segment + 1));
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
