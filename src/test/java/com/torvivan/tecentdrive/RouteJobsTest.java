/*
 * Tests route planning on MyRouteActivity, which is reached either through the home map's start
 * and end searches or started directly with two MyLocation extras. routeScreen returns only once
 * routeFlag is set, and tests that change the route wait on it again. The drawn polyline and
 * markers are read from the TencentMap of the texture view and compared with known points through
 * a flat-earth distance helper. Way points, dropping a start edited in the dialog, and the failing
 * walk and ride modes are covered as well.
 */
package com.torvivan.tecentdrive;

import static com.torvivan.tecentdrive.AppTestSupport.click;
import static com.torvivan.tecentdrive.AppTestSupport.next;
import static com.torvivan.tecentdrive.AppTestSupport.searchAndPick;
import static com.torvivan.tecentdrive.AppTestSupport.servers;
import static com.torvivan.tecentdrive.AppTestSupport.start;
import static com.torvivan.tecentdrive.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tencent.map.navi.data.RouteData;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.torvivan.tecentdrive.bean.MyLocation;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Route planning on MyRouteActivity, reached from the home map. */
@RunWith(RobolectricTestRunner.class)
public class RouteJobsTest {
    @After
    public void tearDown() {
        AppTestSupport.destroyAll();
    }

    @Before
    public void setUp() throws Exception {
        servers();
        // Permissions are granted up front for every test, after the servers are up.
        AppTestSupport.allowPermissions();
    }

    static MyLocation place(String title, double lat, double lon) {
        MyLocation location = new MyLocation();
        location.type = 1;
        location.title = title;
        location.lat = lat;
        location.lon = lon;
        return location;
    }

    /** The route screen as the home map opens it for two points, once its routes are shown. */
    static MyRouteActivity routeScreen(MyLocation from, MyLocation to) throws Exception {
        // The two places go in as the start and end extras, as the home map passes them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyRouteActivity.class);
        intent.putExtra("startLocation", from);
        intent.putExtra("endLocation", to);
        MyRouteActivity route = start(MyRouteActivity.class, intent);
        waitFor(() -> route.routeFlag);
        return route;
    }

    static double metres(LatLng a, double lat, double lon) {
        // Uses an equirectangular approximation: the longitude difference is scaled by
        // cos(latitude), and the result is multiplied by the mean Earth radius, 6371008.8 m. For
        // example, 0.0001° of latitude is about 1.745e-6 rad, or about 11.1 m, so a check below 1
        // m allows roughly 9e-6°.
        double dLat = Math.toRadians(lat - a.latitude);
        double dLon = Math.toRadians(lon - a.longitude) * Math.cos(Math.toRadians(lat));
        return 6371008.8 * Math.hypot(dLat, dLon);
    }

    static TencentMap map(MyRouteActivity route) {
        return ((TextureMapView) route.findViewById(R.id.textureMapView)).getMap();
    }

    @Test
    public void twoSearchedPlacesGiveACarRouteWithItsTimeAndDistance() throws Exception {
        MainActivity main = HomeJobsTest.signedInWithCar();
        View home = HomeJobsTest.home(main);
        click(home.findViewById(R.id.startPoint));
        searchAndPick(main, "春熙路");
        click(home.findViewById(R.id.endPoint));
        searchAndPick(main, "宽窄巷子");

        MyRouteActivity route = next(main, MyRouteActivity.class);
        waitFor(() -> route.routeFlag);
        assertEquals("春熙路", ((TextView) route.findViewById(R.id.startPoint)).getText().toString());
        assertEquals("宽窄巷子", ((TextView) route.findViewById(R.id.endPoint)).getText().toString());
        // The first entry of routeList is the route whose time and distance the screen shows
        // first.
        RouteData first = route.routeList.get(0);
        List<LatLng> line = map(route).getPolylines().get(0).getPolylineOptions().getPoints();
        // The polyline must start within a metre of the 春熙路 result and end within a metre of the
        // 宽窄巷子 result.
        assertTrue(metres(line.get(0), 30.655800, 104.081200) < 1);
        assertTrue(metres(line.get(line.size() - 1), 30.669700, 104.055900) < 1);
        // With a single route its summary goes to routeInfoOnly; with more, the first route's time
        // and distance are shown in fan1time and fan1gl, joined here by a space.
        String shown = route.routeList.size() == 1
                ? ((TextView) route.findViewById(R.id.routeInfoOnly)).getText().toString()
                : ((TextView) route.findViewById(R.id.fan1time)).getText() + " " + ((TextView) route.findViewById(R.id.fan1gl)).getText();
        // For example, 12 minutes over 3456 m gives "12分钟 3.5公里", since %.1f rounds 3.456 to 3.5.
        assertEquals(first.getTime() + "分钟 " + String.format("%.1f公里", first.getDistance() / 1000.0), shown);
        assertTrue(first.getDistance() > 2500 && first.getTime() > 0);
    }

    @Test
    public void aWayPointFromTheDialogIsDrivenThrough() throws Exception {
        MyRouteActivity route = routeScreen(place("天府广场", 30.657420, 104.065840), place("成都站", 30.696600, 104.073400));
        click(route.findViewById(R.id.homePlus));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog opens with one way-point slot, and the second slot stays hidden until it is
        // needed.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tjd1).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.tjd2).getVisibility());
        click(dialog.findViewById(R.id.tjd1));
        searchAndPick(route, "人民公园");
        assertEquals("人民公园", ((TextView) dialog.findViewById(R.id.tjd1)).getText().toString());
        // Confirming with button2 plans the route again, so routeFlag is waited on a second time.
        click(dialog.findViewById(R.id.button2));
        waitFor(() -> route.routeFlag);

        assertEquals("人民公园", ((TextView) route.findViewById(R.id.tujingdian)).getText().toString());
        List<LatLng> line = map(route).getPolylines().get(0).getPolylineOptions().getPoints();
        assertTrue(line.stream().anyMatch(p -> metres(p, 30.659500, 104.056800) < 1));
        // The 1e-3 m bound means the way-point marker sits exactly on the picked place, while the
        // line only has to pass within a metre.
        assertTrue(map(route).getMarkers().stream().anyMatch(m -> metres(m.getPosition(), 30.659500, 104.056800) < 1e-3));
    }

    @Test
    public void aStartChangedInTheDialogIsDroppedWhenTheDialogIsLeft() throws Exception {
        MyRouteActivity route = routeScreen(place("天府广场", 30.657420, 104.065840), place("成都站", 30.696600, 104.073400));
        click(route.findViewById(R.id.homePlus));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.startPoint));
        searchAndPick(route, "春熙路");
        // Leaving by back must keep the start the screen was opened with, both its title and its
        // latitude.
        click(dialog.findViewById(R.id.back));

        assertEquals("天府广场", route.startLocation.title);
        assertEquals(30.657420, route.startLocation.lat, 1e-9);
    }

    @Test
    public void walkAndRideRoutesFailOnTheSdkKeyCheck() throws Exception {
        MyRouteActivity route = routeScreen(place("天府广场", 30.657420, 104.065840), place("春熙路", 30.655800, 104.081200));
        for (int mode : new int[]{R.id.mode2, R.id.mode3}) {
            // The toast shadow is reset on each pass, so that the wait cannot be met by the
            // previous mode's toast.
            ShadowToast.reset();
            click(route.findViewById(mode));
            waitFor(() -> "算路失败".equals(ShadowToast.getTextOfLatestToast()));
            // When route planning fails, the bottom panel with route details stays gone.
            assertEquals(View.GONE, route.findViewById(R.id.bottomLayout).getVisibility());
        }
    }
}
