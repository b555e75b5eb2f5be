package com.torvivan.tecentdrive;

import static com.torvivan.tecentdrive.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torvivan.tecentdrive.ui.main.HomeFragment;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = ShadowTestProviderLocationManager.class)
public class HomeJobsTest {
    @Before
    public void setUp() throws Exception {
        servers();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void flow() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        new com.torvivan.tecentdrive.util.SharedPreferencesHelper(app).put("userId", "tok");
        new com.torvivan.tecentdrive.util.SharedPreferencesHelper(app).put("carInfo", "{\"vehicleNo\":\"川A12345\",\"carType\":\"小轿车\",\"carModel\":\"社会车辆\",\"carColor\":\"白\"}");
        new com.torvivan.tecentdrive.util.SharedPreferencesHelper(app).put("phone", "13800000000");
        MainActivity main = start(MainActivity.class);
        idle();
        click(main.findViewById(R.id.endPoint));
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        SearchActivity search = next(main, SearchActivity.class);
        System.out.println("del " + search.findViewById(R.id.delLayout).getVisibility());
        ((TextView) search.findViewById(R.id.keywords)).setText("春熙路");
        androidx.recyclerview.widget.RecyclerView list = search.findViewById(R.id.searchList);
        waitFor(() -> list.getChildCount() > 0);
        System.out.println("rows " + list.getChildCount() + " " + ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText()+ " " + ((TextView) list.getChildAt(0).findViewById(R.id.gongli)).getText());
        click(list.getChildAt(0).findViewById(R.id.rootitem));
        returnResult(main, search);
        MyRouteActivity route = next(main, MyRouteActivity.class);
        TextView only = route.findViewById(R.id.routeInfoOnly);
        waitFor(() -> route.findViewById(R.id.bottomLayout).getVisibility() == View.VISIBLE);
        System.out.println("route only " + only.getVisibility() + " " + only.getText() + " fan1 " + ((TextView) route.findViewById(R.id.fan1time)).getText()+ ((TextView) route.findViewById(R.id.fan1gl)).getText());
        v2xServer();
        org.robolectric.android.controller.ServiceController<com.tencent.v2xlib.services.V2xServices> svc = bindable(com.tencent.v2xlib.services.V2xServices.class);
        click(route.findViewById(R.id.navisum));
        NaviRealActivity navi = next(route, NaviRealActivity.class);
        waitFor(() -> createIfBound(svc));
        for (int i = 0; i < 20; i++) {
            Thread.sleep(200);
            for (android.os.Looper looper : org.robolectric.shadows.ShadowLooper.getAllLoopers()) {
                if (looper != android.os.Looper.getMainLooper() && looper.getThread().isAlive()) shadowOf(looper).idle();
            }
            pass(1);
            System.out.println("gps " + com.tencent.v2xlib.V2XModule.getInstance().getCurGpsInfo() + " lm " + ((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE)).getLastKnownLocation("gps"));
            System.out.println("gltime " + ((TextView) navi.findViewById(R.id.gltime)).getText() + " tra " + navi.findViewById(R.id.traLayout).getVisibility() + " " + ((TextView) navi.findViewById(R.id.traText3)).getText());
        }
        click(navi.findViewById(R.id.tuichu));
        System.out.println("finishing " + navi.isFinishing());
        svc.destroy();
    }

    @Test
    public void explore() throws Exception {
        MainActivity main = start(MainActivity.class);
        idle();
        View root = main.findViewById(R.id.view_pager);
        TextureMapView map = main.findViewById(R.id.textureMapView);
        System.out.println("map " + map + " markers " + map.getMap().getMarkers().size());
        for (Marker m : map.getMap().getMarkers()) System.out.println(m.getPosition().latitude + "," + m.getPosition().longitude);
        TextView startPoint = main.findViewById(R.id.startPoint);
        System.out.println("start " + startPoint.getText());
        click(startPoint);
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        System.out.println("next " + shadowOf(main).getNextStartedActivity());
    }
}
