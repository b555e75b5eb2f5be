/*
 * Delivers a route plan and its parameters to the walk API on the work thread. Tasks posted to one
 * Handler run in order, so the API made by CreateWalkApiTask already exists.
 */
package com.tencent.map.engine.greentravel.internal;

import com.tencent.map.navigation.guidance.param.GreenTravelSetRouteParam;
import com.tencent.pangu.mapbase.GreenTravelRoutePlan;

class SetRouteTask implements Runnable {

    final WalkNavigator walkNavigator;

    final GreenTravelRoutePlan routePlan;

    final GreenTravelSetRouteParam routeParam;

    SetRouteTask(WalkNavigator walkNavigator, GreenTravelRoutePlan routePlan, GreenTravelSetRouteParam routeParam) {
        this.walkNavigator = walkNavigator;
        this.routePlan = routePlan;
        this.routeParam = routeParam;
    }

    @Override
    public void run() {
        walkNavigator.walkNavigationApi.setRoute(routePlan, routeParam);
    }
}
