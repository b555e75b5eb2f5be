/*
 * Stand-in for the car route service (RouteSearchUrls.routeUrl), which cannot be had. A small
 * HTTP server on loopback: POST /nav/route takes a JCE Package of command 10101
 * "CMD_ROUTE_CAR_SNS" whose body is a CarRouteReq, and answers a Package of the same command and
 * sequence number whose body is a CarRouteRsp: the routes from the request's start through its
 * way points to its destination, planned by the route-planning stand-in carnav.CarRouteService
 * (no road network: straight and grid routes, lights at turns and along straight roads), each with
 * its segments from turn to turn. The enlarged images of their crossings are placeholder PNGs
 * shipped beside this file (enlarge/*.png), served by GET /enlarge/NAME.png; the answer names them
 * by their URL on this server, as the client reached it.
 *
 * Start: main(args) on args[0] or on the port of the tecentdrive.route.server setting (default
 * 8092); tests call startShared(), which starts one on a free port and points the setting at it.
 */
package routeserver;

import com.qq.taf.jce.JceDecodeException;
import com.qq.taf.jce.JceInputStream;
import com.tencent.map.ama.data.route.IntersectionInfo;
import com.tencent.map.ama.data.route.RouteItem;
import com.tencent.map.ama.data.route.RouteSegment;
import com.tencent.map.ama.protocol.common.Point;
import com.tencent.map.ama.protocol.routesearch.CarRoute;
import com.tencent.map.ama.protocol.routesearch.CarRouteReq;
import com.tencent.map.ama.protocol.routesearch.CarRouteRsp;
import com.tencent.map.ama.protocol.routesearch.CarSegment;
import com.tencent.map.ama.protocol.routesearch.SimplePOIRequestInfo;
import com.tencent.map.ama.protocol.sosomap.Package;
import com.tencent.map.navi.data.TrafficLight;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

import carnav.CarRouteService;
import fi.iki.elonen.NanoHTTPD;

public class RouteServer extends NanoHTTPD {
    public static final String SETTING = "tecentdrive.route.server";
    public static final String DEFAULT_URL = "http://127.0.0.1:8092";
    static final int CMD_ROUTE_CAR = 10101;
    /** The answer's error codes. */
    public static final int ERR_NO_POINTS = 1;
    public static final int ERR_NO_ROUTE = 2;

    private static RouteServer shared;
    private final AtomicLong requests = new AtomicLong();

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
        if (session.getUri().matches("/enlarge/[a-z_]+\\.png")) {
            InputStream image = RouteServer.class.getResourceAsStream(session.getUri().substring(1));
            return image == null ? newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "not found")
                    : newChunkedResponse(Response.Status.OK, "image/png", image);
        }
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
        answer.body = route(carRouteReq, "http://" + session.getHeaders().get("host") + "/enlarge/").toByteArray("UTF-8");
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

    /**
     * The routes through the request's start, way points and destination, best first; the
     * enlarged images are named by their URL under imageBase.
     */
    CarRouteRsp route(CarRouteReq req, String imageBase) {
        CarRouteRsp rsp = new CarRouteRsp();
        if (req.start == null || req.start.point == null || req.dest == null || req.dest.point == null) {
            rsp.errCode = ERR_NO_POINTS;
            rsp.errMsg = "start or destination missing";
            return rsp;
        }
        ArrayList<Point> passes = new ArrayList<>();
        ArrayList<LatLng> wayPoints = new ArrayList<>();
        if (req.pass != null) {
            for (SimplePOIRequestInfo pass : req.pass) {
                if (pass.point != null) {
                    passes.add(pass.point);
                    wayPoints.add(toLatLng(pass.point));
                }
            }
        }
        String requestId = "r" + requests.incrementAndGet();
        for (RouteItem item : CarRouteService.plan(requestId, toLatLng(req.start.point), toLatLng(req.dest.point), wayPoints, req.dest.uid)) {
            CarRoute route = new CarRoute();
            route.routeid = item.routeId;
            route.distance = item.distance;
            route.time = item.time;
            for (LatLng p : item.points) {
                route.points.add(toPoint(p.latitude, p.longitude));
            }
            for (TrafficLight light : item.trafficLights) {
                route.lights.add(toPoint(light.getLatitude(), light.getLongitude()));
            }
            route.passes = passes;
            for (RouteSegment segment : item.segments) {
                CarSegment carSegment = new CarSegment();
                if (segment.intersectionInfo != null) {
                    IntersectionInfo.Image image = segment.intersectionInfo.images.get(0);
                    carSegment.pattern = imageBase + image.pattern;
                    carSegment.arrow = imageBase + image.arrow;
                    carSegment.enlargeType = image.type;
                }
                route.segments.add(carSegment);
            }
            rsp.routes.add(route);
        }
        if (rsp.routes.isEmpty()) {
            rsp.errCode = ERR_NO_ROUTE;
            rsp.errMsg = "no route";
        }
        return rsp;
    }

    private static LatLng toLatLng(Point point) {
        return new LatLng(point.latitude / 1e6, point.longitude / 1e6);
    }

    private static Point toPoint(double latitude, double longitude) {
        return new Point((int) Math.round(longitude * 1e6), (int) Math.round(latitude * 1e6));
    }
}
