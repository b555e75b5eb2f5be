/*
 * Tells the manager's listeners about a successful route recalculation: each registered listener
 * that is a TencentWalkNaviListener receives the new route list, and all others are skipped.
 */
package com.tencent.map.navi.ride;

import com.tencent.map.navi.TencentNaviListener;
import com.tencent.map.navi.TencentWalkNaviListener;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.search.RouteSearchListener;

import java.util.ArrayList;

class WalkRecalculateForwarder implements RouteSearchListener {
    final TencentRideNaviManager manager;

    WalkRecalculateForwarder(TencentRideNaviManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSearchSuccess(ArrayList<RouteData> routes, byte[] extra) {
        // Walks the manager's listener collection as it stands at call time; the extra bytes are
        // not passed on.
        for (TencentNaviListener naviListener : manager.naviListeners) {
            if (naviListener instanceof TencentWalkNaviListener) {
                ((TencentWalkNaviListener) naviListener).onRecalculateRouteSuccess(routes);
            }
        }
    }

    @Override
    public void onSearchFailure(int errorcode, String errorMsg) {
    }
}
