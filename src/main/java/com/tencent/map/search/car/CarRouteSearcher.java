/*
 * search and reroute build a CarRouteSearchData on the calling thread, then post send to one
 * worker thread that all searchers share, so requests run one at a time in the order they were
 * posted. send POSTs the encoded request, decodes the answer envelope and then the car answer
 * inside its body, and turns each route into a RouteItem. The outcome is posted back to the main
 * thread. There, on success, the routes are stored before the listener gets them as RouteData
 * together with the answer body.
 */
package com.tencent.map.search.car;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.qq.taf.jce.JceDecodeException;
import com.qq.taf.jce.JceInputStream;
import com.tencent.map.ama.data.route.IntersectionInfo;
import com.tencent.map.ama.data.route.RouteItem;
import com.tencent.map.ama.data.route.RouteSegment;
import com.tencent.map.ama.protocol.common.Point;
import com.tencent.map.ama.protocol.routesearch.CarRoute;
import com.tencent.map.ama.protocol.routesearch.CarRouteRsp;
import com.tencent.map.ama.protocol.routesearch.CarSegment;
import com.tencent.map.ama.protocol.sosomap.Package;
import com.tencent.map.navi.car.CarRouteSearchOptions;
import com.tencent.map.navi.data.GpsLocation;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.data.TrafficLight;
import com.tencent.map.search.RequestPacker;
import com.tencent.map.search.RerouteResultListener;
import com.tencent.map.search.RouteSearchDataException;
import com.tencent.map.search.RouteSearchListener;
import com.tencent.map.search.data.RouteSearchResult;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import navisdk.internal.core.data.route.point.RoutePoint;
import navisdk.internal.core.util.NaviUtil;
import navsdk.internal.core.search.route.model.GeoPoint;
import navsdk.internal.core.search.route.model.RoutePoi;

/**
 * Plans car routes with the route service: a search from a start to an end through way points,
 * and a reroute from where the car is during navigation. The request is a CarRouteSearchData sent
 * to its URL (RouteSearchUrls) from a worker thread; results reach the listener on the main
 * thread; the routes of the last result are kept for the navigation (getResult).
 */
public class CarRouteSearcher {

    /** A search without a start or an end. */
    public static final int ERROR_NO_POINTS = 1001;
    /** The route service found no route. */
    public static final int ERROR_NO_ROUTE = 1002;
    /** The route service could not be reached, or its answer could not be read. */
    public static final int ERROR_NETWORK = 1003;

    /** The app has no key of the route service; the request carries an empty one. */
    private static final String API_KEY = "";
    /**
     * Applied to both the connect and the read timeout, so one slow request can hold the shared
     * worker, and every request queued behind it, for more than 15 s.
     */
    private static final int TIMEOUT_MS = 15000;

    private final Context context;
    /**
     * Every listener call goes through this handler, so listeners always run on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Handler searchHandler;
    /** The worker thread's handler, shared by all searchers. */
    private static Handler sharedSearchHandler;
    /**
     * Each searcher has its own packer, so its sequence numbers start at 1 and grow across all of
     * its requests.
     */
    private final RequestPacker packer = new RequestPacker();
    /**
     * Null until the first success. It is written only on the main thread, and a failure leaves
     * the previous routes in place.
     */
    private RouteSearchResult result;

    public CarRouteSearcher(Context context) {
        this.context = context;
        // Locked on the class so that two searchers built at the same time cannot start two worker
        // threads. The thread is started once and kept for the rest of the process.
        synchronized (CarRouteSearcher.class) {
            if (sharedSearchHandler == null) {
                HandlerThread thread = new HandlerThread("car-route-search");
                thread.start();
                sharedSearchHandler = new Handler(thread.getLooper());
            }
            searchHandler = sharedSearchHandler;
        }
    }

    public void search(NaviPoi from, NaviPoi to, List<NaviPoi> wayPoints, CarRouteSearchOptions options,
                       RouteSearchListener listener) {
        if (from == null || to == null) {
            // The failure is posted rather than called, so the listener never runs inside search
            // itself, even when search is called on the main thread.
            mainHandler.post(() -> listener.onSearchFailure(ERROR_NO_POINTS, "起点或终点为空"));
            return;
        }
        // Only the start carries a poi id here. No fix is passed, so the request's heading and
        // accuracy are 0.
        CarRouteSearchData request = request(toRoutePoi(from.getLatitude(), from.getLongitude(), from.getPoiId()), to,
                wayPoints, options, null);
        searchHandler.post(() -> {
            Answer answer = send(request, to);
            mainHandler.post(() -> {
                if (answer.errorCode != 0) {
                    listener.onSearchFailure(answer.errorCode, answer.message);
                    return;
                }
                // Stored before the listener is called, so a listener that calls getResult sees
                // these new routes.
                result = answer.result;
                listener.onSearchSuccess(toRouteData(answer.result.routes), answer.bytes);
            });
        });
    }

