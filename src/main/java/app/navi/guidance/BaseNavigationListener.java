/*
 * Gives every NavigationListener callback an empty body, so a subclass overrides only the events
 * it needs and ignores the rest. A class passed to GuidanceController.setListener gets both the
 * state events and the display updates, since that method treats any NavigationListener as its
 * display callback.
 */
package app.navi.guidance;

import com.tencent.map.ama.data.route.NaviRoute;
import com.tencent.map.ama.data.route.RouteItem;
import com.tencent.map.ama.navigation.data.a_2;
import com.tencent.map.engine.miscellaneous.NavAttachedPoint;
import com.tencent.map.navi.data.AttachedLocation;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.ParallelRoadStatus;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.map.navigation.guidance.data.HighwayInstructionInfo;
import com.tencent.map.navigation.guidance.data.LaneInfo;
import com.tencent.map.navigation.guidance.data.RouteCameraInRange;
import com.tencent.pangu.mapbase.common.MatchResult;

import java.util.ArrayList;

/**
 * A NavigationListener that ignores every call; a listener overrides the calls it takes.
 */
public class BaseNavigationListener implements NavigationListener {

    @Override
    public void onBinaryUpdate(byte[] data) {
    }

    @Override
    public void onHideEnlargedIntersection() {
    }

    @Override
    public void onHideExitIcon() {
    }

    @Override
    public void onHideGuidedLane() {
    }

    @Override
    public void onHideTrafficEvent() {
    }

    @Override
    public void onLaneInfoUpdate(LaneInfo laneInfo) {
    }

    @Override
    public void onNavAttachedUpdate(AttachedLocation navAttachedUpdate) {
    }

    @Override
    public void onNavEnd() {
    }

    @Override
    public void onNavPointUpdate(HighwayInstructionInfo navPointUpdate) {
    }

    @Override
    public void onNavStart() {
    }

    @Override
    public void onParallelRoadStatus(ParallelRoadStatus parallelRoadStatus) {
    }

    @Override
    public void onPassedWayPoint(int wayPointIndex) {
    }

    /**
     * GuidanceController passes the metres already driven (total minus remaining) and the route
     * total, e.g. 3800 and 5000 when 1200 of 5000 metres remain.
     */
    @Override
    public void onProgressUpdate(int progress, int total) {
    }

    @Override
    public void onRoadNamesUpdate(ArrayList<String> roadNames, String currentRoadName) {
    }

    @Override
    public void onRouteUpdate(NaviRoute routeUpdate) {
    }

    @Override
    public void onRoutesUpdate(ArrayList<RouteItem> routes) {
    }

    @Override
    public void onShowTrafficEvent(TrafficItem trafficEvent) {
    }

    /**
     * GuidanceController passes the fix's speed as given, not divided by 3.6 as the attached
     * point's velocity is.
     */
    @Override
    public void onSpeedUpdate(float speed) {
    }

    @Override
    public void onTrafficCamerasUpdate(ArrayList<RouteCameraInRange> cameras) {
    }

    @Override
    public void onUpdateNavigationData(NavigationData navigationData) {
    }

    @Override
    public void onArrivedDestination() {
    }

    @Override
    public void onNavAttachedPoint(NavAttachedPoint navAttachedPoint, MatchResult attachedPointStatus) {
    }

    /**
     * Returning false declines the event. GuidanceController's playTts and showEnlargedMap report
     * a prompt played or a crossing shown only when at least one listener returns true, so a
     * subclass that handles those events must return true.
     */
    @Override
    public boolean onNavigationDataEvent(a_2 navigationDataEvent) {
        return false;
    }

    @Override
    public void onOffRoute() {
    }
}
