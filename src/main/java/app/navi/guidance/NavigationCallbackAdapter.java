/*
 * Receives guidance engine callbacks and forwards each one to the GuidanceController, converting
 * arguments where the controller needs it. Most methods are one-line delegations, but the camera
 * events do more. onResetRouteCameraList replaces controller.routeCameras, onCameraEnlarge
 * converts the cameras in range and shows them, and onCameraHide maps engine indexes into
 * routeCameras and hides the shown cameras that isSameCamera matches. Boolean callbacks return the
 * controller's answer, except onDynamicEnlargedMapUpdate, which returns true without forwarding.
 */
package app.navi.guidance;

import com.tencent.map.navigation.guidance.data.CompanionRouteOffCourseInfo;
import com.tencent.map.navigation.guidance.data.ConfuseCrossInfo;
import com.tencent.map.navigation.guidance.data.ExitInfo;
import com.tencent.map.navigation.guidance.data.GuidanceUpdateInfo;
import com.tencent.map.navigation.guidance.data.HighwayInstructionInfo;
import com.tencent.map.navigation.guidance.data.LaneInfo;
import com.tencent.map.navigation.guidance.data.OffCourseInfo;
import com.tencent.map.navigation.guidance.data.PlayTtsInfo;
import com.tencent.map.navigation.guidance.data.RouteCameraInRange;
import com.tencent.map.navigation.guidance.data.RouteCameraRefreshInfo;
import com.tencent.map.navigation.guidance.data.ShowEnlargeMapInfo;
import com.tencent.map.navigation.guidance.data.SpeedLimitZoneInfo;
import com.tencent.map.navigation.guidance.data.SpeedLimitZoneUpdateInfo;
import com.tencent.map.navigation.guidance.data.TrafficJamInfo;
import com.tencent.map.navigation.guidance.data.UpdateDynamicEnlargedMapInfo;
import com.tencent.map.navigation.guidance.data.ViaArrivalInfo;
import com.tencent.navi.surport.logutil.TLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

class NavigationCallbackAdapter extends com.tencent.map.ama.navigation.data.a.a_2.a_3 {
    /**
     * Target of every forwarded callback; it also holds the routeCameras and shownCameras lists
     * that the camera handlers read and replace.
     */
    final GuidanceController controller;

    NavigationCallbackAdapter(GuidanceController controller) {
        this.controller = controller;
    }

    @Override
    protected void nativeDelete() {
        super.nativeDelete();
        TLog.d("[drive_engine]", 1, "engine native delete");
    }

    @Override
    protected void nativeNew() {
        super.nativeNew();
        TLog.d("[drive_engine]", 1, "engine native new");
    }

    @Override
    public void onArrivalDestination() {
        this.controller.handleArrival();
    }

    @Override
    public void onArrivalVia(ViaArrivalInfo viaArrivalInfo) {
        this.controller.handleViaArrival(viaArrivalInfo);
    }

    /**
     * A null conversion result means nothing is shown and no call reaches the controller.
     */
    @Override
    public void onCameraEnlarge(ArrayList<RouteCameraInRange> camerasInRange) {
        ArrayList cameras = this.controller.convertCameras(camerasInRange);
        if (cameras != null) {
            this.controller.showCameras(cameras);
        }
    }

    /**
     * Does nothing when no camera is shown or no index is given. Each index is looked up in
     * routeCameras as last built by onResetRouteCameraList, so it must be a valid position in that
     * list. Matching uses isSameCamera, and the HashSet keeps a shown camera matched by several
     * indexes from being listed twice. Example: shown [A, B], indexes [2, 5], and both
     * routeCameras[2] and routeCameras[5] match A, so hideCameras gets [A].
     */
    @Override
    public void onCameraHide(int[] cameraIndexes) {
        if ((this.controller.shownCameras.size() != 0) && (cameraIndexes.length != 0)) {
            HashSet camerasToHide = new HashSet();
            for (int index : cameraIndexes) {
                RouteCameraInRange hiddenCamera = (RouteCameraInRange) this.controller.routeCameras.get(index);
                for (RouteCameraInRange shownCamera : this.controller.shownCameras) {
                    if (this.controller.isSameCamera(shownCamera, hiddenCamera)) {
                        camerasToHide.add(shownCamera);
                    }
                }
            }
            this.controller.hideCameras(new ArrayList(camerasToHide));
        }
    }

