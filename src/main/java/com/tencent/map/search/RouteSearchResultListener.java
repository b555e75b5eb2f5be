package com.tencent.map.search;

import com.tencent.map.navi.data.RouteData;

import java.util.ArrayList;

/**
 * Result of a route search, on the main thread: the routes as the app sees them and the route
 * service's answer they were read from.
 */
public interface RouteSearchResultListener {

    void onSearchSuccess(ArrayList<RouteData> routes, byte[] extras);

    void onSearchFailure(int errorCode, String message);
}
