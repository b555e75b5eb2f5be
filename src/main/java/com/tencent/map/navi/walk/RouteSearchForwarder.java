/*
 * Relays the outcome of a plain route search to the callback the manager stored when the search
 * began. Success carries the route list, failure carries the error code and message, and the extra
 * bytes are dropped.
 */
package com.tencent.map.navi.walk;

import com.tencent.map.navi.data.RouteData;
import com.tencent.map.search.RouteSearchListener;

import java.util.ArrayList;

class RouteSearchForwarder implements RouteSearchListener {
    final TencentWalkNaviManager manager;

    RouteSearchForwarder(TencentWalkNaviManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSearchSuccess(ArrayList<RouteData> arrayList, byte[] extra) {
        // The callback is read when the result arrives, so if a later search replaced it, the
        // newer callback gets this result.
        if (manager.routeSearchCallback != null) {
            manager.routeSearchCallback.onRouteSearchSuccess(arrayList);
        }
    }

    @Override
    public void onSearchFailure(int errorCode, String errorMsg) {
        if (manager.routeSearchCallback != null) {
            manager.routeSearchCallback.onRouteSearchFailure(errorCode, errorMsg);
        }
    }
}
