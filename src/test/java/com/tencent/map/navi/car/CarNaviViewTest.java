/*
 * Robolectric tests of what a laid-out car navigation view draws on its map once a route search
 * against the shared local route server has returned and guidance has started on route 0. The
 * @Before method sizes the view at 1080×1920, searches through one waypoint, collects the routes
 * in the callback, and pumps the loopers before and after startNavi, so each test begins with the
 * map already drawn. Tests pick map layers by marker z-index: 490 for the backup-route bubbles,
 * 100 for traffic lights and 150 for the camera marker.
 */
package com.tencent.map.navi.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.tencent.map.navi.TencentRouteSearchCallback;
import com.tencent.map.navi.data.GpsLocation;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.data.RouteData;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

import navi.sdk.internal.util.GeoUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import routeserver.RouteServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CarNaviViewTest {

    private CarNaviView view;
    private TencentMap map;
    private TencentCarNaviManager manager;
    /**
     * Filled by the search callback during setup; index 0 is the route navigation starts on, and
     * the rest are taken as backups.
     */
    private final List<RouteData> routes = new ArrayList<>();

    /** Lets the worker threads (route search, guidance) finish, then the main looper. */
    private static void drain() {
        // Five rounds, each idling every live worker looper and then the main one, so a result
        // that passes between a worker and the main thread several times still lands; loopers
        // whose thread has ended are skipped.
        for (int i = 0; i < 5; i++) {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looper != Looper.getMainLooper() && looper.getThread().isAlive()) {
                    shadowOf(looper).idle();
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A navigation on the first of the routes from a start to an end, shown by a laid-out view. */
    @Before
    public void navigate() throws Exception {
        RouteServer.startShared();
        view = new CarNaviView(RuntimeEnvironment.getApplication());
        // Exact 1080×1920 specs and a matching layout give the view a fixed size before its map is
        // read.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        map = view.getMap();
        manager = new TencentCarNaviManager(RuntimeEnvironment.getApplication());
        manager.addNaviView(view);
        ArrayList<NaviPoi> wayPoints = new ArrayList<>();
        wayPoints.add(new NaviPoi(30.6650, 104.0760));
        manager.searchRoute(new NaviPoi(30.6574, 104.0658), new NaviPoi(30.6720, 104.0700), wayPoints,
                CarRouteSearchOptions.create(), new TencentRouteSearchCallback() {
                    @Override
                    public void onRouteSearchFailure(int errorCode, String errorMessage) {
                    }

                    @Override
                    public void onRouteSearchSuccess(ArrayList<RouteData> found) {
                        routes.addAll(found);
                    }
                });
        // The routes list stays empty until the loopers run, and startNavi(0) picks from what the
        // search found.
        drain();
        manager.startNavi(0);
        drain();
    }

    /**
     * The layers use exact float z-index constants, so == selects one layer; the result is empty
     * when no marker matches.
     */
    private List<Marker> markersAt(float zIndex) {
        List<Marker> found = new ArrayList<>();
        for (Marker marker : map.getMarkers()) {
            if (marker.getZIndex() == zIndex) {
                found.add(marker);
            }
        }
        return found;
    }

    @Test
    public void aBackupRouteGetsAComparisonBubbleWhereItLeavesTheChosenRoute() {
        List<String> backupIds = new ArrayList<>();
        // Clickable polylines are taken as the backup routes, and their tags as route ids; the
        // test expects one fewer than the routes found.
        for (Polyline line : map.getPolylines()) {
            if (line.isClickable()) {
                backupIds.add((String) line.getTag());
            }
        }
        assertEquals(routes.size() - 1, backupIds.size());

        List<Marker> bubbles = markersAt(490f);
        assertEquals(backupIds.size(), bubbles.size());
        List<LatLng> chosen = routes.get(0).getRoutePoints();
        for (Marker bubble : bubbles) {
            assertTrue(backupIds.contains((String) bubble.getTag()));
            // Shortest distance from the bubble to any segment of the chosen route's line; with a
            // single point the loop never runs and the value stays at MAX_VALUE.
            double nearest = Double.MAX_VALUE;
            for (int i = 1; i < chosen.size(); i++) {
                nearest = Math.min(nearest, GeoUtil.getDistanceToSegment(bubble.getPosition(), chosen.get(i - 1), chosen.get(i)));
            }
            // At least 40 m from the chosen line, so the bubble sits where the backup has already
            // left it.
            assertTrue(nearest >= 40);
        }
    }

    @Test
    public void theBubblesAreRedrawnWhenTheMapTurnsToNight() {
        int bubbles = markersAt(490f).size();
        assertTrue(bubbles > 0);
        // After the switch to night the bubble count must be the same, so the redraw replaces the
        // bubbles rather than adding a second set.
        view.setDayNightMode(DayNightMode.NIGHT_MODE);
        drain();
        assertEquals(bubbles, markersAt(490f).size());
    }

    @Test
    public void theChosenRoutesTrafficLightsShowFromZoom13() {
        List<Marker> lights = markersAt(100f);
        assertEquals(routes.get(0).getTrafficLightNumber(), lights.size());
        assertFalse(lights.isEmpty());

        // 12.9 is just below the limit and 13 exactly on it, so zoom 13 itself must show the
        // lights.
        map.moveCamera(CameraUpdateFactory.zoomTo(12.9f));
        for (Marker light : lights) {
            assertFalse(light.isVisible());
        }
        map.moveCamera(CameraUpdateFactory.zoomTo(13f));
        for (Marker light : lights) {
            assertTrue(light.isVisible());
        }
    }

    /** A red-light camera stands at each traffic light; it is marked while the car is within 200 m. */
    @Test
    public void aCameraIsMarkedOnTheChosenRouteWhileTheCarComesNearIt() {
        List<LatLng> points = routes.get(0).getRoutePoints();
        int next = 0;
        // Feeds the chosen route's points one by one as GPS fixes, pumping the loopers after each,
        // until a camera marker appears or the points run out; next ends one past the fix that
        // made it appear.
        while (markersAt(150f).isEmpty() && next < points.size()) {
            GpsLocation fix = new GpsLocation();
            fix.setLatitude(points.get(next).latitude);
            fix.setLongitude(points.get(next++).longitude);
            manager.updateLocation(fix, 0, "gps");
            drain();
        }
        assertEquals(1, markersAt(150f).size());
        LatLng camera = markersAt(150f).get(0).getPosition();
        // The camera marker must stand at exactly the position of one of the traffic-light
        // markers.
        assertTrue(markersAt(100f).stream().anyMatch(light -> light.getPosition().equals(camera)));
        assertTrue(GeoUtil.getDistanceToSegment(camera, points.get(next - 1), points.get(next - 1)) <= 200);
    }
}
