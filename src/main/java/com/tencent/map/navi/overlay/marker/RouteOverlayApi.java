/*
 * Route-level operations added to the marker settings: feeding route lists and navigation
 * progress, choosing the selected route, clearing, and switching night mode.
 */
package com.tencent.map.navi.overlay.marker;

import com.tencent.map.ama.data.route.NaviRoute;
import com.tencent.map.ama.data.route.RouteItem;

import java.util.List;

public interface RouteOverlayApi extends MarkerOverlayApi {
    void updateNaviRoute(NaviRoute naviRoute);

    void updateRoutes(List<RouteItem> list, String routeId);

    void clearAll();

    void selectRoute(String routeId);

    @Override
    void setEnabled(boolean enabled);

    void setNightMode(boolean isNight);
}
