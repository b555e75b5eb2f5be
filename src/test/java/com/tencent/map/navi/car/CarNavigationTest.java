/*
 * Robolectric tests of the car navigation manager: route search, simulated and real guidance,
 * rerouting, enlarged-crossing and lane images, the weak-GPS notice and the mapping of reroute
 * reasons, all against the shared local route server started before each test. Callbacks and navi
 * views are dynamic proxies that append every call to one shared list as the method name followed
 * by its arguments, so a test checks which callbacks fired, in what order and with what data. Time
 * moves on through idle, which pumps the worker loopers and advances the main looper clock, and
 * searched returns a manager whose search between the fixed points has already run.
 */
package com.tencent.map.navi.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.tencent.map.navi.INaviView;
import com.tencent.map.navi.TencentNaviCallback;
import com.tencent.map.navi.TencentRouteSearchCallback;
import com.tencent.map.navi.data.GpsLocation;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.search.RouteSearchUrls;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import fi.iki.elonen.NanoHTTPD;
import routeserver.RecordingRouteServer;
import routeserver.RouteServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CarNavigationTest {

    /**
     * Fixed start, waypoint and end in degrees; WAY is used only by the waypoint search test.
     */
    private static final NaviPoi FROM = new NaviPoi(30.6574, 104.0658);
    private static final NaviPoi WAY = new NaviPoi(30.6650, 104.0760);
    private static final NaviPoi TO = new NaviPoi(30.6720, 104.0700);

    /** Calls on a recorded interface: method name, then its arguments. */
    private final List<Object[]> calls = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type) {
        // The handler answers equals and hashCode by identity, so a proxy is equal only to itself
        // and hashes stably; every other call is recorded.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("equals")) {
                return proxy == args[0];
            }
            if (method.getName().equals("hashCode")) {
                return System.identityHashCode(proxy);
            }
            Object[] call = new Object[1 + (args == null ? 0 : args.length)];
            call[0] = method.getName();
            if (args != null) {
                System.arraycopy(args, 0, call, 1, args.length);
            }
            calls.add(call);
            // A proxy may not return null where the method has a primitive result, so int methods
            // get 0; other results are null.
            return method.getReturnType() == int.class ? 0 : null;
        });
    }

    /**
     * Every recorded call to the named method, in the order the calls were made.
     */
    private List<Object[]> calls(String name) {
        List<Object[]> found = new ArrayList<>();
        for (Object[] call : calls) {
            if (call[0].equals(name)) {
                found.add(call);
            }
        }
        return found;
    }

    @Before
    public void startRouteServer() throws IOException {
        RouteServer.startShared();
    }

    /**
     * Runs the main looper on by seconds, 200 ms at a time, letting the worker threads (route
     * search, guidance) finish what is due before each step.
     */
    private static void idle(long seconds) {
        // Each step is 200 ms of main-looper time, so idle(60) runs 300 steps, one simulated
        // minute; idle(0) still runs 5 steps but advances no time, only draining what is already
        // due.
        for (long step = 0; step < Math.max(5, seconds * 5); step++) {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looper != Looper.getMainLooper() && looper.getThread().isAlive()) {
                    shadowOf(looper).idle();
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds == 0 ? 0 : 200));
        }
    }

    /**
     * Searches from FROM to TO avoiding highways, with a recorder as callback; idle(0) lets the
     * result arrive before the manager is handed back.
     */
    private TencentCarNaviManager searched(ArrayList<NaviPoi> wayPoints) throws Exception {
        TencentCarNaviManager manager = new TencentCarNaviManager(RuntimeEnvironment.getApplication());
        manager.searchRoute(FROM, TO, wayPoints, CarRouteSearchOptions.create().avoidHighway(true),
                recorder(TencentRouteSearchCallback.class));
        idle(0);
        return manager;
    }

    /**
     * Flat-earth distance on a mean Earth radius of 6371008.8 m, with longitude scaled by the
     * cosine of the mean latitude: near 30.66° N, 0.001° of latitude is about 111 m and 0.001° of
     * longitude about 96 m.
     */
    private static double metres(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLon = Math.toRadians(b.longitude - a.longitude) * Math.cos(Math.toRadians((a.latitude + b.latitude) / 2));
        return 6371008.8 * Math.hypot(dLat, dLon);
    }

    @Test
    public void carSearchThroughAWayPointGivesRoutesMeasuredAlongTheirLine() throws Exception {
        ArrayList<NaviPoi> wayPoints = new ArrayList<>();
        wayPoints.add(WAY);
        searched(wayPoints);

        // Exactly one success call, whose first argument is the list of routes.
        List<Object[]> success = calls("onRouteSearchSuccess");
        assertEquals(1, success.size());
        @SuppressWarnings("unchecked")
        ArrayList<RouteData> routes = (ArrayList<RouteData>) success.get(0)[1];
        assertTrue(routes.size() >= 2);
        for (RouteData route : routes) {
            List<LatLng> points = route.getRoutePoints();
            double length = 0;
            double nearestToWay = Double.MAX_VALUE;
            for (int i = 0; i < points.size(); i++) {
                if (i > 0) {
                    length += metres(points.get(i - 1), points.get(i));
                }
                nearestToWay = Math.min(nearestToWay, metres(points.get(i), new LatLng(WAY.getLatitude(), WAY.getLongitude())));
            }
            // Summed segment lengths must match the reported distance within 2 m, and some route
            // point must lie within 1 m of the waypoint.
            assertEquals(length, route.getDistance(), 2);
            assertTrue(nearestToWay < 1);
            // Time is the distance at 40 km/h (40 / 3.6 ≈ 11.1 m/s) in whole minutes rounded up:
            // 2000 m takes 180 s, so 3.
            assertEquals(Math.ceil(route.getDistance() / (40 / 3.6) / 60), route.getTime(), 0);
        }
        // The straight route is the shortest; the others go round on a grid.
        assertTrue(routes.get(0).getDistance() < routes.get(1).getDistance());
    }

    @Test
    public void simulatedNavigationCountsTheLeftDistanceDownToArrivalAndStops() throws Exception {
        TencentCarNaviManager manager = searched(new ArrayList<>());
        manager.addNaviView(recorder(INaviView.class));
        manager.setNaviCallback(recorder(TencentNaviCallback.class));
        manager.startSimulateNavi(0);
        // One simulated minute for the whole drive to the destination.
        idle(60);

        List<Object[]> updates = calls("onUpdateNavigationData");
        assertTrue(updates.size() > 10);
        int previous = Integer.MAX_VALUE;
        // The left distance must fall with every update, never stand still, and end within 20 m of
        // zero.
        for (Object[] update : updates) {
            int left = ((NavigationData) update[1]).getLeftDistance();
            assertTrue(left < previous);
            previous = left;
        }
        assertTrue(previous <= 20);
        assertEquals(1, calls("onArrivedDestination").size());
        assertEquals(1, calls("onStopNavi").size());

        // After arrival the manager must stay silent: 30 more seconds add no recorded call of any
        // kind.
        int count = calls.size();
        idle(30);
        assertEquals(count, calls.size());
    }

    @Test
    public void aFixFarOffTheRouteStartsARerouteFromThere() throws Exception {
        TencentCarNaviManager manager = searched(new ArrayList<>());
        manager.setNaviCallback(recorder(TencentNaviCallback.class));
        manager.startNavi(0);
        // This fix is about 70 m from FROM and must raise no off-route call.
        manager.updateLocation(fix(30.6580, 104.0660), 0, "");
        assertTrue(calls("onOffRoute").isEmpty());

        // This fix is about 625 m from FROM; one off-route call is expected, with the reroute
        // started and succeeding under SEARCH_REASON_OFF_ROUTE and its first route starting
        // exactly at the fix.
        manager.updateLocation(fix(30.6600, 104.0600), 0, "");
        idle(0);

        assertEquals(1, calls("onOffRoute").size());
        assertEquals(SearchReason.SEARCH_REASON_OFF_ROUTE, calls("onRecalculateRouteStarted").get(0)[1]);
        Object[] success = calls("onRecalculateRouteSuccess").get(0);
        assertEquals(SearchReason.SEARCH_REASON_OFF_ROUTE, success[1]);
        @SuppressWarnings("unchecked")
        LatLng start = ((ArrayList<RouteData>) success[2]).get(0).getRoutePoints().get(0);
        assertEquals(30.6600, start.latitude, 1e-9);
        assertEquals(104.0600, start.longitude, 1e-9);
    }

    @Test
    public void theRoadTypePickedInTheSettingsGoesWithTheRerouteItStarts() throws Exception {
        TencentCarNaviManager manager = searched(new ArrayList<>());
        CarNaviView view = new CarNaviView(RuntimeEnvironment.getApplication());
        manager.addNaviView(view);
        manager.startNavi(0);
        // A second, recording server receives the reroute so its request fields can be read; the
        // route URL points at it and is restored in finally so later tests reach the shared server
        // again.
        RecordingRouteServer server = new RecordingRouteServer();
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        String routeUrl = RouteSearchUrls.routeUrl;
        RouteSearchUrls.routeUrl = "http://127.0.0.1:" + server.getListeningPort() + "/nav/route";
        try {
            // Road type 2 picked in the settings must send a request whose reason is "hint" and
            // whose usr_hint is 2.
            new NaviSettingListener(view).changeRoadType(2);
            idle(0);
            assertEquals("hint", server.requests.get(0).reason);
            assertEquals(2, server.requests.get(0).usr_hint);
        } finally {
            RouteSearchUrls.routeUrl = routeUrl;
            server.stop();
        }
    }

    /** Route 1 goes north, then turns right (east) at a crossing with an enlarged image. */
    @Test
    public void theEnlargedCrossingIsShownNearTheTurnAndHiddenOncePassed() throws Exception {
        TencentCarNaviManager manager = searched(new ArrayList<>());
        manager.setEnlargedIntersectionEnabled(true);
        manager.addNaviView(recorder(INaviView.class));
        manager.startSimulateNavi(1);
        assertTheCrossingIsShownThenHidden();
    }

    /** The driver takes the backup route 1 at the start of the straight route 0 (what a tap on it calls). */
    @Test
    public void theFollowedBackupRoutesCrossingIsEnlargedToo() throws Exception {
        TencentCarNaviManager manager = searched(new ArrayList<>());
        manager.setEnlargedIntersectionEnabled(true);
        manager.addNaviView(recorder(INaviView.class));
        CarNaviView view = new CarNaviView(RuntimeEnvironment.getApplication());
        manager.addNaviView(view);
        manager.startSimulateNavi(0);
        // The view's second polyline is taken as a backup route, and its tag as the id followRoute
        // expects.
        manager.followRoute((String) view.getMap().getPolylines().get(1).getTag());
        assertTheCrossingIsShownThenHidden();
    }

    private void assertTheCrossingIsShownThenHidden() throws InterruptedException {
        // The crossing's images download on their own thread while the car stands at the start.
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "intersection");
        // Waits up to 100 × 100 ms, 10 s of real time, for both image files in the cache; the test
        // goes on either way and fails later if they never arrive.
        for (int i = 0; i < 100 && !(new File(cache, "cross.dat").exists() && new File(cache, "arrow_right.dat").exists()); i++) {
            Thread.sleep(100);
        }
        // 20 simulated seconds cover reaching the turn and passing it.
        idle(20);

        // Keeps only the show and hide calls for the enlarged crossing, in order; exactly one show
        // followed by one hide is expected, with a 64 px wide bitmap.
        List<String> enlarged = new ArrayList<>();
        for (Object[] call : calls) {
            if (call[0].toString().endsWith("EnlargedIntersection")) {
                enlarged.add((String) call[0]);
            }
        }
        assertEquals(List.of("onShowEnlargedIntersection", "onHideEnlargedIntersection"), enlarged);
        assertEquals(64, ((Bitmap) calls("onShowEnlargedIntersection").get(0)[1]).getWidth());
    }

    @Test
    public void theLanesOfTheCrossingAheadAreShownAsAStrip() throws Exception {
        TencentCarNaviManager manager = searched(new ArrayList<>());
        manager.addNaviView(recorder(INaviView.class));
        manager.startSimulateNavi(1);
        idle(20);

        List<Object[]> shown = calls("onShowGuidedLane");
        // Exactly one lane strip is shown and one hidden during the 20 s on route 1; the strip is
        // 3 × (32 + 6) = 114 px wide at density 1.
        assertEquals(1, shown.size());
        // three lanes of 32 dp with 3 dp either side; mdpi
        assertEquals(3 * (32 + 2 * 3), ((Bitmap) shown.get(0)[1]).getWidth());
        assertEquals(1, calls("onHideGuidedLane").size());
    }

    @Test
    public void theGpsIsWeakWhenFixesStopForMoreThanSevenSeconds() throws Exception {
        TencentCarNaviManager manager = searched(new ArrayList<>());
        manager.addNaviView(recorder(INaviView.class));
        manager.startNavi(0);
        manager.updateLocation(fix(30.6580, 104.0660), 0, "gps");
        // Six seconds after the only fix there is no weak-GPS notice yet; two more, eight in all,
        // give exactly one, so the limit lies between 6 and 8 s.
        idle(6);
        assertTrue(calls("onGpsWeakNotify").isEmpty());

        idle(2);
        assertEquals(1, calls("onGpsWeakNotify").size());
    }

    private static GpsLocation fix(double lat, double lon) {
        GpsLocation location = new GpsLocation();
        location.setLatitude(lat);
        location.setLongitude(lon);
        return location;
    }

    @Test
    public void rerouteReasonsReachTheCallbacksInTheirExternalCodes() {
        // The five named reroute reasons map to external codes 1 to 5; the other two named reasons
        // and the unknown value 99 map to -1.
        assertEquals(1, SearchReason.toExternalReason(SearchReason.SEARCH_REASON_OFF_ROUTE));
        assertEquals(2, SearchReason.toExternalReason(SearchReason.SEARCH_REASON_ROAD_TYPE_UPDATE));
        assertEquals(3, SearchReason.toExternalReason(SearchReason.SEARCH_REASON_INITIATIVE_REROUTE));
        assertEquals(4, SearchReason.toExternalReason(SearchReason.SEARCH_CHANGE_DESTINATION));
        assertEquals(5, SearchReason.toExternalReason(SearchReason.SEARCH_CHANGE_WAY_POINTS));
        assertEquals(-1, SearchReason.toExternalReason(SearchReason.SEARCH_REASON_BS));
        assertEquals(-1, SearchReason.toExternalReason(SearchReason.SEARCH_REASON_RF));
        assertEquals(-1, SearchReason.toExternalReason(99));
    }
}
