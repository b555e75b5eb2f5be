/*
 * Checks the home map and the place search it opens. home finds HomeFragment's view among
 * MainActivity's fragments. signedInWithCar signs a user in and saves a car record under carInfo
 * before starting MainActivity. The tests start from no user, a user without a car, or a user with
 * a car, and assert on the map state, the layer dialog, toasts, the screens started and the saved
 * search history.
 */
package com.torvivan.tecentdrive;

import static com.torvivan.tecentdrive.AppTestSupport.click;
import static com.torvivan.tecentdrive.AppTestSupport.next;
import static com.torvivan.tecentdrive.AppTestSupport.searchAndPick;
import static com.torvivan.tecentdrive.AppTestSupport.servers;
import static com.torvivan.tecentdrive.AppTestSupport.signIn;
import static com.torvivan.tecentdrive.AppTestSupport.start;
import static com.torvivan.tecentdrive.AppTestSupport.waitFor;
import static com.torvivan.tecentdrive.AppTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.torvivan.tecentdrive.ui.main.HomeFragment;
import com.torvivan.tecentdrive.util.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home map (HomeFragment on MainActivity's first tab) and the place search it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * A car record in JSON with plate, type, model, colour and engine number, stored as one string
     * preference.
     */
    static final String CAR = "{\"vehicleNo\":\"川A12345\",\"carType\":\"小轿车\",\"carModel\":\"社会车辆\",\"carColor\":\"白色\",\"engineNumber\":\"E1\"}";

    @After
    public void tearDown() {
        AppTestSupport.destroyAll();
    }

    @Before
    public void setUp() throws Exception {
        servers();
        AppTestSupport.allowPermissions();
    }

    /** The home tab's view, as the user sees it. */
    static View home(MainActivity main) {
        // Throws an AssertionError instead of returning null when no HomeFragment is attached.
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no home tab");
    }

    /** A signed-in user with a car, on the home tab. */
    static MainActivity signedInWithCar() throws Exception {
        // Both the sign-in and the car record are in place before MainActivity starts, so the
        // search checks find them.
        signIn("13900000001");
        new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).put("carInfo", CAR);
        return start(MainActivity.class);
    }

    @Test
    public void homeMapShowsTheOwnPositionAndItsToolsChangeTheMap() throws Exception {
        // Nobody is signed in, and the map's only marker is the own position.
        MainActivity main = start(MainActivity.class);
        View home = home(main);
        TencentMap map = ((TextureMapView) home.findViewById(R.id.textureMapView)).getMap();

        assertEquals(1, map.getMarkers().size());
        Marker own = map.getMarkers().get(0);
        // Marker and camera target are checked against the same expected coordinates to within
        // 1e-9 degrees.
        assertEquals(30.657420, own.getPosition().latitude, 1e-9);
        assertEquals(104.065840, own.getPosition().longitude, 1e-9);
        assertEquals(30.657420, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals("我的位置", ((TextView) home.findViewById(R.id.startPoint)).getText().toString());

        // Compares against the value before the click, so the test holds whatever traffic default
        // the map starts with.
        boolean traffic = map.isTrafficEnabled();
        click(home.findViewById(R.id.lukuanglayout));
        assertEquals(!traffic, map.isTrafficEnabled());

        click(home.findViewById(R.id.tucenglayout));
        // The dialog is fetched once and reused after reopening, so the test expects the same
        // dialog object each time.
        Dialog layers = ShadowDialog.getLatestDialog();
        assertTrue(layers.isShowing());
        assertEquals(View.VISIBLE, layers.findViewById(R.id.tck1).getVisibility());
        click(layers.findViewById(R.id.xcx3));
        assertEquals(TencentMap.MAP_TYPE_SATELLITE, map.getMapType());
        assertFalse(layers.isShowing());
        click(home.findViewById(R.id.tucenglayout));
        // After satellite is chosen, the tick moves from tck1 to tck3 on the next opening.
        assertEquals(View.VISIBLE, layers.findViewById(R.id.tck3).getVisibility());
        assertEquals(View.GONE, layers.findViewById(R.id.tck1).getVisibility());
        click(layers.findViewById(R.id.xcx2));
        assertEquals(TencentMap.MAP_TYPE_NORMAL, map.getMapType());
        // xcx2 both restores the normal map type and leaves the 3D building effect on.
        assertTrue(map.isBuilding3dEffectEnable());

        float zoom = map.getCameraPosition().zoom;
        // The controller's first child is treated as zoom-in; one click must raise the zoom by
        // exactly 1, for example 15 to 16.
        click(((ViewGroup) home.findViewById(R.id.zoom_controller)).getChildAt(0));
        assertEquals(zoom + 1, map.getCameraPosition().zoom, 1e-6);
    }

    @Test
    public void searchAsksForTheLoginThenForTheCarFirst() throws Exception {
        MainActivity main = start(MainActivity.class);
        View startPoint = home(main).findViewById(R.id.startPoint);

        // With nobody signed in, the tap is refused with a toast and the login screen opens.
        click(startPoint);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        next(main, MyLoginActivity.class);

        // Signed in but with no carInfo saved, the same tap asks for the car and opens the add-car
        // screen.
        signIn("13900000002");
        click(startPoint);
        assertEquals("请先添加车辆信息", ShadowToast.getTextOfLatestToast());
        next(main, MyAddCarNumberActivity.class);
    }

    @Test
    public void aPickedPlaceReturnsToTheHomeMapAndStaysInTheSearchHistory() throws Exception {
        MainActivity main = signedInWithCar();
        View home = home(main);
        click(home.findViewById(R.id.startPoint));
        searchAndPick(main, "春熙路");
        // The picked place's name replaces the start field's text.
        assertEquals("春熙路", ((TextView) home.findViewById(R.id.startPoint)).getText().toString());

        click(home.findViewById(R.id.startPoint));
        SearchActivity again = next(main, SearchActivity.class);
        RecyclerView list = again.findViewById(R.id.searchList);
        // Reopening the search lists exactly the one entry saved by the pick above.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("春熙路", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, again.findViewById(R.id.delLayout).getVisibility());
        // Deleting empties the adapter and removes the searchList preference, which then reads
        // back as the null default.
        click(again.findViewById(R.id.delLayout));
        assertEquals(0, list.getAdapter().getItemCount());
        assertNull(SharedPreferencesHelper.getStringData(again, "searchList", null));
    }

    @Test
    public void anEmptyKeywordAsksForOne() throws Exception {
        MainActivity main = signedInWithCar();
        click(home(main).findViewById(R.id.endPoint));
        Activity search = next(main, SearchActivity.class);
        assertEquals(View.GONE, search.findViewById(R.id.delLayout).getVisibility()); // no history yet
        // The search button with an empty field shows a prompt toast instead of searching.
        click(withText(search.getWindow().getDecorView(), "搜索"));
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
    }
}
