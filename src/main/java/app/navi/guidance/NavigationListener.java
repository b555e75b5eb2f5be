package app.navi.guidance;

import com.tencent.map.ama.data.route.g_2;
import com.tencent.map.ama.data.route.j_2;
import com.tencent.map.ama.data.route.k_2;
import com.tencent.map.engine.miscellaneous.b_2;
import com.tencent.map.engine.miscellaneous.d_2;
import com.tencent.map.engine.miscellaneous.f_2;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.ParallelRoadStatus;
import com.tencent.map.navigation.guidance.data.LaneInfo;

import java.util.ArrayList;

/**
 * Receives navigation output for display: lanes, cameras, exits, traffic events, road names, speed
 * and progress, on top of the state callbacks of NaviStateListener.
 */
public interface NavigationListener extends NaviStateListener {
    void onBinaryUpdate(byte[] data);

    void onHideEnlargedIntersection();

    void onHideExitIcon();

    void onHideGuidedLane();

    void onHideTrafficEvent();

    void onLaneInfoUpdate(LaneInfo laneInfo);

    void onNavAttachedUpdate(d_2 navAttachedUpdate);

    void onNavEnd();

    void onNavPointUpdate(f_2 navPointUpdate);

    void onNavStart();

    void onParallelRoadStatus(ParallelRoadStatus parallelRoadStatus);

    /**
     * wayPointIndex tells which via point was passed.
     */
    void onPassedWayPoint(int wayPointIndex);

    void onProgressUpdate(int progress, int total);

    void onRoadNamesUpdate(ArrayList<String> roadNames, String currentRoadName);

    void onRouteUpdate(j_2 routeUpdate);

    void onRoutesUpdate(ArrayList<g_2> routes);

    void onShowTrafficEvent(k_2 trafficEvent);

    void onSpeedUpdate(float speed);

    void onTrafficCamerasUpdate(ArrayList<b_2> cameras);

    void onUpdateNavigationData(NavigationData navigationData);
}
