/*
 * Exercises the walk and ride navigation managers: route search, a simulated walk, built-in speech
 * and rerouting. The key check refuses in tests, so searchBehindKeyCheck writes the endpoints and
 * callback into each manager's private fields and runs its inner RouteSearchTask directly. Results
 * reach the shared callback, which stores the routes or a failure text in this instance's fields,
 * and waitFor polls those fields while running the main looper. Routes are checked against the
 * straight-line distance and the speed their time implies: 1.2 m/s on foot and 4 m/s by ride.
 */
package com.tencent.map.navi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.tencent.map.navi.data.GpsLocation;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.ride.RideRouteSearchOptions;
import com.tencent.map.navi.ride.TencentRideNaviManager;
import com.tencent.map.navi.walk.TencentWalkNaviManager;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GreenTravelNavigationTest {

    /**
     * TO lies 0.00258° north and 0.00216° east of FROM. That is about 287 m north and 207 m east,
     * roughly 354 m in a straight line.
     */
    private static final NaviPoi FROM = new NaviPoi(30.657420, 104.065840);
    private static final NaviPoi TO = new NaviPoi(30.660000, 104.068000);

    private final Context context = RuntimeEnvironment.getApplication();
    private ArrayList<RouteData> routes;
    private String failure;

    /**
     * JUnit makes a fresh instance for each test method, so routes and failure start null every
     * time.
     */
    private final TencentRouteSearchCallback callback = new TencentRouteSearchCallback() {
        @Override
        public void onRouteSearchFailure(int errorCode, String errorMessage) {
            failure = errorCode + " " + errorMessage;
        }

        @Override
        public void onRouteSearchSuccess(ArrayList<RouteData> result) {
            routes = result;
        }
    };

    /** Runs the main looper until the condition holds (background tasks run on their own threads). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds. The sleep gives background threads time,
        // and the idle delivers what they posted to the main looper.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * The SDK key check (a licence check) always refuses here, so searches begin behind it: the
     * manager's own search task runs with the endpoints that searchRoute would have stored.
     */
    private static void searchBehindKeyCheck(Object manager, NaviPoi from, NaviPoi to,
            TencentRouteSearchCallback callback) throws Exception {
        // The fields are looked up on the concrete class, so each manager class must itself
        // declare mFrom, mTo and routeSearchCallback.
        Class<?> type = manager.getClass();
        for (String[] field : new String[][]{{"mFrom"}, {"mTo"}, {"routeSearchCallback"}}) {
            java.lang.reflect.Field f = type.getDeclaredField(field[0]);
            f.setAccessible(true);
            f.set(manager, field[0].equals("mFrom") ? from : field[0].equals("mTo") ? to : callback);
        }
        // The task's constructor takes the manager as its only argument, the outer instance of the
        // inner class.
        java.lang.reflect.Constructor<?> task =
                Class.forName(type.getName() + "$RouteSearchTask").getDeclaredConstructor(type);
        task.setAccessible(true);
        ((android.os.AsyncTask<Void, ?, ?>) task.newInstance(manager)).execute();
    }

    /**
     * Flat-earth distance in metres; for FROM to TO it gives about 354 m.
     */
    private static double straightDistance(NaviPoi a, NaviPoi b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude()) * Math.cos(Math.toRadians(a.getLatitude()));
        return 6378137.0 * Math.hypot(dLat, dLng);
    }

    private static void assertRouteAtSpeed(RouteData route, double speed) {
        double straight = straightDistance(FROM, TO);
        // The route may be no shorter than the straight line, less 1 m for rounding, and no more
        // than half again as long. With 354 m, that is 353 to 531 m.
        assertTrue(route.getDistance() >= straight - 1 && route.getDistance() <= straight * 1.5);
        // Time is in minutes at the given speed in m/s. For example, 400 m on foot gives 400 / 1.2
        // / 60 ≈ 5.56, which rounds to 6.
        assertEquals(Math.round(route.getDistance() / speed / 60), route.getTime());
        // The first route point must match FROM's latitude and the last must match TO's longitude,
        // to within 1e-9 degrees.
        assertEquals(FROM.getLatitude(), route.getRoutePoints().get(0).latitude, 1e-9);
        LatLng end = route.getRoutePoints().get(route.getRoutePoints().size() - 1);
        assertEquals(TO.getLongitude(), end.longitude, 1e-9);
    }

    @Test
    public void walkSearchAnswersARouteAtWalkingSpeed() throws Exception {
        searchBehindKeyCheck(new TencentWalkNaviManager(context), FROM, TO, callback);
        waitFor(() -> routes != null);
        // A walk search answers a single route.
        assertEquals(1, routes.size());
        assertRouteAtSpeed(routes.get(0), 1.2);
    }

    @Test
    public void rideSearchWithOptionsAnswersARouteAtRideSpeed() throws Exception {
        TencentRideNaviManager manager = new TencentRideNaviManager(context);
        java.lang.reflect.Field options = TencentRideNaviManager.class.getDeclaredField("rideSearchOptions");
        options.setAccessible(true);
        // The options are written into the field directly, since searchRoute, the method that
        // takes them, is refused by the key check.
        options.set(manager, new RideRouteSearchOptions().type(1));
        searchBehindKeyCheck(manager, FROM, TO, callback);
        waitFor(() -> routes != null);
        assertRouteAtSpeed(routes.get(0), 4);
    }

    @Test
    public void searchWithoutAValidKeyIsRefused() throws Exception {
        new TencentWalkNaviManager(context).searchRoute(FROM, TO, callback);
        // The failure text, 2006 with 鉴权失败 (authentication failed), is read straight after the
        // call with no waiting, so it must be delivered before searchRoute returns.
        assertEquals("2006 鉴权失败", failure);
        failure = null;
        new TencentRideNaviManager(context).searchRoute(FROM, TO, new RideRouteSearchOptions(), callback);
        assertEquals("2006 鉴权失败", failure);
    }

    @Test
    public void refusedSearchReachesTheFailureCallback() throws Exception {
        // A destination identical to the origin must end in the failure callback.
        searchBehindKeyCheck(new TencentWalkNaviManager(context), FROM, new NaviPoi(FROM.getLatitude(), FROM.getLongitude()), callback);
        waitFor(() -> failure != null);
        failure = null;
        // Latitude 200 lies outside the ±90 range, so the ride search must fail too.
        searchBehindKeyCheck(new TencentRideNaviManager(context), FROM, new NaviPoi(200, 104), callback);
        waitFor(() -> failure != null);
    }

    @Test
    public void simulatedWalkCountsDownToArrival() throws Exception {
        TencentWalkNaviManager manager = new TencentWalkNaviManager(context);
        // Same latitude as FROM and 0.00066° further east: about 0.00066 × π/180 × 6378137 × cos
        // 30.66° ≈ 63 m, a short walk.
        NaviPoi to = new NaviPoi(30.657420, 104.066500);
        searchBehindKeyCheck(manager, FROM, to, callback);
        waitFor(() -> routes != null);
        List<NavigationData> updates = new ArrayList<>();
        // The proxy view keeps every NavigationData passed to onUpdateNavigationData and returns
        // null for every call.
        manager.addNaviView((INaviView) Proxy.newProxyInstance(INaviView.class.getClassLoader(),
                new Class<?>[]{INaviView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onUpdateNavigationData")) {
                        updates.add((NavigationData) args[0]);
                    }
                    return null;
                }));
        manager.startSimulateNavi(0);
        // Advances the main looper one second at a time for at most 120 s. After each second it
        // polls in 10 ms steps until a new update arrives or navigation ends, since updates may
        // come from another thread.
        for (int second = 0; second < 120 && manager.isNavigating(); second++) {
            int seen = updates.size();
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            for (int i = 0; i < 200 && updates.size() == seen && manager.isNavigating(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        assertFalse(manager.isNavigating());
        int total = routes.get(0).getDistance();
        // At 1.2 m/s a route lasts total / 1.2 seconds, and at least half that many updates are
        // required. For a 63 m route that is more than 26.25, so at least 27.
        assertTrue(updates.size() > total / 1.2 / 2);
        // The first update shows the whole route left, within 1 m. Each later update shows
        // strictly less, and the last is within 10 m of the goal.
        assertEquals(total, updates.get(0).getLeftDistance(), 1);
        for (int i = 1; i < updates.size(); i++) {
            assertTrue(updates.get(i).getLeftDistance() < updates.get(i - 1).getLeftDistance());
        }
        assertTrue(updates.get(updates.size() - 1).getLeftDistance() <= 10);
    }

    @Test
    public void theFirstPromptIsSpokenOnceTheNewSpeechEngineIsReady() {
        TencentWalkNaviManager manager = new TencentWalkNaviManager(context);
        // With the internal engine enabled, onPlayTts creates a TextToSpeech, and a prompt
        // arriving before that engine reports ready must be held rather than spoken.
        manager.setInternalTtsEnabled(true);
        manager.onPlayTts("前方路口左转");
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertTrue(engine.getSpokenTextList().isEmpty());
        // The test fires onInit with SUCCESS itself, after which the held prompt must be spoken
        // exactly once.
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Collections.singletonList("前方路口左转"), engine.getSpokenTextList());
    }

    @Test
    public void farOffFixStartsAReroute() throws Exception {
        TencentRideNaviManager manager = new TencentRideNaviManager(context);
        java.lang.reflect.Field options = TencentRideNaviManager.class.getDeclaredField("rideSearchOptions");
        options.setAccessible(true);
        options.set(manager, new RideRouteSearchOptions());
        searchBehindKeyCheck(manager, FROM, TO, callback);
        waitFor(() -> routes != null);
        List<RouteData> rerouted = new ArrayList<>();
        // The method reference means the listener has a single method, which receives the new
        // routes.
        manager.addTencentNaviListener(rerouted::addAll);
        manager.startNavi(0);
        GpsLocation fix = new GpsLocation();
        // 0.0009° north and 0.001° west of FROM is about 100 m north and 96 m west. That is well
        // away from a route heading north-east from FROM.
        fix.setLatitude(FROM.getLatitude() + 0.0009);
        fix.setLongitude(FROM.getLongitude() - 0.001);
        manager.updateLocation(fix, 0, "gps");
        waitFor(() -> !rerouted.isEmpty());
        LatLng start = rerouted.get(0).getRoutePoints().get(0);
        // The new route must start at the fix itself, and navigation must carry on rather than
        // stop.
        assertEquals(fix.getLatitude(), start.latitude, 1e-9);
        assertEquals(fix.getLongitude(), start.longitude, 1e-9);
        assertTrue(manager.isNavigating());
    }
}
