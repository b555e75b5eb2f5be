package carnav;

import com.tencent.map.ama.data.route.IntersectionInfo;
import com.tencent.map.ama.data.route.RouteItem;
import com.tencent.map.ama.data.route.RouteSegment;
import com.tencent.map.navi.data.TrafficLight;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import navisdk.internal.core.data.route.point.GeoPoint;
import navisdk.internal.core.data.route.point.RoutePoint;

/*
 * Stand-in for the closed car route service. It knows no road network: it plans routes from the
 * request alone. The first route runs straight from the start through each way point to the end;
 * up to two more go round each leg on a grid (north-south first, or east-west first) where that
 * differs from the straight one. Each line is densified to points at most 50 m apart; its
 * distance is summed from the line, its time taken at a steady car speed, and a traffic light
 * stands at every turn and every 800 m of straight road. The route's stretches from turn to turn
 * are its segments; a turn of 60 degrees or more is a crossing with an enlarged image (the
 * crossing's drawing, cross.png, and the arrow of the turn, arrow_left.png or arrow_right.png,
 * named for the route server to serve).
 */
public final class CarRouteService {

    /** Car speed the times are worked out at, m/s (40 km/h). */
    public static final double CAR_SPEED = 40 / 3.6;

    private static final double POINT_SPACING = 50;
    private static final double LIGHT_SPACING = 800;
    /** No light this close to the start or the end. */
    private static final double LIGHT_MARGIN = 100;
    /** A change of heading of at least this many degrees is a turn. */
    static final double TURN_ANGLE = 20;
    /** A turn of at least this many degrees is a crossing with an enlarged image. */
    private static final double CROSSING_ANGLE = 60;
    /** The enlarged images' kind of base: a drawn crossing (pattern). */
    private static final int ENLARGE_TYPE_PATTERN = 14;
    /** A grid route that is hardly longer than the straight one runs on top of it. */
    private static final double SAME_ROUTE_RATIO = 1.02;

    private CarRouteService() {
    }

    /**
     * The routes from from through wayPoints to to, best first; none when start and end are the
     * same place. Route ids are requestId_0, requestId_1, ...
     */
    public static ArrayList<RouteItem> plan(String requestId, LatLng from, LatLng to, List<LatLng> wayPoints,
                                            String destinationId) {
        ArrayList<LatLng> stops = new ArrayList<>();
        stops.add(from);
        stops.addAll(wayPoints);
        stops.add(to);
        ArrayList<RouteItem> routes = new ArrayList<>();
        if (RouteGeometry.distance(from, to) < 1 && wayPoints.isEmpty()) {
            return routes;
        }
        ArrayList<LatLng> straight = densify(stops);
        double straightLength = new RouteGeometry(straight).length();
        routes.add(toRoute(requestId + "_0", straight, to, destinationId));
        for (boolean northFirst : new boolean[]{true, false}) {
            ArrayList<LatLng> corners = new ArrayList<>();
            corners.add(from);
            for (int i = 1; i < stops.size(); i++) {
                LatLng a = stops.get(i - 1);
                LatLng b = stops.get(i);
                corners.add(northFirst ? new LatLng(b.latitude, a.longitude) : new LatLng(a.latitude, b.longitude));
                corners.add(b);
            }
            ArrayList<LatLng> grid = densify(corners);
            if (new RouteGeometry(grid).length() > straightLength * SAME_ROUTE_RATIO) {
                routes.add(toRoute(requestId + "_" + routes.size(), grid, to, destinationId));
            }
        }
        return routes;
    }

    private static RouteItem toRoute(String routeId, ArrayList<LatLng> points, LatLng to, String destinationId) {
        RouteGeometry geometry = new RouteGeometry(points);
        RouteItem route = new RouteItem();
        route.routeId = routeId;
        route.points = points;
        route.distance = (int) Math.round(geometry.length());
        route.time = (int) Math.ceil(geometry.length() / CAR_SPEED / 60);
        route.trafficLights = placeLights(geometry);
        route.segments = segments(geometry);
        route.remainDistance = route.distance;
        route.remainTime = route.time;
        route.remainTrafficLightCount = route.trafficLights.size();
        route.to = new RoutePoint(new GeoPoint(to.latitude, to.longitude), destinationId);
        return route;
    }

    /** Points along the polyline through corners, no more than POINT_SPACING apart; corners kept. */
    private static ArrayList<LatLng> densify(List<LatLng> corners) {
        ArrayList<LatLng> points = new ArrayList<>();
        points.add(corners.get(0));
        for (int i = 1; i < corners.size(); i++) {
            LatLng a = corners.get(i - 1);
            LatLng b = corners.get(i);
            double length = RouteGeometry.distance(a, b);
            if (length < 1) {
                continue;
            }
            int steps = (int) Math.ceil(length / POINT_SPACING);
            for (int s = 1; s <= steps; s++) {
                double t = (double) s / steps;
                points.add(new LatLng(a.latitude + t * (b.latitude - a.latitude),
                        a.longitude + t * (b.longitude - a.longitude)));
            }
        }
        return points;
    }

    /** A light at each turn, and one every LIGHT_SPACING metres of road since the last light. */
    private static ArrayList<TrafficLight> placeLights(RouteGeometry geometry) {
        ArrayList<TrafficLight> lights = new ArrayList<>();
        double total = geometry.length();
        double lastLight = 0;
        List<LatLng> points = geometry.points;
        for (int i = 1; i + 1 < points.size(); i++) {
            double along = geometry.cum[i];
            if (along < LIGHT_MARGIN || total - along < LIGHT_MARGIN) {
                continue;
            }
            double turn = Math.abs(turnAngle(geometry.headingOfSegment(i - 1), geometry.headingOfSegment(i)));
            if (turn >= TURN_ANGLE || along - lastLight >= LIGHT_SPACING) {
                lights.add(new TrafficLight(points.get(i).latitude, points.get(i).longitude));
                lastLight = along;
            }
        }
        return lights;
    }

    /** The stretches of the line from turn to turn; a crossing at the end gets its enlarged image. */
    private static ArrayList<RouteSegment> segments(RouteGeometry geometry) {
        ArrayList<RouteSegment> segments = new ArrayList<>();
        RouteSegment segment = new RouteSegment();
        segments.add(segment);
        for (int i = 1; i + 1 < geometry.points.size(); i++) {
            double turn = turnAngle(geometry.headingOfSegment(i - 1), geometry.headingOfSegment(i));
            if (Math.abs(turn) < TURN_ANGLE) {
                continue;
            }
            if (Math.abs(turn) >= CROSSING_ANGLE) {
                IntersectionInfo.Image image = new IntersectionInfo.Image();
                image.pattern = "cross.png";
                image.arrow = turn > 0 ? "arrow_right.png" : "arrow_left.png";
                image.type = ENLARGE_TYPE_PATTERN;
                segment.intersectionInfo = new IntersectionInfo();
                segment.intersectionInfo.images.add(image);
            }
            segment = new RouteSegment();
            segments.add(segment);
        }
        return segments;
    }

    /** Signed change of heading from h1 to h2 in (-180, 180]: positive is a right turn. */
    static double turnAngle(double h1, double h2) {
        double d = (h2 - h1) % 360;
        if (d > 180) {
            d -= 360;
        } else if (d <= -180) {
            d += 360;
        }
        return d;
    }
}
