package com.tencent.map.navi.ride;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.tencent.map.ama.data.route.RouteHolder;
import com.tencent.map.ama.data.route.RouteItem;
import com.tencent.map.navi.INaviView;
import com.tencent.map.navi.TencentRideNaviListener;
import com.tencent.map.navi.car.NaviMode;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.data.RouteTrafficStatus;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.map.navi.protocol.RoadTypeUpdateListener;
import com.tencent.map.navi.ui.car.CarNaviInfoPanel;
import com.tencent.map.navi.ui.car.NaviSettingView;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;

import navisdk.internal.core.view.RouteTrack;

/*
 * Stand-in for the navigation SDK's ride navigation view (a closed renderer). It wraps a map and
 * shows on it the route being ridden (a clickable line tagged with its RouteHolder, the part
 * ridden erased) and a marker where the rider is, put on the route at the distance the guidance
 * data leaves, and a guidance panel (showNaviInfoPanel). The camera follows the rider heading-up
 * or north-up; moving the map by hand switches to bounce mode, which returns to the previous mode
 * after bounceDelay.
 */
public class RideNaviView extends FrameLayout implements TencentRideNaviListener, INaviView {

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

    private final MapView mapView;
    private final TencentMap map;
    final NaviSettingView.OnSettingListener settingListener = new NaviSettingListener(this);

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

    private RouteItem route;
    private RouteTrack track;
    private Polyline routeLine;
    private Marker positionMarker;
    private boolean naviPanelEnabled;
    private CarNaviInfoPanel infoPanel;

    public RideNaviView(Context context) {
        this(context, null);
    }

