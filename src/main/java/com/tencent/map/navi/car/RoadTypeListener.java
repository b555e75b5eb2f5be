/*
 * Stores the chosen road type on the manager and then requests a new route with the
 * road-type-update reason.
 */
package com.tencent.map.navi.car;

import com.tencent.map.navi.protocol.RoadTypeUpdateListener;

class RoadTypeListener implements RoadTypeUpdateListener {
    final TencentCarNaviManager manager;

    RoadTypeListener(TencentCarNaviManager manager) {
        this.manager = manager;
    }

    @Override
    public void onUpdateRoadType(int roadType) {
        // Stored first, so the value is already in place when the route change runs.
        manager.roadType = roadType;
        manager.changeNaviRoute(SearchReason.SEARCH_REASON_ROAD_TYPE_UPDATE);
    }
}
