package navisdk.internal.core.search;

import com.tencent.map.ama.data.route.RouteItem;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import navisdk.internal.core.data.route.point.GeoPoint;
import navisdk.internal.core.data.route.point.RoutePoint;
import navsdk.internal.core.util.DistanceUtil;

/*
 * Stand-in for the walk and ride route service (a closed server). It plans a route from a start
 * through any way points to an end as straight legs (each stop reached first along the meridian,
 * then along the parallel), with a point at
 * least every 20 m, measures it on the sphere and times it at the mode's speed (walk 1.2 m/s,
 * ride 4 m/s). Its answer for a route (RouteItem.wp) is the route's points, as the guidance
 * engine reads them. It refuses points that are not on the earth, and an end at the start.
 */
public final class GreenRouteService {

    public static final int MODE_WALK = 1;
    public static final int MODE_RIDE = 2;

    public static final float WALK_SPEED = 1.2f;
    public static final float RIDE_SPEED = 4f;

    private static final double EARTH_RADIUS = 6378137.0;
    private static final double STEP = 20.0;
    /** Closer than this, two points are one place. */
    private static final double SAME_PLACE = 1.0;

    private static final AtomicInteger routeIds = new AtomicInteger();

    private GreenRouteService() {
    }

    /** Thrown when the service refuses a request. */
    public static class RefusedException extends Exception {
        public RefusedException(String message) {
            super(message);
        }
    }

    /** stops: {lat, lng} of the start, the way points and the end, in order. */
    public static RouteItem plan(double[][] stops, String toUid, int mode) throws RefusedException {
        for (double[] stop : stops) {
            if (!onEarth(stop[0], stop[1])) {
                throw new RefusedException("point out of range");
            }
        }
        double[] from = stops[0];
        double[] to = stops[stops.length - 1];
        if (distance(from[0], from[1], to[0], to[1]) < SAME_PLACE) {
            throw new RefusedException("start and end are the same place");
        }
        ArrayList<LatLng> points = new ArrayList<>();
        points.add(new LatLng(from[0], from[1]));
        for (int i = 1; i < stops.length; i++) {
            addLeg(points, stops[i][0], points.get(points.size() - 1).longitude);
            addLeg(points, stops[i][0], stops[i][1]);
        }
        double length = 0;
        for (int i = 1; i < points.size(); i++) {
            length += distance(points.get(i - 1), points.get(i));
        }
        float speed = mode == MODE_RIDE ? RIDE_SPEED : WALK_SPEED;
        RouteItem route = new RouteItem();
        route.routeId = (mode == MODE_RIDE ? "ride_" : "walk_") + routeIds.incrementAndGet();
        route.to = new RoutePoint(new GeoPoint(to[0], to[1]), toUid);
        route.points = points;
        route.distance = (int) Math.round(length);
        route.time = Math.max(1, (int) Math.round(length / speed / 60));
        route.remainDistance = route.distance;
        route.remainTime = route.time;
        route.trafficLights = new ArrayList<>();
        route.wp = encode(points);
        return route;
    }

    private static boolean onEarth(double lat, double lng) {
        return lat >= -90 && lat <= 90 && lng >= -180 && lng <= 180;
    }

    /** Appends a straight leg from the last point to (lat, lng), a point at least every STEP m. */
    private static void addLeg(List<LatLng> points, double lat, double lng) {
        LatLng from = points.get(points.size() - 1);
        double length = distance(from.latitude, from.longitude, lat, lng);
        if (length < SAME_PLACE) {
            return;
        }
        int steps = (int) Math.ceil(length / STEP);
        for (int i = 1; i <= steps; i++) {
            double f = (double) i / steps;
            points.add(new LatLng(from.latitude + (lat - from.latitude) * f, from.longitude + (lng - from.longitude) * f));
        }
    }

    public static double distance(LatLng a, LatLng b) {
        return distance(a.latitude, a.longitude, b.latitude, b.longitude);
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        return DistanceUtil.distance(lat1, lng1, lat2, lng2, EARTH_RADIUS);
    }

    static byte[] encode(List<LatLng> points) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeInt(points.size());
            for (LatLng p : points) {
                out.writeDouble(p.latitude);
                out.writeDouble(p.longitude);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** The route's points from the service's answer for it. */
    public static ArrayList<LatLng> decode(byte[] answer) {
        ArrayList<LatLng> points = new ArrayList<>();
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(answer))) {
            int n = in.readInt();
            for (int i = 0; i < n; i++) {
                points.add(new LatLng(in.readDouble(), in.readDouble()));
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("not a route answer", e);
        }
        return points;
    }
}
