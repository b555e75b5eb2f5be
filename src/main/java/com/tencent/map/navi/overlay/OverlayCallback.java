/*
 * Events an overlay receives from navigation: route data and route list updates, route selection,
 * clearing, hiding and showing markers, and changes of navigation mode and day/night mode.
 * OverlayProxy implements it.
 */
package com.tencent.map.navi.overlay;

import com.tencent.map.ama.data.route.NaviRoute;
import com.tencent.map.ama.data.route.RouteItem;
import com.tencent.map.navi.car.NaviMode;

import java.util.List;

public interface OverlayCallback {
    void updateNaviRoute(NaviRoute naviRoute);

    void updateRoutes(List<RouteItem> list, String routeId) ;

    void selectRoute(String routeId);

    void clearAll();

    void hideMarkers(Boolean isBatch) ;

    void showMarkers(Boolean isBatch);

    void onNaviModeChanged(NaviMode mode);

    void onDayNightModeChanged(boolean isDarkMode);
}
