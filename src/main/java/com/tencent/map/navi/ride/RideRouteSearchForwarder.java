/*
 * Relays route search results to whatever callback the manager holds, read at each call, so a
 * later searchRoute that replaces the callback redirects delivery.
 */
package com.tencent.map.navi.ride;

import com.tencent.map.navi.data.RouteData;
import com.tencent.map.search.RouteSearchListener;

import java.util.ArrayList;

class RideRouteSearchForwarder implements RouteSearchListener {
    final TencentRideNaviManager manager;

    RideRouteSearchForwarder(TencentRideNaviManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSearchSuccess(ArrayList<RouteData> routes, byte[] extra) {
        if (manager.routeSearchCallback != null) {
            manager.routeSearchCallback.onRouteSearchSuccess(routes);
        }
    }

    @Override
    public void onSearchFailure(int errorcode, String errorMsg) {
        // Without a callback the failure is dropped.
        if (manager.routeSearchCallback != null) {
            manager.routeSearchCallback.onRouteSearchFailure(errorcode, errorMsg);
        }
    }
}
