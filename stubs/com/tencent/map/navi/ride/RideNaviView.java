package com.tencent.map.navi.ride;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.tencent.map.ama.data.route.RouteHolder;
import com.tencent.map.ama.data.route.RouteItem;
import com.tencent.map.navi.TencentRideNaviListener;
import com.tencent.map.navi.car.NaviMode;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.map.navi.protocol.RoadTypeUpdateListener;
import com.tencent.map.navi.ui.GreenTravelNaviViewBase;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

/*
 * Stand-in for the navigation SDK's ride navigation view (a closed renderer). It wraps a map and
 * shows on it the route being ridden (a clickable line tagged with its RouteHolder, the part
 * ridden erased) and a marker where the rider is, put on the route at the distance the guidance
 * data leaves, and a guidance panel (showNaviInfoPanel); GreenTravelNaviViewBase draws them. The
 * camera follows the rider heading-up or north-up; moving the map by hand switches to bounce mode,
 * which returns to the previous mode after bounceDelay.
 */
public class RideNaviView extends GreenTravelNaviViewBase implements TencentRideNaviListener {

    /** Told when the camera mode changes. */
    public interface OnNaviModeChangeListener {
        void onNaviModeChanged(NaviMode naviMode);
    }

    /** Told when the map is moved by hand and when the bounce ends. */
    public interface ViewStateCallback {
        void onMapMoved();

        void onBounceFinished();
    }

    /** Told of a tap on the route. */
    public interface OnFollowRouteClickListener {
        void onFollowRouteClick(RouteItem route);
    }

    NaviMode naviMode = NaviMode.MODE_3DCAR_TOWARDS_UP;
    NaviMode savedNaviMode = NaviMode.MODE_BOUNCE;
    int mPrePointIndex;
    LatLng lastLocation;
    NavigationData lastLocationInfo;
    OnNaviModeChangeListener naviModeListener;
    ViewStateCallback viewStateCallback;
    RoadTypeUpdateListener roadTypeListener;
    OnFollowRouteClickListener followRouteClickListener;
    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable bounceRunnable = new ModeResetRunnable(this);
    int moveCount;
    boolean autoBounce = true;
    long bounceDelay = 5000;

    public RideNaviView(Context context) {
        this(context, null);
    }

    public RideNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
        settingListener = new NaviSettingListener(this);
        map.setOnCameraChangeListener(new CameraChangeListener(this));
        map.setOnPolylineClickListener(new PolylineClickListener(this));
        mapView.setOnTouchListener(new NaviTouchListener(this));
    }

    @Override
    protected Object routeTag(RouteItem route) {
        return new RouteHolder(route);
    }

    public void setOnNaviModeChangeListener(OnNaviModeChangeListener listener) {
        naviModeListener = listener;
    }

    public void setViewStateCallback(ViewStateCallback callback) {
        viewStateCallback = callback;
    }

    public void setRoadTypeListener(RoadTypeUpdateListener listener) {
        roadTypeListener = listener;
    }

    public void setOnFollowRouteClickListener(OnFollowRouteClickListener listener) {
        followRouteClickListener = listener;
    }

    public void setAutoBounce(boolean autoBounce, long bounceDelay) {
        this.autoBounce = autoBounce;
        this.bounceDelay = bounceDelay;
    }

    public NaviMode getNaviMode() {
        return naviMode;
    }

    public void setNaviMode(NaviMode mode) {
        handler.removeCallbacks(bounceRunnable);
        naviMode = mode;
        savedNaviMode = NaviMode.MODE_BOUNCE;
        updateModeViews();
        if (lastLocation != null) {
            updateNaviView(lastLocation, lastLocationInfo, mode, mode);
        }
        if (naviModeListener != null) {
            naviModeListener.onNaviModeChanged(mode);
        }
    }

    /** The map was moved by hand: the camera stops following until the bounce ends. */
    void setNoneMode(NaviMode currentMode) {
        savedNaviMode = currentMode;
        naviMode = NaviMode.MODE_BOUNCE;
        updateModeViews();
        handler.removeCallbacks(bounceRunnable);
        if (autoBounce) {
            handler.postDelayed(bounceRunnable, bounceDelay);
        }
    }

    void exitFullViewMode() {
        if (naviMode == NaviMode.MODE_OVERVIEW) {
            setNaviMode(NaviMode.MODE_3DCAR_TOWARDS_UP);
        }
    }

    void updateModeViews() {
        showCompass(naviMode);
    }

    void updateNaviView(LatLng location, NavigationData info, NaviMode fromMode, NaviMode toMode) {
        followCamera(location, track == null ? 0 : track.bearingAt(mPrePointIndex), toMode);
    }

    void updateRouteProgress(int fromIndex, LatLng target) {
        mPrePointIndex = eraseRouteTo(fromIndex, mPrePointIndex, target);
    }

    @Override
    public void onRouteDidChange(RouteData mainRoute, ArrayList<TrafficItem> trafficItems) {
        mPrePointIndex = 0;
        lastLocation = showRoute(mainRoute);
        if (naviMode != NaviMode.MODE_BOUNCE) {
            updateNaviView(lastLocation, null, naviMode, naviMode);
        }
    }

    @Override
    public void onUpdateNavigationData(NavigationData navigationData) {
        LatLng position = showProgress(navigationData);
        if (position == null) {
            return;
        }
        lastLocation = position;
        lastLocationInfo = navigationData;
        if (naviMode != NaviMode.MODE_BOUNCE) {
            updateNaviView(position, navigationData, naviMode, naviMode);
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(bounceRunnable);
        super.onDestroy();
    }
}
