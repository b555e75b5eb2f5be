/*
 * Hosts a car navigation view attached to one TencentCarNaviManager and forwards each activity
 * lifecycle step to the view. onCreate builds both, then searches the route; routeSearchCallback
 * reacts to the search result. Subclasses get both fields ready to use after super.onCreate
 * returns.
 */
package com.torvivan.tecentdrive;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.map.navi.TencentRouteSearchCallback;
import com.tencent.map.navi.car.CarNaviView;
import com.tencent.map.navi.car.CarRouteSearchOptions;
import com.tencent.map.navi.car.TencentCarNaviManager;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.data.RouteData;

import java.util.ArrayList;

/**
 * Base of the navigation setting screens (SetLineWidthActivity and the others): shows
 * activity_navi, and after super.onCreate its carNaviView and tencentCarNaviManager exist. It
 * searches a car route from extras {lat, lon} to {endlat, endlon} and runs a simulated navigation
 * on the first route, so each screen's setting can be seen on a running navigation.
 */
public class BaseActivity extends AppCompatActivity {
    protected TencentCarNaviManager tencentCarNaviManager;
    protected CarNaviView carNaviView;

    /**
     * On failure or an empty result the callback only shows a toast, with no retry, so the screen
     * keeps the map without a route.
     */
    private final TencentRouteSearchCallback routeSearchCallback = new TencentRouteSearchCallback() {
        @Override
        public void onRouteSearchFailure(int i, String s) {
            Toast.makeText(BaseActivity.this, "算路失败", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onRouteSearchSuccess(ArrayList<RouteData> arrayList) {
            if (arrayList == null || arrayList.size() == 0) {
                Toast.makeText(BaseActivity.this, "算路失败", Toast.LENGTH_LONG).show();
                return;
            }
            try {
                // startSimulateNavi takes only an index, so the route list from this callback is
                // checked for being empty but not passed on.
                tencentCarNaviManager.startSimulateNavi(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navi);
        carNaviView = findViewById(R.id.carnaviview);
        tencentCarNaviManager = new TencentCarNaviManager(getApplicationContext());
        // Attaching the view to the manager is what lets the manager's navigation draw on
        // carNaviView.
        tencentCarNaviManager.addNaviView(carNaviView);

        // An absent extra reads as 0.0, so a screen started without extras searches from and to
        // latitude 0, longitude 0.
        NaviPoi from = new NaviPoi(getIntent().getDoubleExtra("lat", 0), getIntent().getDoubleExtra("lon", 0));
        NaviPoi to = new NaviPoi(getIntent().getDoubleExtra("endlat", 0), getIntent().getDoubleExtra("endlon", 0));
        try {
            tencentCarNaviManager.searchRoute(from, to, new ArrayList<>(), CarRouteSearchOptions.create(), routeSearchCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        // Each lifecycle step goes to carNaviView before the superclass call.
        carNaviView.onStart();
        super.onStart();
    }

    @Override
    protected void onResume() {
        carNaviView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        carNaviView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        carNaviView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Navigation is stopped before the view is destroyed.
        tencentCarNaviManager.stopNavi();
        carNaviView.onDestroy();
        super.onDestroy();
    }
}
