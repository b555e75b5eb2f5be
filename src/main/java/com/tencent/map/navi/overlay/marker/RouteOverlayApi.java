package com.tencent.map.navi.overlay.marker;

import com.tencent.map.ama.data.route.NaviRoute;
import com.tencent.map.ama.data.route.RouteItem;

import java.util.List;

/**
 * Adds route data, route selection, clearing and night mode to the marker controls.
 */
public interface RouteOverlayApi extends MarkerOverlayApi {
    void updateNaviRoute(NaviRoute naviRoute);

    void updateRoutes(List<RouteItem> list, String str);

    void clearAll();

    void selectRoute(String str);

    @Override
    void setEnabled(boolean z);

    void setNightMode(boolean z);
}
