package com.tencent.map.navi;

import com.tencent.map.navi.data.RouteData;

import java.util.ArrayList;

/**
 * Walk navigation listener: hears of the routes of a successful reroute.
 */
public interface TencentWalkNaviListener extends TencentNaviListener {

    void onRecalculateRouteSuccess(ArrayList<RouteData> routes);
}
