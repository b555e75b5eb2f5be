/*
 * Adapts OverlayCallback events and marker settings to a RouteOverlayProxy built on the given map
 * view. Most calls pass straight through. It drops null callbacks and configs, ignores navigation
 * mode changes, and only hides or shows markers when its own isShow flag allows it.
 */
package com.tencent.map.navi.overlay.marker;

import android.content.Context;

import com.tencent.map.ama.data.route.NaviRoute;
import com.tencent.map.ama.data.route.RouteItem;
import com.tencent.map.navi.car.BackupRouteBubbleConfig;
import com.tencent.map.navi.car.NaviMode;
import com.tencent.map.navi.overlay.OverlayCallback;
import com.tencent.tencentmap.mapsdk.maps.MapView;

import java.util.List;

public class OverlayProxy implements MarkerOverlayApi, OverlayCallback {
    /**
     * Mirrors the last setEnabled value; while it is false, hideMarkers and showMarkers do
     * nothing.
     */
    private boolean isShow;
    private RouteOverlayApi delegate;

    public OverlayProxy(MapView mapView, Context context) {
        this.isShow = true;
        this.delegate = new RouteOverlayProxy(mapView, context);
    }


    @Override
    public void setMarkerClickListener(RouteOverlayProxy.MarkerSelectCallback callback) {
        if (null != callback) {
            this.delegate.setMarkerClickListener(callback);
        }
    }

    /**
     * Acts only while the proxy is enabled and the argument is true. For example, after
     * setEnabled(false) a call to hideMarkers(true) does nothing, and the markers stay as that
     * call left them.
     */
    @Override
    public void hideMarkers(Boolean idShow) {
        if (!isShow) {
            return;
        }
        if (!idShow) {
            return;
        }
        this.delegate.setEnabled(false);
    }

    @Override
    public void clearAll() {
        this.delegate.clearAll();
    }

    /**
     * Same gating as hideMarkers, so showMarkers(false) never changes anything.
     */
    @Override
    public void showMarkers(Boolean idShow) {
        if (!isShow) {
            return;
        }
        if (!idShow) {
            return;
        }
        this.delegate.setEnabled(true);
    }

    @Override
    public void onNaviModeChanged(NaviMode naviMode) {

    }

    @Override
    public void onDayNightModeChanged(boolean isNight) {
        this.delegate.setNightMode(isNight);
    }

    @Override
    public void selectRoute(String routeId) {
        this.delegate.selectRoute(routeId);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Unlike hideMarkers and showMarkers, this always reaches the delegate, and it also
        // records the state that gates them.
        RouteOverlayApi local = this.delegate;
        this.isShow = enabled;
        local.setEnabled(enabled);
    }

    @Override
    public void setBackupRouteBubbleConfig(BackupRouteBubbleConfig backupRouteBubbleConfig) {
        if (null != backupRouteBubbleConfig) {
            this.delegate.setBackupRouteBubbleConfig(backupRouteBubbleConfig);
        }
    }

    @Override
    public void updateRoutes(List<RouteItem> list, String routeId) {
        this.delegate.updateRoutes(list, routeId);
    }

    @Override
    public void updateNaviRoute(NaviRoute naviRoute) {
        this.delegate.updateNaviRoute(naviRoute);
    }


}
