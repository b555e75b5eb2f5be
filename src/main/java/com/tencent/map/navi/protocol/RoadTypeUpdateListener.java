package com.tencent.map.navi.protocol;

/**
 * Told when the user switches the road type (main road / side road, ...) in the settings panel.
 */
public interface RoadTypeUpdateListener {

    void onUpdateRoadType(int roadType);
}
