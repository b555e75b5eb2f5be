package com.tencent.v2xlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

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
import java.util.List;

import v2xserver.V2xServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the SDK alone, without the app's MyApp
public class V2XModuleTest {
    private V2xServer server;
    private ServiceController<V2xServices> service;

    @Before
    public void setUp() throws Exception {
        server = V2xServer.startServer(0);
        System.setProperty("tecentdrive.v2x.server", "http://127.0.0.1:" + server.getListeningPort());
    }

    @After
    public void tearDown() {
        service.destroy();
        server.stop();
    }

    @Test
    public void startedModuleGetsTheLightAheadWithARunningCountdown() throws Exception {
        V2XConfig.setControlServerURL("http://control-server.example:4291");
        V2XConfig.setRequestTimer(100);
        V2XModule module = V2XModule.getInstance();
        module.init(Robolectric.buildActivity(Activity.class).setup().get());
        List<LightInfo> straight = new ArrayList<>();
        module.setV2XTrafficLightInfoListener(false, new TrafficLightInfoListener() {
            @Override
            public void onTrafficLightData(TrafficLightData data, String json) {
            }

            @Override
            public void onTrafficLightDataV2(TrafficLightDataV2 data, String json) {
                assertEquals(165, data.dis, 5);
                straight.add(data.lights.straight);
            }
        });
        // Robolectric creates no service for bindService: it is handed this one's binder.
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, V2xServices.class);
        service = Robolectric.buildService(V2xServices.class, intent).create();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, V2xServices.class), service.get().onBind(intent));

        module.start();
        shadowOf(Looper.getMainLooper()).idle();
        // 165 m south of the first light of lights.json
        module.setNavCarInfo("{\"lat\":30.65742,\"lng\":104.06584,\"heading\":0,\"speed\":30}");
        for (int i = 0; i < 60 && (straight.isEmpty() || straight.get(straight.size() - 1).time == straight.get(0).time); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(straight.size() >= 2);
        LightInfo first = straight.get(0);
        assertNotNull(first);
        assertTrue(first.color >= 1 && first.color <= 3 && first.time >= 1 && first.time <= 30);
        assertNotEquals(first.time, straight.get(straight.size() - 1).time);
        module.stop();
    }
}
