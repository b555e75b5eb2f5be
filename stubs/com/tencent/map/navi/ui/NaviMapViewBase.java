/*
 * Wraps a MapView that fills the frame, exposes its TencentMap and passes lifecycle calls to it,
 * and adds a top guidance panel on the first showNaviInfoPanel call; once that panel exists, each
 * onUpdateNavigationData refreshes it, even while it is hidden. In this stub the route-change,
 * GPS, backup-route, traffic, lane, intersection and smart-location callbacks have empty bodies.
 */
package com.tencent.map.navi.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.tencent.map.navi.INaviView;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.data.RouteTrafficStatus;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.map.navi.ui.car.CarNaviInfoPanel;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

/*
 * Stand-in for what the navigation SDK's car, walk and ride views (a closed renderer) have in
 * common: a view wrapping the map stand-in's MapView, with the guidance panel on top of it
 * (showNaviInfoPanel) that each guidance update refreshes while the panel is enabled, and the map's
 * lifecycle. The view callbacks a stand-in does not draw do nothing.
 */
public abstract class NaviMapViewBase extends FrameLayout implements INaviView {

    protected final MapView mapView;
    protected final TencentMap map;

    private boolean naviPanelEnabled;
    private CarNaviInfoPanel infoPanel;

    protected NaviMapViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mapView = new MapView(context);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        map = mapView.getMap();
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

    /** The guidance panel on top of the map, made on first call, shown while the panel is enabled. */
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
        mapView.onDestroy();
    }

    @Override
    public void onUpdateNavigationData(NavigationData navigationData) {
        if (infoPanel != null) {
            infoPanel.updateNaviInfo(navigationData);
        }
    }

    @Override
    public void onRouteDidChange(RouteData mainRoute, ArrayList<TrafficItem> trafficItems) {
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
}
