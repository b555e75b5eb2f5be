/*
 * Stand-in for the car route service (RouteSearchUrls.routeUrl), which cannot be had. A small
 * HTTP server on loopback: POST /nav/route takes a JCE Package of command 10101
 * "CMD_ROUTE_CAR_SNS" whose body is a CarRouteReq, and answers a Package of the same command and
 * sequence number whose body is a CarRouteRsp. It has no road network: a route runs through the
 * start, the way points and the destination, each leg along two straight pieces that meet at a
 * corner (first east-west then north-south, and, as a second route where that differs, the other
 * way round), with a traffic light at each corner, driven at 30 km/h.
 *
 * Start: main(args) on args[0] or on the port of the tecentdrive.route.server setting (default
 * 8092); tests call startShared(), which starts one on a free port and points the setting at it.
 */
package routeserver;

import com.qq.taf.jce.JceDecodeException;
import com.qq.taf.jce.JceInputStream;
import com.tencent.map.ama.protocol.common.Point;
import com.tencent.map.ama.protocol.routesearch.CarRoute;
import com.tencent.map.ama.protocol.routesearch.CarRouteReq;
import com.tencent.map.ama.protocol.routesearch.CarRouteRsp;
import com.tencent.map.ama.protocol.routesearch.SimplePOIRequestInfo;
import com.tencent.map.ama.protocol.sosomap.Package;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import fi.iki.elonen.NanoHTTPD;

public class RouteServer extends NanoHTTPD {
    public static final String SETTING = "tecentdrive.route.server";
    public static final String DEFAULT_URL = "http://127.0.0.1:8092";
    static final int CMD_ROUTE_CAR = 10101;
    /** metres per minute: 30 km/h */
    static final double SPEED = 500.0d;
    /** longest straight step between two shape points, in metres */
    static final double STEP = 50.0d;
    private static final double EARTH_RADIUS = 6371000.0d;

    private static RouteServer shared;
    private final AtomicLong routeIds = new AtomicLong(1000);

    public RouteServer(int port) {
        super("127.0.0.1", port);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : URI.create(System.getProperty(SETTING, DEFAULT_URL)).getPort();
        RouteServer server = new RouteServer(port);
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
        System.out.println("route service stand-in on http://127.0.0.1:" + server.getListeningPort());
        while (true) {
            try {
                Thread.sleep(Long.MAX_VALUE);
            } catch (InterruptedException e) {
                server.stop();
                return;
            }
        }
    }

    /** One server for all tests of this class loader, on a free port; sets the setting to it. */
    public static synchronized String startShared() throws IOException {
        if (shared == null) {
            shared = new RouteServer(0);
            shared.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        }
        String url = "http://127.0.0.1:" + shared.getListeningPort();
        System.setProperty(SETTING, url);
        return url;
    }

    @Override
    public Response serve(IHTTPSession session) {
        if (!"/nav/route".equals(session.getUri())) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "not found");
        }
        if (session.getMethod() != Method.POST) {
            return newFixedLengthResponse(Response.Status.METHOD_NOT_ALLOWED, MIME_PLAINTEXT, "POST only");
        }
        Package request = new Package();
        CarRouteReq carRouteReq = new CarRouteReq();
        try {
            request.readFrom(new JceInputStream(readBody(session)));
            if (request.cmd != CMD_ROUTE_CAR) {
                return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, "unknown command " + request.cmd);
            }
            carRouteReq.readFrom(new JceInputStream(request.body));
        } catch (IOException | JceDecodeException e) {
            return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, "bad request: " + e.getMessage());
        }
        Package answer = new Package();
        answer.cmd = request.cmd;
        answer.cmdName = request.cmdName;
        answer.seqNo = request.seqNo;
        answer.body = route(carRouteReq).toByteArray("UTF-8");
        byte[] bytes = answer.toByteArray("UTF-8");
        return newFixedLengthResponse(Response.Status.OK, "application/octet-stream", new ByteArrayInputStream(bytes), bytes.length);
    }

    private static byte[] readBody(IHTTPSession session) throws IOException {
        String length = session.getHeaders().get("content-length");
        if (length == null) {
            throw new IOException("no content-length");
        }
        byte[] body = new byte[Integer.parseInt(length)];
        InputStream in = session.getInputStream();
        int read = 0;
        while (read < body.length) {
            int n = in.read(body, read, body.length - read);
            if (n < 0) {
                throw new IOException("body cut short");
            }
            read += n;
        }
        return body;
    }

    /** The routes through the request's start, way points and destination. */
    CarRouteRsp route(CarRouteReq req) {
        CarRouteRsp rsp = new CarRouteRsp();
        if (req.start == null || req.start.point == null || req.dest == null || req.dest.point == null) {
            rsp.errCode = 1;
            rsp.errMsg = "start or destination missing";
            return rsp;
        }
        List<Point> stops = new ArrayList<>();
        stops.add(req.start.point);
        if (req.pass != null) {
            for (SimplePOIRequestInfo pass : req.pass) {
                if (pass.point != null) {
                    stops.add(pass.point);
                }
            }
        }
        stops.add(req.dest.point);
        CarRoute first = build(stops, true);
        rsp.routes.add(first);
        CarRoute second = build(stops, false);
        if (!samePoints(first.points, second.points)) {
            rsp.routes.add(second);
        }
        return rsp;
    }

    private CarRoute build(List<Point> stops, boolean eastWestFirst) {
        CarRoute route = new CarRoute();
        route.routeid = String.valueOf(routeIds.incrementAndGet());
        route.points.add(stops.get(0));
        for (int i = 1; i < stops.size(); i++) {
            Point from = stops.get(i - 1);
            Point to = stops.get(i);
            Point corner = eastWestFirst ? new Point(to.longitude, from.latitude) : new Point(from.longitude, to.latitude);
            if (!same(corner, from) && !same(corner, to)) {
                addStraight(route.points, corner);
                route.lights.add(corner);
            }
            addStraight(route.points, to);
            route.passIndexes.add(route.points.size() - 1);
        }
        double length = 0;
        for (int i = 1; i < route.points.size(); i++) {
            length += distance(route.points.get(i - 1), route.points.get(i));
        }
        route.distance = (int) Math.round(length);
        route.time = (int) Math.ceil(length / SPEED);
        return route;
    }

    /** Adds the points of a straight piece from the last point to the given one, at most STEP apart. */
    private static void addStraight(List<Point> points, Point to) {
        Point from = points.get(points.size() - 1);
        int steps = Math.max(1, (int) Math.ceil(distance(from, to) / STEP));
        for (int s = 1; s <= steps; s++) {
            points.add(new Point(from.longitude + (int) Math.round((to.longitude - from.longitude) * (double) s / steps),
                    from.latitude + (int) Math.round((to.latitude - from.latitude) * (double) s / steps)));
        }
    }

    private static boolean same(Point a, Point b) {
        return a.longitude == b.longitude && a.latitude == b.latitude;
    }

    private static boolean samePoints(List<Point> a, List<Point> b) {
        if (a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            if (!same(a.get(i), b.get(i))) {
                return false;
            }
        }
        return true;
    }

    /** Great-circle distance in metres between two points in degrees times 10^6. */
    static double distance(Point a, Point b) {
        double lat1 = Math.toRadians(a.latitude / 1e6);
        double lat2 = Math.toRadians(b.latitude / 1e6);
        double dLng = Math.toRadians((b.longitude - a.longitude) / 1e6);
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
