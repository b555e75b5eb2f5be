/*
 * Robolectric tests of the V2X module against a local V2X server started on a free port for each
 * test and stopped afterwards, together with the bound service. startModule configures the module,
 * grants location permissions, hands Robolectric the service's binder for bindService and starts
 * the module; each test calls it, since tearDown destroys the service it creates. One test feeds a
 * GPS fix and expects traffic-light updates with a running countdown; the other sends a second
 * car's position over a WebSocket and expects a collision warning.
 */
package com.tencent.v2xlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.tencent.v2xlib.bean.collision.CollisionData;
import com.tencent.v2xlib.bean.trafficlight.LightInfo;
import com.tencent.v2xlib.bean.trafficlight.TrafficLightData;
import com.tencent.v2xlib.bean.trafficlight.TrafficLightDataV2;
import com.tencent.v2xlib.listener.TrafficLightInfoListener;
import com.tencent.v2xlib.services.V2xServices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import v2xserver.V2xServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the SDK alone, without the app's MyApp
public class V2XModuleTest {
    private V2xServer server;
    private ServiceController<V2xServices> service;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick a free port; its base URL goes into a system property, which
        // the collision test also reads to reach the WebSocket.
        server = V2xServer.startServer(0);
        System.setProperty("tecentdrive.v2x.server", "http://127.0.0.1:" + server.getListeningPort());
    }

    @After
    public void tearDown() {
        service.destroy();
        server.stop();
    }

    /** Starts the module with V2xServices bound, as NaviRealActivity does after the login. */
    private V2XModule startModule() {
        V2XConfig.setControlServerURL("http://control-server.example:4291");
        V2XConfig.setRequestTimer(100);
        V2XModule module = V2XModule.getInstance();
        module.init(Robolectric.buildActivity(Activity.class).setup().get());
        // Robolectric creates no service for bindService: it is handed this one's binder.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent intent = new Intent(app, V2xServices.class);
        // Creating the service runs its onCreate; the binder its onBind returns is what a
        // bindService for this intent will receive.
        service = Robolectric.buildService(V2xServices.class, intent).create();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, V2xServices.class), service.get().onBind(intent));
        module.start();
        // Runs what start queued on the main thread before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
        return module;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 60 × 50 ms, about 3 s, idling the main looper each time so callbacks posted
        // there run; on timeout it returns quietly and the asserts after it fail.
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void startedModuleGetsTheLightAheadWithARunningCountdown() throws Exception {
        V2XModule module = startModule();
        List<LightInfo> straight = new ArrayList<>();
        module.setV2XTrafficLightInfoListener(false, new TrafficLightInfoListener() {
            @Override
            public void onTrafficLightData(TrafficLightData data, String json) {
            }

            @Override
            public void onTrafficLightDataV2(TrafficLightDataV2 data, String json) {
                // The reported distance to the light must be 165 m within 5 m.
                assertEquals(165, data.dis, 5);
                straight.add(data.lights.straight);
            }
        });
        // a GPS fix 165 m south of the first light of lights.json
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.65742);
        fix.setLongitude(104.06584);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Waits for at least two updates where the last straight-light time differs from the
        // first, which shows the countdown is running.
        waitFor(() -> straight.size() > 1 && straight.get(straight.size() - 1).time != straight.get(0).time);

        assertTrue(straight.size() >= 2);
        LightInfo first = straight.get(0);
        assertNotNull(first);
        // Colour must lie within 1–3 and the remaining time within 1–30.
        assertTrue(first.color >= 1 && first.color <= 3 && first.time >= 1 && first.time <= 30);
        assertNotEquals(first.time, straight.get(straight.size() - 1).time);
        module.stop();
    }

    @Test
    public void carCloseAheadGivesACollisionWarning() throws Exception {
        V2XModule module = startModule();
        List<CollisionData> warnings = new ArrayList<>();
        module.setV2XCollisionInfoListener(false, (datas, json) -> warnings.addAll(Arrays.asList(datas)));
        // This car heads east, 90°, at speed 30.
        module.setNavCarInfo("{\"lat\":30.65000,\"lng\":104.06000,\"heading\":90,\"speed\":30}");
        // another car, 10 m east: ahead of this one, which heads east
        OkHttpClient client = new OkHttpClient();
        WebSocket other = client.newWebSocket(new Request.Builder().url(System.getProperty("tecentdrive.v2x.server") + "/v2x/ws").build(), new WebSocketListener() {
        });
        // 0.000104° of longitude at 30.65° N is 0.000104 × 111195 × cos 30.65° ≈ 9.95 m, hence the
        // expected distance of 10 within 0.5.
        other.send("{\"type\":\"position\",\"mark\":\"川A00002\",\"lat\":30.65000,\"lng\":104.0601040,\"heading\":90,\"speed\":40}");
        waitFor(() -> !warnings.isEmpty());
        // Code 1000 is the WebSocket normal closure.
        other.close(1000, null);

        CollisionData warning = warnings.get(0);
        assertEquals(1, warning.coltype);
        assertEquals(1, warning.orientation);
        assertEquals(10, warning.distance, 0.5);
        module.stop();
    }
}