    /**
     * A new route from location to to through the way points still ahead, for reason
     * (car.SearchReason, sent as the request's reason), on the road type the user chose.
     */
    public void reroute(int reason, int roadType, GpsLocation location, NaviPoi to, List<NaviPoi> wayPoints,
                        CarRouteSearchOptions options, RerouteResultListener listener) {
        // Both posts go to the same main-thread queue in order, so onRerouteStarted always runs
        // before the failure or success callback of this reroute.
        mainHandler.post(() -> listener.onRerouteStarted(reason));
        if (location == null || to == null) {
            mainHandler.post(() -> listener.onRerouteFailure(reason, ERROR_NO_POINTS, "起点或终点为空"));
            return;
        }
        // The start is the car's fix without a poi id. The fix also supplies the request's heading
        // and accuracy.
        CarRouteSearchData request = request(toRoutePoi(location.getLatitude(), location.getLongitude(), null), to,
                wayPoints, options, location);
        // Set after the request is built, and before it is posted to the worker that encodes it.
        request.setReason(reason);
        request.setUsrHint(roadType);
        searchHandler.post(() -> {
            Answer answer = send(request, to);
            mainHandler.post(() -> {
                if (answer.errorCode != 0) {
                    listener.onRerouteFailure(reason, answer.errorCode, answer.message);
                    return;
                }
                result = answer.result;
                listener.onRerouteSuccess(reason, toRouteData(answer.result.routes), answer.bytes);
            });
        });
    }

    /** The routes of the last successful search or reroute, in the order of their RouteData. */
    public RouteSearchResult getResult() {
        return result;
    }

    private CarRouteSearchData request(RoutePoi from, NaviPoi to, List<NaviPoi> wayPoints,
                                       CarRouteSearchOptions options, GpsLocation location) {
        ArrayList<WayPoint> passes = new ArrayList<>();
        // A null list means no way points. The order of the list is kept as the order of passing.
        if (wayPoints != null) {
            for (NaviPoi wayPoint : wayPoints) {
                passes.add(new WayPoint(toRoutePoi(wayPoint.getLatitude(), wayPoint.getLongitude(), wayPoint.getPoiId())));
            }
        }
        // With null options, highways are not avoided. Without a fix, the heading and the accuracy
        // are 0 and no location list is sent.
        CarRouteSearchData request = new CarRouteSearchData(from, toRoutePoi(to.getLatitude(), to.getLongitude(), to.getPoiId()),
                passes, options != null && options.isAvoidHighway(), false, false, 0, API_KEY,
                location == null ? 0 : location.getDirection(), 0, location == null ? 0 : (int) location.getAccuracy(),
                null, location == null ? null : Collections.singletonList(location));
        // With null options, no car number is set.
        request.setCarNumber(options == null ? null : options.getLicenseNumber());
        request.setSender(packer);
        return request;
    }

    private static RoutePoi toRoutePoi(double latitude, double longitude, String poiId) {
        // Scales degrees by 1e6 and rounds to the nearest integer, so 116.3975 becomes 116397500,
        // and -0.0000004 becomes 0.
        return new RoutePoi(new GeoPoint((int) Math.round(latitude * 1e6), (int) Math.round(longitude * 1e6)), poiId);
    }

    /** An answer of the route service: its routes, or an error code and message. */
    private static final class Answer {
        /**
         * 0 means success; result and bytes are set only in that case.
         */
        int errorCode;
        String message;
        RouteSearchResult result;
        byte[] bytes;

        Answer(int errorCode, String message) {
            this.errorCode = errorCode;
            this.message = message;
        }
    }