    @Override
    public void onCompanionRouteOffCourse(CompanionRouteOffCourseInfo companionRouteOffCourseInfo) {
        // Only the current route id and the deleted route ids are passed on; the rest of the info
        // object is dropped.
        this.controller.handleCompanionOffCourse(companionRouteOffCourseInfo.currentRouteId, companionRouteOffCourseInfo.deletedRouteIds);
    }

    @Override
    public void onConfuseCrossShow(ArrayList<ConfuseCrossInfo> confuseCrossInfos) {
    }

    @Override
    public void onCurrentRoadNameUpdate(String roadName) {
        this.controller.updateRoadName(roadName);
    }

    @Override
    public boolean onDynamicEnlargedMapUpdate(UpdateDynamicEnlargedMapInfo updateDynamicEnlargedMapInfo) {
        return true;
    }

    @Override
    public boolean onEnlargeMapHide() {
        return this.controller.hideEnlargedMap();
    }

    @Override
    public boolean onEnlargeMapShow(ShowEnlargeMapInfo showEnlargeMapInfo) {
        return this.controller.showEnlargedMap(showEnlargeMapInfo);
    }

    @Override
    public void onExitInfoHide() {
        this.controller.hideExitInfo();
    }

    @Override
    public void onExitInfoShow(ExitInfo exitInfo) {
        this.controller.showExitInfo(exitInfo);
    }

    /**
     * Hiding is sent as a null instruction to the same method that shows one.
     */
    @Override
    public void onHighwayInstructionHide() {
        this.controller.updateHighwayInstruction(null);
    }

    /**
     * The list is reduced to one instruction. A null result leaves the shown instruction
     * unchanged, whereas onHighwayInstructionHide clears it.
     */
    @Override
    public void onHighwayInstructionUpdate(ArrayList<HighwayInstructionInfo> instructions) {
        HighwayInstructionInfo navPointUpdate = this.controller.convertHighwayInstructions(instructions);
        if (navPointUpdate != null) {
            this.controller.updateHighwayInstruction(navPointUpdate);
        }
    }

    @Override
    public void onLaneGuideHide() {
        this.controller.hideLaneGuide();
    }

    @Override
    public boolean onLaneGuideShow(LaneInfo laneInfo) {
        return this.controller.showLaneGuide(laneInfo);
    }

    @Override
    public void onOffCourse(OffCourseInfo offCourseInfo) {
        // The off-course details are dropped; the controller is only told that it happened.
        this.controller.handleOffCourse();
    }

    @Override
    public void onResetRouteCameraList(RouteCameraRefreshInfo routeCameraRefreshInfo) {
        // Replaces the whole list, so indexes from later onCameraHide calls refer to this new
        // list.
        this.controller.routeCameras = this.controller.buildRouteCameras(routeCameraRefreshInfo);
    }

    @Override
    public void onRoadSpeedLimitChanged(int speedLimit) {
        this.controller.updateSpeedLimit(speedLimit);
    }

    @Override
    public void onSegmentUpdate(GuidanceUpdateInfo guidanceUpdateInfo) {
        // The parsed map is dispatched together with the update's originPos.
        Map segmentData = this.controller.parseSegmentUpdate(guidanceUpdateInfo);
        this.controller.dispatchSegmentUpdate(segmentData, guidanceUpdateInfo.originPos);
    }

    @Override
    public void onSmartLocStatusUpdate(int status) {
        this.controller.updateSmartLocStatus(status);
    }

    @Override
    public void onSpeedZoneCameraShow(SpeedLimitZoneInfo speedLimitZoneInfo) {
        this.controller.showSpeedZoneCamera(speedLimitZoneInfo);
    }

    @Override
    public void onSpeedZoneUpdate(SpeedLimitZoneUpdateInfo speedLimitZoneUpdateInfo) {
        this.controller.updateSpeedZone(speedLimitZoneUpdateInfo);
    }

    @Override
    public boolean onTTSPlay(PlayTtsInfo playTtsInfo) {
        return this.controller.playTts(playTtsInfo);
    }

    @Override
    public void onTrafficEventHide() {
        this.controller.hideTrafficEvent();
    }

    @Override
    public boolean onTrafficEventUpdate(TrafficJamInfo trafficJamInfo) {
        return this.controller.updateTrafficEvent(trafficJamInfo);
    }
}
