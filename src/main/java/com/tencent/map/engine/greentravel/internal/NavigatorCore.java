/*
 * Operations GreenTravelEngine drives on a navigator: route, match point and match service input,
 * an event callback, and release.
 */
package com.tencent.map.engine.greentravel.internal;

import com.tencent.map.navigation.guidance.param.GreenTravelSetRouteParam;
import com.tencent.pangu.mapbase.GreenTravelRoutePlan;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;

public interface NavigatorCore {

    void release();

    //设置对齐点给引擎
    void setMatchPoint(MatchLocationInfo matchPoint);

    void setMatchService(long serviceId);

    void setRoute(GreenTravelRoutePlan routePlan, GreenTravelSetRouteParam routeParam);

    void setListener(GreenTravelEngine.GreenTravelCallback callback);
}
