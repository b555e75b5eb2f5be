package com.tencent.map.search;

import com.tencent.map.navi.data.RouteData;

import java.util.ArrayList;

/**
 * Course of a reroute during navigation, on the main thread. reason is the search reason that
 * started it (car.SearchReason).
 */
public interface RerouteResultListener {

    void onRerouteStarted(int reason);

    void onRerouteSuccess(int reason, ArrayList<RouteData> routes, byte[] extras);

    void onRerouteFailure(int reason, int errorCode, String message);

    /** The car is still inside the fence of its route, so the old route stays. */
    void onRerouteSuccessInFence(int reason, int errorCode, String message);
}
