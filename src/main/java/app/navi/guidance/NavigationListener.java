/*
 * Extends NaviStateListener with the wider set of navigation events a client receives. These cover
 * start and end, progress against a total, speed, road names with the current one, and route and
 * route-list updates. They also cover lanes, enlarged intersections, exit icons, traffic events
 * and cameras, highway instruction points, parallel-road status, passed way points by index,
 * attached-location and navigation-data updates, and raw binary updates.
 */
package app.navi.guidance;

import com.tencent.map.ama.data.route.NaviRoute;
import com.tencent.map.ama.data.route.RouteItem;
import com.tencent.map.navi.data.AttachedLocation;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.ParallelRoadStatus;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.map.navigation.guidance.data.HighwayInstructionInfo;
import com.tencent.map.navigation.guidance.data.LaneInfo;
import com.tencent.map.navigation.guidance.data.RouteCameraInRange;

import java.util.ArrayList;

public interface NavigationListener extends NaviStateListener {
    void onBinaryUpdate(byte[] data);

    void onHideEnlargedIntersection();

    void onHideExitIcon();

    void onHideGuidedLane();

    void onHideTrafficEvent();

    void onLaneInfoUpdate(LaneInfo laneInfo);

    void onNavAttachedUpdate(AttachedLocation navAttachedUpdate);

    void onNavEnd();

    void onNavPointUpdate(HighwayInstructionInfo navPointUpdate);

    void onNavStart();

    void onParallelRoadStatus(ParallelRoadStatus parallelRoadStatus);

    void onPassedWayPoint(int wayPointIndex);

    void onProgressUpdate(int progress, int total);

    void onRoadNamesUpdate(ArrayList<String> roadNames, String currentRoadName);

    void onRouteUpdate(NaviRoute routeUpdate);

    void onRoutesUpdate(ArrayList<RouteItem> routes);

    void onShowTrafficEvent(TrafficItem trafficEvent);

    void onSpeedUpdate(float speed);

    void onTrafficCamerasUpdate(ArrayList<RouteCameraInRange> cameras);

    void onUpdateNavigationData(NavigationData navigationData);
}
