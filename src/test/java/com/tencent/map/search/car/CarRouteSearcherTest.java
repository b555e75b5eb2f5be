/*
 * Checks that a car route search reports the searcher's network error code when the route URL
 * points at a local port with nothing listening. The URL is swapped only for the search and put
 * back in finally, and the loopers are pumped so the failure reaches the listener before the
 * assert.
 */
package com.tencent.map.search.car;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.map.navi.car.CarRouteSearchOptions;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.search.RouteSearchListener;
import com.tencent.map.search.RouteSearchUrls;

import java.net.ServerSocket;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import routeserver.RouteServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CarRouteSearcherTest {

    @Test
    public void searchWithTheRouteServiceDownFailsWithANetworkError() throws Exception {
        RouteServer.startShared();
        String routeUrl = RouteSearchUrls.routeUrl;
        int closedPort;
        // Binding port 0 gets a free port from the system; closing the socket at once leaves that
        // port without a listener, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        RouteSearchUrls.routeUrl = "http://127.0.0.1:" + closedPort + "/nav/route";
        // A one-element array lets the anonymous listener write the error code back.
        int[] failure = {0};
        try {
            new CarRouteSearcher(RuntimeEnvironment.getApplication()).search(new NaviPoi(30.6574, 104.0658),
                    new NaviPoi(30.6720, 104.0700), null, CarRouteSearchOptions.create(), new RouteSearchListener() {
                        @Override
                        public void onSearchSuccess(ArrayList<RouteData> routes, byte[] extras) {
                        }

                        @Override
                        public void onSearchFailure(int errorCode, String message) {
                            failure[0] = errorCode;
                        }
                    });
            // Worker loopers run first so the request is made and fails, then the main looper in
            // case the failure is posted there.
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looper != Looper.getMainLooper()) {
                    shadowOf(looper).idle();
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Restored even if the search throws, so later tests reach the shared server.
            RouteSearchUrls.routeUrl = routeUrl;
        }
        assertEquals(CarRouteSearcher.ERROR_NETWORK, failure[0]);
    }
}
