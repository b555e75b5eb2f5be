package com.tencent.map.search;

import com.tencent.map.navi.data.RouteData;

import java.util.ArrayList;

/**
 * Outcome of a walk or ride route search or reroute: the routes and the service's raw answer, or
 * an error code and message.
 */
public interface RouteSearchListener {

    void onSearchSuccess(ArrayList<RouteData> routes, byte[] data);

    void onSearchFailure(int errorCode, String errorMsg);
}
