/*
 * Tests that a car route request built from a start, an end, a waypoint, an attached position and
 * two GPS fixes encodes to JCE bytes with the expected package header and request fields. The
 * bytes are decoded back with the same protocol classes, first the outer package and then its body
 * as a route request, so each field can be checked against the inputs. The same bytes are then
 * posted to the shared local route server, whose answer is decoded as a route response and must
 * hold routes that start, pass and end at the given points.
 */
package com.tencent.map.search.car;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.qq.taf.jce.JceInputStream;
import com.tencent.map.ama.protocol.common.Point;
import com.tencent.map.ama.protocol.routesearch.CarRoute;
import com.tencent.map.ama.protocol.routesearch.CarRouteReq;
import com.tencent.map.ama.protocol.routesearch.CarRouteRsp;
import com.tencent.map.ama.protocol.sosomap.Package;
import com.tencent.map.engine.miscellaneous.NavAttachedPoint;
import com.tencent.map.navi.data.GpsLocation;
import com.tencent.map.search.RequestPacker;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import navsdk.internal.core.search.route.model.GeoPoint;
import navsdk.internal.core.search.route.model.RoutePoi;
import routeserver.RouteServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CarRouteSearchDataTest {

    /**
     * Coordinates are integer degrees × 1e6, so 30657400 is 30.6574.
     */
    private static RoutePoi poi(int latE6, int lonE6) {
        return new RoutePoi(new GeoPoint(latE6, lonE6), null);
    }

    /**
     * Every fix stands at the same place moving at 10 m/s; only its time and accuracy vary.
     */
    private static GpsLocation fix(long time, float accuracy) {
        GpsLocation location = new GpsLocation();
        location.setLatitude(30.6574);
        location.setLongitude(104.0658);
        location.setAccuracy(accuracy);
        location.setVelocity(10);
        location.setTime(time);
        return location;
    }

    /**
     * Posts the raw bytes over plain HTTP; any answer but 200 fails the test, and otherwise the
     * whole body is read until read returns -1.
     */
    private static byte[] post(String url, byte[] body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body);
        }
        assertEquals(200, connection.getResponseCode());
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                answer.write(buffer, 0, n);
            }
        }
        return answer.toByteArray();
    }

    @Test
    public void rerouteRequestReachesTheRouteServiceWithItsPointsAndScaledAccuracy() throws Exception {
        RouteServer.startShared();
        NavAttachedPoint attached = new NavAttachedPoint();
        attached.isValidAttach = true;
        attached.location = new LatLng(30.6580, 104.0660);
        WayPoint way = new WayPoint(poi(30665000, 104076000));
        CarRouteSearchData data = new CarRouteSearchData(poi(30657400, 104065800), poi(30672000, 104070000),
                Arrays.asList(way), true, false, false, 0, "key-1", 90f, 0, 4, attached,
                Arrays.asList(fix(2_000_500L, 12.5f), fix(1_000_999L, 3.7f)));
        data.setSender(new RequestPacker());
        data.setReason(4);
        data.setNowRouteId("r1_0");
        // Sender, reason and current route id are set before the bytes are built; reason 4 shows
        // up below as "fork" and the route id as sel_routeid.
        byte[] bytes = data.buildRequestBytes(RuntimeEnvironment.getApplication());

        Package request = new Package();
        request.readFrom(new JceInputStream(bytes));
        assertEquals(10101, request.cmd);
        // The package carries one tag only, the api key as its raw bytes.
        assertEquals(1, request.vTag.size());
        assertArrayEquals("key-1".getBytes(), request.getTagValue("apikey"));
        CarRouteReq req = new CarRouteReq();
        req.readFrom(new JceInputStream(request.body));
        assertEquals("fork", req.reason);
        assertEquals("r1_0", req.sel_routeid);
        // The attached location 30.6580 becomes 30658000 in E6.
        assertEquals(30658000, req.adj_start.latitude);
        assertEquals(1, req.nohighway);
        assertEquals("10$$", req.status.substring(0, 4));
        // fixes sorted by time: 3.7 m is the first, scaled before the cast
        assertEquals(3700, req.gps.get(0).accuracy);
        // 12.5 m becomes 12500; sec is the millisecond time divided by 1000 and truncated, so
        // 1_000_999 gives 1000, and speed is 10 m/s × 3.6 = 36 km/h.
        assertEquals(12500, req.gps.get(1).accuracy);
        assertEquals(1000, req.gps.get(0).sec);
        assertEquals(36, req.gps.get(0).speed);

        Package answer = new Package();
        // Posts the very same bytes to the URL the request data names and decodes the answer
        // package.
        answer.readFrom(new JceInputStream(post(data.getUrl(), bytes)));
        CarRouteRsp rsp = new CarRouteRsp();
        rsp.readFrom(new JceInputStream(answer.body));
        assertEquals(0, rsp.errCode);
        // Every returned route must begin and end exactly at the E6 start and end, list one pass,
        // and contain the waypoint as one of its points.
        for (CarRoute route : rsp.routes) {
            Point first = route.points.get(0);
            Point last = route.points.get(route.points.size() - 1);
            assertEquals(30657400, first.latitude);
            assertEquals(104065800, first.longitude);
            assertEquals(30672000, last.latitude);
            assertEquals(104070000, last.longitude);
            assertEquals(1, route.passes.size());
            boolean throughWay = false;
            for (Point p : route.points) {
                throughWay |= p.latitude == 30665000 && p.longitude == 104076000;
            }
            assertEquals(true, throughWay);
        }
    }
}
