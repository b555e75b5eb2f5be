/*
 * Opens the screens behind the home map's xcx4 and testDh buttons and checks what they show while
 * location and navigation run. row starts MainActivity, taps testDh and clicks the IndexActivity
 * list entry equal to the title. It then reads the started activity's class from its intent and
 * returns that screen through next. The tests call pass between steps before reading positions,
 * routes and markers from the maps.
 */
package com.torvivan.tecentdrive;

import static com.torvivan.tecentdrive.AppTestSupport.click;
import static com.torvivan.tecentdrive.AppTestSupport.find;
import static com.torvivan.tecentdrive.AppTestSupport.next;
import static com.torvivan.tecentdrive.AppTestSupport.pass;
import static com.torvivan.tecentdrive.AppTestSupport.servers;
import static com.torvivan.tecentdrive.AppTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.map.navi.car.CarNaviView;
import com.tencent.map.navi.ui.car.CarNaviInfoPanel;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The screens the home map's tool buttons open: MyZhihshActivity, and IndexActivity's navigation rows. */
@RunWith(RobolectricTestRunner.class)
public class IndexJobsTest {
    @After
    public void tearDown() {
        AppTestSupport.destroyAll();
    }

    @Before
    public void setUp() throws Exception {
        servers();
        AppTestSupport.allowPermissions();
    }

    @Test
    public void theMapToolsScreenShowsTheOwnPositionAndSwitchesToSatellite() throws Exception {
        MainActivity main = start(MainActivity.class);
        // xcx4 on the home map opens the map tools screen.
        click(HomeJobsTest.home(main).findViewById(R.id.xcx4));
        MyZhihshActivity tools = next(main, MyZhihshActivity.class);
        TencentMap map = ((TextureMapView) tools.findViewById(R.id.textureMapView)).getMap();
        pass(1); // the next fix
        assertEquals(1, map.getMarkers().size());
        assertEquals(30.657420, map.getMarkers().get(0).getPosition().latitude, 1e-9);

        click(tools.findViewById(R.id.tucenglayout));
        Dialog layers = ShadowDialog.getLatestDialog();
        click(layers.findViewById(R.id.xcx3));
        assertEquals(TencentMap.MAP_TYPE_SATELLITE, map.getMapType());
        // The back button finishes the tools screen.
        click(tools.findViewById(R.id.back));
        assertTrue(tools.isFinishing());
    }

    /** Opens IndexActivity's row with the title from the home map's testDh button. */
    static Activity row(String title) {
        MainActivity main = start(MainActivity.class);
        click(HomeJobsTest.home(main).findViewById(R.id.testDh));
        IndexActivity index = next(main, IndexActivity.class);
        ListView list = index.findViewById(R.id.list_index);
        // Items are compared to the title with equals, so an entry's text must match exactly.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(list.getAdapter().getItem(i))) {
                // performItemClick with the adapter's own view runs the list's item listener
                // without a touch.
                assertTrue(list.performItemClick(list.getAdapter().getView(i, null, list), i, i));
                Class<?> type;
                try {
                    // peekNextStartedActivity leaves the intent in place, so next can still
                    // consume it and wait for that exact class.
                    type = Class.forName(shadowOf(index).peekNextStartedActivity().getComponent().getClassName());
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
                return next(index, type.asSubclass(Activity.class));
            }
        }
        // Reached only when no entry equals the title.
        throw new AssertionError("no row " + title);
    }

    @Test
    public void liveNavigationFromTheIndexShowsTheWayLeftFromTheOwnPosition() throws Exception {
        Activity navi = row("实时导航");
        assertTrue(navi instanceof NaviRealCommActivity);
        // Three passes before reading the remaining distance and time.
        pass(3);
        TextView left = navi.findViewById(R.id.gltime);
        // The text must be digits with one decimal, then kilometres and minutes, for example
        // 1.2公里,5分钟. The actual text is the failure message.
        assertTrue(left.getText().toString(), left.getText().toString().matches("\\d+\\.\\d公里,\\d+分钟"));
        assertTrue(((TextView) navi.findViewById(R.id.yujishijian)).getText().toString().startsWith("预计"));
        click(navi.findViewById(R.id.tuichu));
        assertTrue(navi.isFinishing());
    }

    @Test
    public void eachSettingScreenOfTheIndexRunsASimulatedCarNavigation() throws Exception {
        String[] rows = {"隐藏默认导航元素", "路线擦除", "导航线宽度", "车标屏幕比例", "隐藏导航面板", "可视区域边距"};
        // Parallel to rows: controls[i] is the one control screen i must show, and 0 means none of
        // the four.
        int[] controls = {0, R.id.erase_switch, R.id.widthbar, 0, R.id.panel_hide, R.id.button_visible_margin};
        for (int i = 0; i < rows.length; i++) {
            String title = rows[i];
            Activity screen = row(title);
            assertTrue(title, screen instanceof BaseActivity);
            // A positive height shows the navigation view was laid out.
            assertTrue(title, screen.findViewById(R.id.carnaviview).getHeight() > 0);
            for (int control : new int[] {R.id.erase_switch, R.id.widthbar, R.id.panel_hide, R.id.button_visible_margin}) {
                assertEquals(title, control == controls[i], screen.findViewById(control).isShown()); // its own only
            }
            TencentMap map = ((CarNaviView) screen.findViewById(R.id.carnaviview)).getMap();
            pass(1);
            assertFalse(title, map.getPolylines().isEmpty());
            // The route's first point is kept before one more pass, so the car's position can be
            // compared with it.
            LatLng start = map.getPolylines().get(0).getPoints().get(0);
            pass(1);
            // The car marker is the one with z-index 200; traffic lights use 100 below. get()
            // fails the test if no car marker exists.
            Marker car = map.getMarkers().stream().filter(m -> m.getZIndex() == 200).findFirst().get();
            assertNotEquals(title, start.latitude, car.getPosition().latitude, 1e-7); // the car left the start
            // the guidance panel shows; the SDK's default turn icon and traffic lights but on 隐藏默认导航元素
            CarNaviInfoPanel panel = find(screen.findViewById(R.id.carnaviview), CarNaviInfoPanel.class);
            assertEquals(title, View.VISIBLE, panel.getVisibility());
            boolean shown = !title.equals("隐藏默认导航元素");
            assertEquals(title, shown, find(panel, ImageView.class).getDrawable().getIntrinsicWidth() > 0);
            // Lights are expected only where defaults show and the zoom is at least 13. At a
            // farther zoom, none are expected even on the other screens.
            assertEquals(title, shown && map.getCameraPosition().zoom >= 13, // lights show from zoom 13
                    map.getMarkers().stream().anyMatch(m -> m.getZIndex() == 100));
            if (title.equals("隐藏导航面板")) {
                View hide = screen.findViewById(R.id.panel_hide); // a Switch: no click listener
                // performClick toggles the Switch's checked state; hiding the panel then comes
                // from the state change, and a second toggle shows it again.
                hide.performClick();
                assertEquals(View.GONE, panel.getVisibility());
                hide.performClick();
                assertEquals(View.VISIBLE, panel.getVisibility());
            }
            // Each screen is destroyed before the next title opens within the same test.
            AppTestSupport.destroy(screen);
        }
    }
}