    public RideNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mapView = new MapView(context);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        map = mapView.getMap();
        map.setOnCameraChangeListener(new CameraChangeListener(this));
        map.setOnPolylineClickListener(new PolylineClickListener(this));
        mapView.setOnTouchListener(new NaviTouchListener(this));
    }

    public TencentMap getMap() {
        return map;
    }

    public void setNaviPanelEnabled(boolean enabled) {
        naviPanelEnabled = enabled;
        if (infoPanel != null) {
            infoPanel.setVisibility(enabled ? VISIBLE : GONE);
        }
    }

    /** The guidance panel on top of the map, shown while the panel is enabled. */
    public CarNaviInfoPanel showNaviInfoPanel() {
        if (infoPanel == null) {
            infoPanel = new CarNaviInfoPanel(getContext());
            addView(infoPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        infoPanel.setVisibility(naviPanelEnabled ? VISIBLE : GONE);
        return infoPanel;
    }

    public boolean isNaviPanelEnabled() {
        return naviPanelEnabled;
    }

    public NaviSettingView.OnSettingListener getSettingListener() {
        return settingListener;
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

    /** The compass shows while the map is not north-up. */
    void updateModeViews() {
        map.getUiSettings().setCompassEnabled(naviMode != NaviMode.MODE_2DMAP_TOWARDS_NORTH);
    }

    /** Puts the camera on the rider as the mode wants; bounce leaves it where the user put it. */
    void updateNaviView(LatLng location, NavigationData info, NaviMode fromMode, NaviMode toMode) {
        if (toMode == NaviMode.MODE_3DCAR_TOWARDS_UP) {
            map.animateCamera(CameraUpdateFactory.newCameraPosition(
                    new CameraPosition(location, 18f, 40f, track == null ? 0 : track.bearingAt(mPrePointIndex))));
        } else if (toMode == NaviMode.MODE_2DMAP_TOWARDS_NORTH) {
            map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(location, 17f, 0f, 0f)));
        } else if (toMode == NaviMode.MODE_OVERVIEW && track != null) {
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(
                    new LatLngBounds.Builder().include(track.points).build(), 60));
        }
    }

    /** Erases the route up to the point nearest the camera target. */
    void updateRouteProgress(int fromIndex, LatLng target) {
        if (track == null || target == null) {
            return;
        }
        int index = track.nearestIndex(fromIndex, target);
        if (index == mPrePointIndex && routeLine != null) {
            return;
        }
        mPrePointIndex = index;
        drawRouteLine(index);
    }

    private void drawRouteLine(int fromIndex) {
        if (routeLine != null) {
            routeLine.remove();
        }
        ArrayList<LatLng> rest = new ArrayList<>(track.points.subList(Math.min(fromIndex, track.points.size() - 1),
                track.points.size()));
        if (rest.size() < 2) {
            rest.add(0, track.points.get(track.points.size() - 1));
        }
        routeLine = map.addPolyline(new PolylineOptions().addAll(rest).width(15f).arrow(true)
                .tag(new RouteHolder(route)).clickable(true));
    }

    @Override
    public void onRouteDidChange(RouteData mainRoute, ArrayList<TrafficItem> trafficItems) {
        route = new RouteItem();
        route.points = new ArrayList<>(mainRoute.getRoutePoints());
        route.distance = mainRoute.getDistance();
        route.time = mainRoute.getTime();
        track = new RouteTrack(route.points);
        mPrePointIndex = 0;
        drawRouteLine(0);
        LatLng start = route.points.get(0);
        if (positionMarker == null) {
            positionMarker = map.addMarker(new MarkerOptions(start).anchor(0.5f, 0.5f).zIndex(20));
        } else {
            positionMarker.setPosition(start);
        }
        lastLocation = start;
        if (naviMode != NaviMode.MODE_BOUNCE) {
            updateNaviView(start, null, naviMode, naviMode);
        }
    }

    @Override
    public void onRecalculateRouteSuccess(ArrayList<RouteData> routes) {
        if (routes != null && !routes.isEmpty()) {
            onRouteDidChange(routes.get(0), new ArrayList<>());
        }
    }

    @Override
    public void onUpdateNavigationData(NavigationData navigationData) {
        if (track == null) {
            return;
        }
        double travelled = track.length() - navigationData.getLeftDistance();
        LatLng position = track.pointAt(travelled);
        lastLocation = position;
        lastLocationInfo = navigationData;
        positionMarker.setPosition(position);
        if (infoPanel != null) {
            infoPanel.updateNaviInfo(navigationData);
        }
        if (naviMode != NaviMode.MODE_BOUNCE) {
            updateNaviView(position, navigationData, naviMode, naviMode);
        }
    }

    /** Where the rider is shown, or null before a route. */
    public LatLng getPosition() {
        return positionMarker == null ? null : positionMarker.getPosition();
    }

    @Override
    public void onGpsStrongNotify() {
    }

    @Override
    public void onGpsWeakNotify() {
    }

    @Override
    public void onGpsRssiChanged(int level) {
    }

    @Override
    public void onDeleteBackupRoutes(ArrayList<String> routeIds) {
    }

    @Override
    public void onAddBackupRoutes(ArrayList<RouteData> backupRoutes) {
    }

    @Override
    public void onUpdateBackupRoutesTraffic(ArrayList<RouteTrafficStatus> routeTrafficStatus) {
    }

    @Override
    public void onUpdateTraffic(RouteTrafficStatus routeTrafficStatus) {
    }

    @Override
    public void onUpdateTraffic(String routeId, int trafficStart, int trafficEnd, ArrayList<LatLng> trafficPoints,
                                ArrayList<TrafficItem> trafficItems, boolean isReplace) {
    }

    @Override
    public void onShowEnlargedIntersection(Bitmap bitmap) {
    }

    @Override
    public void onHideEnlargedIntersection() {
    }

    @Override
    public void onShowGuidedLane(Bitmap bitmap) {
    }

    @Override
    public void onHideGuidedLane() {
    }

    @Override
    public void onSmartLocStart() {
    }

    @Override
    public void onSmartLocEnd() {
    }

    public void onStart() {
        mapView.onStart();
    }

    public void onResume() {
        mapView.onResume();
    }

    public void onPause() {
        mapView.onPause();
    }

    public void onStop() {
        mapView.onStop();
    }

    public void onDestroy() {
        handler.removeCallbacks(bounceRunnable);
        mapView.onDestroy();
    }
}
