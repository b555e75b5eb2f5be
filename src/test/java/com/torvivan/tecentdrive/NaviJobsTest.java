/*
 * Runs simulated car navigation on NaviRealActivity and checks what its panel shows. Each test
 * signs in and stores HomeJobsTest.CAR as carInfo. It then builds a route screen with
 * RouteJobsTest, and simulate taps navigation and returns the started activity. Time is moved
 * forward with pass, and left parses the remaining distance from the gltime panel. The class-wide
 * @Config swaps in ShadowTestProviderLocationManager for location.
 */
package com.torvivan.tecentdrive;

import static com.torvivan.tecentdrive.AppTestSupport.bindable;
import static com.torvivan.tecentdrive.AppTestSupport.click;
import static com.torvivan.tecentdrive.AppTestSupport.createIfBound;
import static com.torvivan.tecentdrive.AppTestSupport.next;
import static com.torvivan.tecentdrive.AppTestSupport.pass;
import static com.torvivan.tecentdrive.AppTestSupport.servers;
import static com.torvivan.tecentdrive.AppTestSupport.signIn;
import static com.torvivan.tecentdrive.AppTestSupport.v2xServer;
import static com.torvivan.tecentdrive.AppTestSupport.waitPassing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.v2xlib.bean.collision.CollisionData;
import com.tencent.v2xlib.services.V2xServices;
import com.torvivan.tecentdrive.util.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/** Car navigation on NaviRealActivity, started from the route screen, and the V2X lights it shows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTestProviderLocationManager.class)
public class NaviJobsTest {
    @After
    public void tearDown() {
        AppTestSupport.destroyAll();
    }

    @Before
    public void setUp() throws Exception {
        servers();
        AppTestSupport.allowPermissions();
        // The sign-in and the stored car must be in place before the route screen is built.
        signIn("13900000011");
        new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).put("carInfo", HomeJobsTest.CAR);
    }

    /** Left distance in metres from the panel's "1.4公里,3分钟" or "780米,2分钟". */
    static double left(NaviRealActivity navi) {
        String text = ((TextView) navi.findViewById(R.id.gltime)).getText().toString();
        // Only the part before the first comma is parsed. For example, 1.4 km gives 1.4 × 1000 =
        // 1400.0, and 780 m gives 780.0. Text without a comma makes substring(0, -1) throw, which
        // is why callers check that the panel is non-empty first.
        String distance = text.substring(0, text.indexOf(','));
        return distance.endsWith("公里") ? Double.parseDouble(distance.replace("公里", "")) * 1000
                : Double.parseDouble(distance.replace("米", ""));
    }

    static NaviRealActivity simulate(MyRouteActivity route) {
        // Taps navisum and checks that the started intent asks for simulation (simu true, mode 0).
        click(route.findViewById(R.id.navisum));
        NaviRealActivity navi = next(route, NaviRealActivity.class);
        Intent intent = navi.getIntent();
        assertEquals(0, intent.getIntExtra("mode", -1));
        assertTrue(intent.getBooleanExtra("simu", false));
        return navi;
    }

    @Test
    public void simulatedCarNavigationCountsTheLeftDistanceDownToArrivalThenStops() throws Exception {
        MyRouteActivity route = RouteJobsTest.routeScreen(RouteJobsTest.place("天府广场", 30.657420, 104.065840),
                RouteJobsTest.place("成都站", 30.696600, 104.073400));
        // The length of the first route, which is the upper bound for the first distance reading.
        int length = route.routeList.get(0).getDistance();
        NaviRealActivity navi = simulate(route);
        List<Double> lefts = new ArrayList<>();
        boolean lights = false;
        // Steps one second at a time, for at most 60 steps, and stops as soon as the last reading
        // is 20 or less.
        for (int second = 0; second < 60 && (lefts.isEmpty() || lefts.get(lefts.size() - 1) > 20); second++) {
            pass(1);
            // the chosen route's traffic lights (the backup routes' bubbles: CarNaviViewTest)
            com.tencent.tencentmap.mapsdk.maps.TencentMap map =
                    ((com.tencent.map.navi.car.CarNaviView) navi.findViewById(R.id.carnaviview)).getMap();
            // Once any step sees a marker at z-index 100, lights stays true.
            lights |= map.getMarkers().stream().anyMatch(m -> m.getZIndex() == 100f);
            // The panel may still be empty early on, and left would throw on empty text.
            if (((TextView) navi.findViewById(R.id.gltime)).length() > 0) {
                lefts.add(left(navi));
            }
        }
        // At least two different readings prove the distance moved. The list is printed if this
        // fails.
        assertTrue(lefts.toString(), lefts.stream().distinct().count() > 1);
        assertTrue(lefts.get(0) <= length);
        // Each reading is no larger than the one before it.
        for (int i = 1; i < lefts.size(); i++) {
            assertTrue(lefts.get(i) <= lefts.get(i - 1));
        }
        assertTrue(lefts.get(lefts.size() - 1) <= 20);
        assertTrue(lights);
        String arrived = ((TextView) navi.findViewById(R.id.gltime)).getText().toString();
        // Five more seconds after arrival leave the panel text unchanged, so navigation has
        // stopped.
        pass(5);
        assertEquals(arrived, ((TextView) navi.findViewById(R.id.gltime)).getText().toString());

        click(navi.findViewById(R.id.tuichu));
        // The tuichu button closes navigation.
        assertTrue(navi.isFinishing());
    }

    @Test
    public void aCollisionShowsAgainAfterAnImageMessageTookItsPlace() throws Exception {
        bindable(V2xServices.class); // for V2X, should another test have left its stand-in running
        MyRouteActivity route = RouteJobsTest.routeScreen(RouteJobsTest.place("天府广场", 30.657420, 104.065840),
                RouteJobsTest.place("成都站", 30.696600, 104.073400));
        NaviRealActivity navi = simulate(route);
        ImageView lane = navi.binding.panelStyle.lane;
        CollisionData collision = new CollisionData();
        // A collision with objtype 10 and orientation 1 is passed straight into the handler as a
        // what-10 message, which must set a drawable on the lane view.
        collision.objtype = 10;
        collision.orientation = 1;
        navi.handler.handleMessage(navi.handler.obtainMessage(10, collision));
        assertNotNull(lane.getDrawable());
        // A what-7 message carrying an image URL is handled in between. The same collision is then
        // sent again, and the lane view must again have a drawable.
        navi.handler.handleMessage(navi.handler.obtainMessage(7, "http://127.0.0.1:1/blind.png"));
        navi.handler.handleMessage(navi.handler.obtainMessage(10, collision));
        assertNotNull(lane.getDrawable());
        click(navi.findViewById(R.id.tuichu));
    }

    @Test
    public void theCarLogsInToV2xAndShowsTheLightAheadCountingDown() throws Exception {
        // v2xServer is set up before the service is made bindable. The finally block destroys the
        // service even when an assertion fails.
        v2xServer();
        ServiceController<V2xServices> service = bindable(V2xServices.class);
        try {
            MyRouteActivity route = RouteJobsTest.routeScreen(RouteJobsTest.place("我的位置", 30.657420, 104.065840),
                    RouteJobsTest.place("成都站", 30.696600, 104.073400));
            NaviRealActivity navi = simulate(route);
            // Retried until the activity has bound the service and createIfBound succeeds.
            waitPassing(() -> createIfBound(service));
            View lights = navi.findViewById(R.id.traLayout);
            TextView straight = navi.findViewById(R.id.traText3);
            // The lights panel appears with a number in traText3. That number then changes to
            // another number, which shows the countdown.
            waitPassing(() -> lights.getVisibility() == View.VISIBLE);
            String first = straight.getText().toString();
            assertTrue(first, first.matches("\\d+"));
            waitPassing(() -> !first.equals(straight.getText().toString()));
            assertTrue(straight.getText().toString().matches("\\d+"));
            click(navi.findViewById(R.id.tuichu));
        } finally {
            service.destroy();
        }
    }
}
