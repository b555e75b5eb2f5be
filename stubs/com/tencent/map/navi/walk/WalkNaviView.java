package com.tencent.map.navi.walk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.tencent.map.ama.data.route.RouteItem;
import com.tencent.map.ama.data.route.RoutePlan;
import com.tencent.map.navi.car.NaviMode;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.map.navi.ui.GreenTravelNaviViewBase;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

/*
 * Stand-in for the navigation SDK's walk navigation view (a closed renderer). It wraps a map and
 * shows on it the route being walked (a clickable line tagged with its RoutePlan, the part walked
 * erased) and a marker where the walker is, put on the route at the distance the guidance data
 * leaves, and a guidance panel (showNaviInfoPanel); GreenTravelNaviViewBase draws them. The camera
 * follows the walker heading-up or north-up; moving the map by hand switches to bounce mode, which
 * returns to the previous mode after bounceDelay.
 */
public class WalkNaviView extends GreenTravelNaviViewBase {

    /** Told when the camera mode changes. */
    public interface NaviViewListener {
        void onNaviModeChanged(NaviMode naviMode);
    }

    /** Told when the map is touched by hand and when the previous mode is restored. */
    public interface OperationListener {
        void onMapTouched();

        void onNaviModeRestored();
    }

    /** Told of a tap on the route. */
    public interface RouteClickListener {
        void onFollowRouteClick(RouteItem route);
    }

    NaviMode naviMode = NaviMode.MODE_3DCAR_TOWARDS_UP;
    NaviMode savedNaviMode = NaviMode.MODE_BOUNCE;
    int mPrePointIndex;
    LatLng currentLocation;
    float currentBearing;
    NaviViewListener naviViewListener;
    OperationListener operationListener;
    RouteClickListener routeClickListener;
    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable bounceRunnable = new ModeSwitchRunnable(this);
    int moveCount;
    boolean autoBounceEnabled = true;
    long bounceDelay = 5000;

    public WalkNaviView(Context context) {
        this(context, null);
    }

    public WalkNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
        settingListener = new SettingListener(this);
        map.setOnCameraChangeListener(new CameraChangeListener(this));
        map.setOnPolylineClickListener(new PolylineClickListener(this));
        mapView.setOnTouchListener(new TouchListener(this));
    }

    @Override
    protected Object routeTag(RouteItem route) {
        return new RoutePlan(route);
    }

    public void setNaviViewListener(NaviViewListener listener) {
        naviViewListener = listener;
    }

    public void setOperationListener(OperationListener listener) {
        operationListener = listener;
    }

    public void setRouteClickListener(RouteClickListener listener) {
        routeClickListener = listener;
    }

    public void setAutoBounce(boolean autoBounce, long bounceDelay) {
        this.autoBounceEnabled = autoBounce;
        this.bounceDelay = bounceDelay;
    }

    public NaviMode getNaviMode() {
        return naviMode;
    }

    public void setNaviMode(NaviMode mode) {
        handler.removeCallbacks(bounceRunnable);
        naviMode = mode;
        savedNaviMode = NaviMode.MODE_BOUNCE;
        updateNaviModeView();
        if (currentLocation != null) {
            moveCamera(currentLocation, currentBearing, mode, mode);
        }
        if (naviViewListener != null) {
            naviViewListener.onNaviModeChanged(mode);
        }
    }

    /** The map was moved by hand: the camera stops following until the bounce ends. */
    void setNoneMode(NaviMode currentMode) {
        savedNaviMode = currentMode;
        naviMode = NaviMode.MODE_BOUNCE;
        updateNaviModeView();
        handler.removeCallbacks(bounceRunnable);
        if (autoBounceEnabled) {
            handler.postDelayed(bounceRunnable, bounceDelay);
        }
    }

    void exitFullViewMode() {
        if (naviMode == NaviMode.MODE_OVERVIEW) {
            setNaviMode(NaviMode.MODE_3DCAR_TOWARDS_UP);
        }
    }

    void updateNaviModeView() {
        showCompass(naviMode);
    }

    void moveCamera(LatLng location, float bearing, NaviMode fromMode, NaviMode toMode) {
        followCamera(location, bearing, toMode);
    }

    void updateVisibleRoute(int fromIndex, LatLng target) {
        mPrePointIndex = eraseRouteTo(fromIndex, mPrePointIndex, target);
    }

    @Override
    public void onRouteDidChange(RouteData mainRoute, ArrayList<TrafficItem> trafficItems) {
        mPrePointIndex = 0;
        currentLocation = showRoute(mainRoute);
        currentBearing = track.bearingAt(0);
        if (naviMode != NaviMode.MODE_BOUNCE) {
            moveCamera(currentLocation, currentBearing, naviMode, naviMode);
        }
    }

    @Override
    public void onUpdateNavigationData(NavigationData navigationData) {
        LatLng position = showProgress(navigationData);
        if (position == null) {
            return;
        }
        currentLocation = position;
        currentBearing = track.bearingAt(track.indexAt(track.length() - navigationData.getLeftDistance()));
        if (naviMode != NaviMode.MODE_BOUNCE) {
            moveCamera(position, currentBearing, naviMode, naviMode);
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(bounceRunnable);
        super.onDestroy();
    }
}
