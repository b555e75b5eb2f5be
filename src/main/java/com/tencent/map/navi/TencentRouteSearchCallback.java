package com.tencent.map.navi;

import com.tencent.map.navi.data.RouteData;

import java.util.ArrayList;

/**
 * Result of a route search of the car, walk or ride manager.
 */
public interface TencentRouteSearchCallback {

    void onRouteSearchFailure(int errorCode, String errorMessage);

    void onRouteSearchSuccess(ArrayList<RouteData> routes);
}
