/*
 * Runs GuidanceController end to end over a car route that comes back from a search with one way
 * point. The result's first route is set for navigation. Fixes are fed at every fourth route point
 * and then at the last point, and the test checks what reached the listener. A dynamic proxy
 * records each listener call with its arguments, and drain runs the looper queues so posted
 * callbacks arrive before the checks. Progress must never go backwards and must keep the route's
 * total distance. Backups must be reported and later dropped, and the way point and the single
 * arrival must be reported.
 */
package app.navi.guidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.map.ama.data.route.NaviRoute;
import com.tencent.map.ama.data.route.RouteItem;
import com.tencent.map.navi.car.CarRouteSearchOptions;
import com.tencent.map.navi.car.CarRouteSet;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.search.RouteSearchListener;
import com.tencent.map.search.car.CarRouteSearcher;
import com.tencent.map.search.data.RouteSearchResult;
import com.tencent.pangu.mapbase.common.GeoCoordinate;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;
import com.tencent.pangu.mapbase.common.PosPoint;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import routeserver.RouteServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GuidanceControllerTest {

    /** Calls on the listener: method name, then its arguments. */
    private final List<Object[]> calls = new ArrayList<>();

    /**
     * Filters the recorded calls by method name, keeping their order. It locks calls because the
     * proxy may record on another thread while the test reads.
     */
    private List<Object[]> calls(String name) {
        List<Object[]> found = new ArrayList<>();
        synchronized (calls) {
            for (Object[] call : calls) {
                if (call[0].equals(name)) {
                    found.add(call);
                }
            }
        }
        return found;
    }

    /**
     * One handler answers every NavigationListener method, so the recorder needs no knowledge of
     * the interface. Methods returning boolean get true; the rest get null, which suits void
     * methods.
     */
    private NavigationListener recorder() {
        return (NavigationListener) Proxy.newProxyInstance(NavigationListener.class.getClassLoader(),
                new Class<?>[]{NavigationListener.class}, (proxy, method, args) -> {
                    // Slot 0 holds the method name and the arguments follow, so call[1] is the
                    // first argument; args is null for methods without parameters.
                    Object[] call = new Object[1 + (args == null ? 0 : args.length)];
                    call[0] = method.getName();
                    if (args != null) {
                        System.arraycopy(args, 0, call, 1, args.length);
                    }
                    synchronized (calls) {
                        calls.add(call);
                    }
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                });
    }

    /**
     * Runs three rounds, since a task on one looper can post to a looper already idled in the same
     * round. Background loopers whose threads have ended are skipped.
     */
    private static void drain() {
        for (int i = 0; i < 3; i++) {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looper != Looper.getMainLooper() && looper.getThread().isAlive()) {
                    shadowOf(looper).idle();
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Wraps a route point as a GPS position stamped with the current time; the other constructor
     * values are the same for every fix.
     */
    private static MatchLocationInfo fix(LatLng at) {
        return new MatchLocationInfo(new PosPoint(new GeoCoordinate(at.latitude, at.longitude), 0, 0, 5,
                PosPoint.SOURCE_GPS, System.currentTimeMillis(), 36f));
    }

    @Test
    public void locationsAlongTheSetRouteGiveProgressWayPointAndArrival() throws Exception {
        RouteServer.startShared();
        CarRouteSearcher searcher = new CarRouteSearcher(RuntimeEnvironment.getApplication());
        // Origin, destination and one way point. The listener is empty because the result is read
        // through getResult after drain.
        searcher.search(new NaviPoi(30.6574, 104.0658), new NaviPoi(30.6720, 104.0700),
                Arrays.asList(new NaviPoi(30.6650, 104.0760)), CarRouteSearchOptions.create(), new RouteSearchListener() {
                    @Override
                    public void onSearchSuccess(ArrayList<RouteData> routes, byte[] extras) {
                    }

                    @Override
                    public void onSearchFailure(int errorCode, String message) {
                    }
                });
        drain();
        RouteSearchResult result = searcher.getResult();
        int routeCount = result.routes.size();
        // At least two routes are needed: the first is followed, and the second is the backup
        // whose distance is checked.
        assertTrue(routeCount >= 2);
        RouteItem route = result.routes.get(0);
        int backupDistance = result.routes.get(1).distance;

        GuidanceController controller = new GuidanceController();
        controller.setListener(recorder());
        // The route set is built from the whole result, so the other routes travel with it, and
        // the first route's id picks the one to follow.
        controller.setRoute(new CarRouteSet(result, route.getRouteId()), GuidanceController.PLAN_MODE_NAVI);
        // The loop's stride of 4 may skip the last point, so that point is sent separately. With
        // 10 points, the fixes go to indices 0, 4 and 8, then 9.
        for (int i = 0; i < route.points.size(); i += 4) {
            controller.updateLocation(fix(route.points.get(i)));
        }
        controller.updateLocation(fix(route.points.get(route.points.size() - 1)));
        drain();

        List<Object[]> progress = calls("onProgressUpdate");
        // The loop sends ceil(n / 4) fixes plus the final one. With 100 points that is 26 fixes,
        // and more than 25 updates are required, roughly one per fix.
        assertTrue(progress.size() > route.points.size() / 4);
        int passed = -1;
        for (Object[] call : progress) {
            // The first argument, the distance passed, may repeat but never drop; the second must
            // always equal the route's full distance.
            assertTrue((int) call[1] >= passed);
            passed = (int) call[1];
            assertEquals(route.distance, (int) call[2]);
        }
        List<Object[]> routeUpdates = calls("onRouteUpdate");
        NaviRoute first = (NaviRoute) routeUpdates.get(0)[1];
        assertEquals(route.getRouteId(), first.getRouteID());
        assertEquals(routeCount - 1, first.getBackupRoutePoints().size());
        // A tolerance of 1 allows for rounding between the search result's int distance and the
        // backup's remaining distance.
        assertEquals(backupDistance, first.getBackupRoutePoints().get(0).getRemaingDistance(), 1);
        NaviRoute last = (NaviRoute) routeUpdates.get(routeUpdates.size() - 1)[1];
        // The last fix is the route's end point, so at most 20 m may remain.
        assertTrue(last.getRemainDistance() <= 20);
        assertTrue(last.getBackupRoutePoints().isEmpty());
        // the backup routes, left behind, are dropped from the route set
        List<Object[]> routesUpdates = calls("onRoutesUpdate");
        // Only the final onRoutesUpdate call is checked; earlier ones may still carry every route.
        assertEquals(1, ((List<?>) routesUpdates.get(routesUpdates.size() - 1)[1]).size());
        // Index 0 is the single way point given to the search.
        assertEquals(0, calls("onPassedWayPoint").get(0)[1]);
        // Arrival must be reported exactly once, even when the end point is fed twice because the
        // last index is a multiple of 4.
        assertEquals(1, calls("onArrivedDestination").size());
    }
}