    private Answer send(CarRouteSearchData request, NaviPoi to) {
        byte[] answerBytes;
        try {
            // A request that cannot be encoded is reported with the same ERROR_NETWORK code as a
            // failed connection, and its message carries the exception's text.
            answerBytes = post(request.getUrl(), request.buildRequestBytes(context));
        } catch (IOException | RouteSearchDataException e) {
            return new Answer(ERROR_NETWORK, "路线服务不可用: " + e.getMessage());
        }
        Package answerPackage = new Package();
        CarRouteRsp rsp = new CarRouteRsp();
        try {
            // The answer has two layers: the envelope Package, whose body in turn encodes the
            // CarRouteRsp.
            answerPackage.readFrom(new JceInputStream(answerBytes));
            rsp.readFrom(new JceInputStream(answerPackage.body));
        } catch (JceDecodeException e) {
            return new Answer(ERROR_NETWORK, "路线服务应答无法读取: " + e.getMessage());
        }
        // An errCode of 1 maps to ERROR_NO_POINTS. Any other nonzero code, or errCode 0 with an
        // empty route list, maps to ERROR_NO_ROUTE.
        if (rsp.errCode != 0 || rsp.routes.isEmpty()) {
            return new Answer(rsp.errCode == 1 ? ERROR_NO_POINTS : ERROR_NO_ROUTE, "无可用路线");
        }
        ArrayList<RouteItem> routes = new ArrayList<>();
        for (CarRoute route : rsp.routes) {
            routes.add(toRouteItem(route, answerPackage.body, to));
        }
        Answer answer = new Answer(0, null);
        // The id joins "car" and the envelope's sequence number, so seqNo 5 gives "car5".
        answer.result = new RouteSearchResult("car" + answerPackage.seqNo, routes);
        // The listener gets the envelope's body, not the full HTTP answer.
        answer.bytes = answerPackage.body;
        return answer;
    }

    private static byte[] post(String url, byte[] body) throws IOException {
        // The cast holds only for http or https URLs.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            // Any status other than 200 becomes an IOException, which send reports as
            // ERROR_NETWORK.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which ends the loop. Chunks of up to
                // 8192 bytes are appended in order.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    answer.write(buffer, 0, n);
                }
            }
            return answer.toByteArray();
        } finally {
            // Runs on success and on every exception, so the connection is always released.
            connection.disconnect();
        }
    }

    /** A route of the answer; wp keeps the whole answer, as the guidance engine takes it. */
    private static RouteItem toRouteItem(CarRoute route, byte[] answer, NaviPoi to) {
        RouteItem item = new RouteItem();
        item.routeId = route.routeid;
        item.points = new ArrayList<>();
        for (Point point : route.points) {
            // The answer's coordinates are degrees times 1e6, so 39908765 becomes 39.908765.
            item.points.add(new LatLng(point.latitude / 1e6, point.longitude / 1e6));
        }
        item.trafficLights = new ArrayList<>();
        for (Point light : route.lights) {
            item.trafficLights.add(new TrafficLight(light.latitude / 1e6, light.longitude / 1e6));
        }
        item.distance = route.distance;
        item.time = route.time;
        // For a freshly planned route, the remaining distance, time and light count start equal to
        // the route's totals.
        item.remainDistance = route.distance;
        item.remainTime = route.time;
        item.remainTrafficLightCount = item.trafficLights.size();
        item.segments = toSegments(route.segments);
        // Every RouteItem of one answer holds a reference to the same body array.
        item.wp = answer;
        // The destination is taken from the NaviPoi passed to search or reroute, not from the
        // answer.
        item.to = new RoutePoint(new navisdk.internal.core.data.route.point.GeoPoint(to.getLatitude(), to.getLongitude()),
                to.getPoiId());
        return item;
    }

    /** A route's segments, with the enlarged image of the crossing where the answer gives one. */
    public static ArrayList<RouteSegment> toSegments(List<CarSegment> carSegments) {
        ArrayList<RouteSegment> segments = new ArrayList<>();
        for (CarSegment carSegment : carSegments) {
            RouteSegment segment = new RouteSegment();
            // A segment with an empty pattern gets no IntersectionInfo from here. Each segment
            // that does get one holds a single image, and segments keep the answer's order.
            if (!carSegment.pattern.isEmpty()) {
                IntersectionInfo.Image image = new IntersectionInfo.Image();
                image.pattern = carSegment.pattern;
                image.arrow = carSegment.arrow;
                image.type = carSegment.enlargeType;
                segment.intersectionInfo = new IntersectionInfo();
                segment.intersectionInfo.images.add(image);
            }
            segments.add(segment);
        }
        return segments;
    }

    /**
     * Order is kept, so RouteData i describes the same route as entry i of getResult's routes.
     */
    private static ArrayList<RouteData> toRouteData(List<RouteItem> routes) {
        ArrayList<RouteData> list = new ArrayList<>();
        for (RouteItem route : routes) {
            list.add(NaviUtil.toRouteData(route));
        }
        return list;
    }
}
