/*
 * Adapts search-layer route results to the manager's route search callback. It passes the route
 * list on success, or the error code and message on failure. The extras bytes are not passed on,
 * and nothing happens when no callback is set.
 */
package com.tencent.map.navi.car;

import com.tencent.map.navi.data.RouteData;

import java.util.ArrayList;

class RouteSearchListener implements com.tencent.map.search.RouteSearchListener {
    final TencentCarNaviManager manager;

    RouteSearchListener(TencentCarNaviManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSearchSuccess(ArrayList<RouteData> routes, byte[] extras) {
        if (manager.routeSearchCallback != null) {
            manager.routeSearchCallback.onRouteSearchSuccess(routes);
        }
    }

    @Override
    public void onSearchFailure(int errorCode, String message) {
        if (manager.routeSearchCallback != null) {
            manager.routeSearchCallback.onRouteSearchFailure(errorCode, message);
        }
    }
}
