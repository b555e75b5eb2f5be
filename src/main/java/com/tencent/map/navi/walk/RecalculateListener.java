/*
 * Receives the result of a walking reroute search and passes the new routes to each registered
 * navigation listener that is a walking listener. Listeners of other types are skipped, and
 * failures are not forwarded.
 */
package com.tencent.map.navi.walk;

import com.tencent.map.navi.TencentNaviListener;
import com.tencent.map.navi.TencentWalkNaviListener;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.search.RouteSearchListener;

import java.util.ArrayList;

class RecalculateListener implements RouteSearchListener {
    final TencentWalkNaviManager manager;
    RecalculateListener(TencentWalkNaviManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSearchSuccess(ArrayList<RouteData> arrayList, byte[] extra) {
        for (TencentNaviListener listener : manager.naviListeners) {
            if (listener instanceof TencentWalkNaviListener) {
                ((TencentWalkNaviListener)listener).onRecalculateRouteSuccess(arrayList);
            }
        }
    }

    @Override
    public void onSearchFailure(int errorCode, String errorMsg) {
    }
}
