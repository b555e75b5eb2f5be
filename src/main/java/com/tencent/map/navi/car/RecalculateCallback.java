/*
 * Receives reroute results from the search layer and converts the internal reason code to the
 * external one with SearchReason. It passes the outcome to every registered navigation callback.
 * Success and failure then also call the manager's finish handler, flagged true or false, while
 * start and in-fence success only notify callbacks.
 */
package com.tencent.map.navi.car;

import com.tencent.map.navi.TencentNaviCallback;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.search.RerouteResultListener;

import java.util.ArrayList;

class RecalculateCallback implements RerouteResultListener {
    final TencentCarNaviManager manager;

    RecalculateCallback(TencentCarNaviManager manager) {
        this.manager = manager;
    }

    @Override
    public void onRerouteSuccess(int reason, ArrayList<RouteData> routes, byte[] extras) {
        // A reason with no external code maps to -1 and is still reported.
        int externalReason = SearchReason.toExternalReason(reason);

        for (TencentNaviCallback callback : manager.naviCallbacks) {
            callback.onRecalculateRouteSuccess(externalReason, routes);
        }
        // Runs only after all callbacks have been told of the success.
        manager.onRecalculateRouteFinished(externalReason, true);
    }

    @Override
    public void onRerouteFailure(int reason, int errorCode, String message) {
        int externalReason = SearchReason.toExternalReason(reason);
        for (TencentNaviCallback callback : manager.naviCallbacks) {
            callback.onRecalculateRouteFailure(externalReason, errorCode, message);
        }
        manager.onRecalculateRouteFinished(externalReason, false);
    }

    @Override
    public void onRerouteStarted(int reason) {
        for (TencentNaviCallback callback : manager.naviCallbacks) {
            callback.onRecalculateRouteStarted(SearchReason.toExternalReason(reason));
        }
    }

    @Override
    public void onRerouteSuccessInFence(int reason, int errorCode, String message) {
        for (TencentNaviCallback callback : manager.naviCallbacks) {
            callback.onRecalculateRouteSuccessInFence(SearchReason.toExternalReason(reason));
        }
    }
}
