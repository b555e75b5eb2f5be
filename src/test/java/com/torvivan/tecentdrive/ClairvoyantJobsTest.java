/*
 * Drives the camera search on MainActivity's second tab through Robolectric. searchCameras signs
 * in a user with a car and waits until the tab button shows and isAddWhite is 1. It then opens the
 * tab's search, picks a place and returns the activity. The first test reads the result rows, the
 * info panel, the web view and the map markers. The second test reads the notice dialog that
 * appears when nothing is found.
 */
package com.torvivan.tecentdrive;

import static com.torvivan.tecentdrive.AppTestSupport.click;
import static com.torvivan.tecentdrive.AppTestSupport.idle;
import static com.torvivan.tecentdrive.AppTestSupport.next;
import static com.torvivan.tecentdrive.AppTestSupport.searchAndPick;
import static com.torvivan.tecentdrive.AppTestSupport.servers;
import static com.torvivan.tecentdrive.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.torvivan.tecentdrive.ui.main.ClairvoyantFragment;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The camera search (千里眼): ClairvoyantFragment on MainActivity's second tab and the sensor panel. */
@RunWith(RobolectricTestRunner.class)
public class ClairvoyantJobsTest {
    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed.
        AppTestSupport.destroyAll();
    }

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so the server setup is in place before any screen is started.
        servers();
        AppTestSupport.allowPermissions();
    }

    static View cameraTab(MainActivity main) {
        // Looks only at fragments already attached to the activity. A missing tab fails the test
        // with an AssertionError instead of handing a null view to the caller.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ClairvoyantFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no camera tab");
    }

    /** Opens the camera tab as a whitelisted user and searches around the place. */
    static MainActivity searchCameras(String keyword) throws Exception {
        MainActivity main = HomeJobsTest.signedInWithCar();
        // Polls both conditions, so the tab is clicked only after the account field isAddWhite has
        // been set to 1 as well as the button being shown.
        waitFor(() -> main.findViewById(R.id.id_tab_l2).getVisibility() == View.VISIBLE && main.isAddWhite == 1);
        click(main.findViewById(R.id.id_tab_l2));
        View tab = cameraTab(main);
        click(tab.findViewById(R.id.searchArea));
        searchAndPick(main, keyword);
        // Checks that the picked keyword was written back into the tab's search field before any
        // result is read.
        assertEquals(keyword, ((TextView) tab.findViewById(R.id.searchText)).getText().toString());
        return main;
    }

    /** The list's row at position, scrolled into view as the user would. */
    static View row(RecyclerView list, int position) {
        // A RecyclerView binds holders only for positions laid out on screen, so it scrolls first.
        // idle() then lets that layout run, otherwise findViewHolderForAdapterPosition would
        // return null.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void camerasNearASearchedPlaceAreListedWithTheirDistancesAndARowPlaysItsStream() throws Exception {
        MainActivity main = searchCameras("春熙路");
        RecyclerView list = main.findViewById(R.id.searchList);
        // Waits for both the panel and at least one child, so the loop below reads a populated
        // adapter.
        waitFor(() -> main.findViewById(R.id.qlyDialog).getVisibility() == View.VISIBLE && list.getChildCount() > 0);
        // Maps each row's title to its subtitle, the distance text, so the panel and the marker
        // checks below can look up the expected text by address.
        Map<String, String> rows = new HashMap<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            rows.put(((TextView) row.findViewById(R.id.title)).getText().toString(),
                    ((TextView) row.findViewById(R.id.subtitle)).getText().toString());
        }
        assertTrue(rows.containsKey("成都市锦江区春熙路"));
        assertFalse(rows.containsKey("成都市双流区机场高架")); // more than 10 km away

        TextView subtitle = main.findViewById(R.id.subtitle);
        TextView title = main.findViewById(R.id.infoTitle);
        View first = row(list, 0);
        String address = ((TextView) first.findViewById(R.id.title)).getText().toString();
        // The row click updates the panel asynchronously, so the wait keys on infoTitle changing
        // to the row's address.
        click(first.findViewById(R.id.rootitem));
        waitFor(() -> address.equals(title.getText().toString()));
        assertEquals(rows.get(address), subtitle.getText().toString());
        WebView web = main.findViewById(R.id.webView);
        assertEquals(View.VISIBLE, web.getVisibility());
        // Only the prefix is compared: the address from the tecentdrive.server property plus the
        // page and its roomid query. The full URL is the failure message.
        assertTrue(shadowOf(web).getLastLoadedUrl(),
                shadowOf(web).getLastLoadedUrl().startsWith(System.getProperty("tecentdrive.server") + "/index.html?roomid="));

        // a sensor marker on the map tells the same distance as its row
        TencentMap map = ((TextureMapView) cameraTab(main).findViewById(R.id.textureMapView)).getMap();
        // Keeps the marker with the largest longitude. The wait below requires the title to
        // change, so this marker must belong to a different sensor than the first row.
        Marker east = null;
        for (Marker marker : map.getMarkers()) {
            if (east == null || marker.getPosition().longitude > east.getPosition().longitude) {
                east = marker;
            }
        }
        // Projects the marker's position to screen pixels and taps two pixels above it.
        // dispatchClick returning true means the map handled the tap.
        Point at = map.getProjection().toScreenLocation(east.getPosition());
        assertTrue(map.dispatchClick(at.x, at.y - 2));
        waitFor(() -> !address.equals(title.getText().toString()));
        // The new title is looked up in the rows map, so the marker's distance must equal the
        // list's text for that same address.
        assertEquals(rows.get(title.getText().toString()), subtitle.getText().toString());
    }

    @Test
    public void aPlaceWithNoCamerasNearShowsTheNoticeInsteadOfThePanel() throws Exception {
        // Uses a keyword for which the test expects no camera in range, so a dialog appears
        // instead of the list.
        MainActivity main = searchCameras("外滩");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("暂无可查看的千里眼画面",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
        // After the notice, the panel stays hidden and the search field is emptied rather than
        // keeping the keyword.
        assertEquals(View.GONE, main.findViewById(R.id.qlyDialog).getVisibility());
        assertEquals("", ((TextView) cameraTab(main).findViewById(R.id.searchText)).getText().toString());
    }
}
