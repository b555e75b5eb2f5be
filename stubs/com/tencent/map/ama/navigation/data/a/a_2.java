package com.tencent.map.ama.navigation.data.a;

import android.os.Looper;

import com.qq.taf.jce.JceInputStream;
import com.tencent.map.ama.data.route.RouteItem;
import com.tencent.map.ama.protocol.common.Point;
import com.tencent.map.ama.protocol.routesearch.CarRoute;
import com.tencent.map.ama.protocol.routesearch.CarRouteRsp;
import com.tencent.map.navi.data.TrafficLight;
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
import com.tencent.map.navigation.guidance.param.SetRouteParam;
import com.tencent.map.search.car.CarRouteSearcher;
import com.tencent.pangu.mapbase.RoutePlanVisitor;
import com.tencent.pangu.mapbase.common.GeoCoordinate;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;
import com.tencent.pangu.mapbase.common.PosPoint;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import carnav.CarGuidanceEngine;
import carnav.RouteGeometry;

/*
 * Stand-in for the car guidance engine (closed native engine). It takes the route service's
 * answer (a CarRouteRsp, through RoutePlanVisitor) with the id of the route to guide along and the
 * ids of backup routes to follow, and guides along the route with the guidance stand-in
 * carnav.CarGuidanceEngine on the looper it is given: by the matched fixes, or, for plan mode
 * PLAN_MODE_SIMULATE, moving the car along the route itself. Each position goes to its callback
 * (a_3) with what is left of the route and of each backup route still within 50 m of the car;
 * way points passed, leaving the route, backup routes left behind, arrival, the road names and
 * the voice prompts go to it too. Near each turn it shows the crossing's lanes (a left-turn, a
 * straight and a right-turn lane, the one of the turn recommended) and, where the route's segment
 * ending there has an enlarged image, the enlarged map of that segment, and hides them once the
 * turn is passed; a red-light camera stands at each traffic light of the route, shown when near
 * and hidden when passed.
 */
public class a_2 {
    /** SetRouteParam.planMode: follow the fixes given, or drive along the route by itself. */
    public static final int PLAN_MODE_NAVI = 0;
    public static final int PLAN_MODE_SIMULATE = 1;
    static final double OFF_COURSE_METRES = 50.0d;
    /** RouteCameraInRange.type of the camera at a traffic light. */
    public static final int CAMERA_TYPE_RED_LIGHT = 1;

    /**
     * Stand-in for the engine's native callback base: the engine calls these on the thread that
     * hands it the fix. nativeNew and nativeDelete mark the native peer's life (none here).
     */
    public abstract static class a_3 {
        protected void nativeNew() {
        }

        protected void nativeDelete() {
        }

        public abstract void onArrivalDestination();

        public abstract void onArrivalVia(ViaArrivalInfo viaArrivalInfo);

        public abstract void onCameraEnlarge(ArrayList<RouteCameraInRange> camerasInRange);

        public abstract void onCameraHide(int[] cameraIndexes);

        public abstract void onCompanionRouteOffCourse(CompanionRouteOffCourseInfo info);

        public abstract void onConfuseCrossShow(ArrayList<ConfuseCrossInfo> confuseCrossInfos);

        public abstract void onCurrentRoadNameUpdate(String roadName);

        public abstract boolean onDynamicEnlargedMapUpdate(UpdateDynamicEnlargedMapInfo info);

        public abstract boolean onEnlargeMapHide();

        public abstract boolean onEnlargeMapShow(ShowEnlargeMapInfo showEnlargeMapInfo);

        public abstract void onExitInfoHide();

        public abstract void onExitInfoShow(ExitInfo exitInfo);

        public abstract void onHighwayInstructionHide();

        public abstract void onHighwayInstructionUpdate(ArrayList<HighwayInstructionInfo> instructions);

        public abstract void onLaneGuideHide();

        public abstract boolean onLaneGuideShow(LaneInfo laneInfo);

        public abstract void onOffCourse(OffCourseInfo offCourseInfo);

        public abstract void onResetRouteCameraList(RouteCameraRefreshInfo routeCameraRefreshInfo);

        public abstract void onRoadSpeedLimitChanged(int speedLimit);

        public abstract void onSegmentUpdate(GuidanceUpdateInfo guidanceUpdateInfo);

        public abstract void onSmartLocStatusUpdate(int status);

        public abstract void onSpeedZoneCameraShow(SpeedLimitZoneInfo speedLimitZoneInfo);

        public abstract void onSpeedZoneUpdate(SpeedLimitZoneUpdateInfo speedLimitZoneUpdateInfo);

        public abstract boolean onTTSPlay(PlayTtsInfo playTtsInfo);

        public abstract void onTrafficEventHide();

        public abstract boolean onTrafficEventUpdate(TrafficJamInfo trafficJamInfo);
    }

    private a_3 callback;
    private final CarGuidanceEngine core;
    private RouteItem main;
    private ArrayList<LatLng> mainPasses = new ArrayList<>();
    private final ArrayList<RouteItem> companions = new ArrayList<>();
    private int planMode;
    private boolean enabled = true;
    private boolean navigating;
    private boolean muted;
    private long matchServiceId;
    private PosPoint lastFix;
    private LatLng carLocation;
    private String roadName;
    /** The cameras of the main route, in the order of its traffic lights. */
    private ArrayList<RouteCameraInRange> cameras = new ArrayList<>();
    /** The segment whose enlarged map is shown, -1 for none. */
    private int enlargedSegment = -1;

    public a_2(Looper looper, a_3 callback) {
        this.callback = callback;
        core = new CarGuidanceEngine(looper, new CoreListener());
        callback.nativeNew();
    }

    /** Guides along the answer's route of param.routeId, following the backup routes named. */
    public void setRoute(RoutePlanVisitor visitor, SetRouteParam param) {
        core.stop();
        main = null;
        companions.clear();
        for (CarRoute route : decode(visitor.getRouteRsp())) {
            if (route.routeid.equals(param.routeId)) {
                main = toRouteItem(route);
                mainPasses = new ArrayList<>();
                for (Point pass : route.passes) {
                    mainPasses.add(toLatLng(pass));
                }
            } else if (param.companionRouteIds != null && param.companionRouteIds.contains(route.routeid)) {
                companions.add(toRouteItem(route));
            }
        }
        if (main == null) {
            return;
        }
        planMode = param.planMode;
        enabled = true;
        carLocation = null;
        roadName = null;
        core.setRoute(main, mainPasses, null);
        resetCameras();
        startCore();
    }

    private void startCore() {
        if (planMode == PLAN_MODE_SIMULATE) {
            core.startSimulation();
        } else {
            core.start();
        }
    }

    /** Takes a newer answer for the routes set (a refresh): each backup route of it is replaced. */
    public void m(byte[] routeRsp) {
        for (CarRoute route : decode(routeRsp)) {
            for (int i = 0; i < companions.size(); i++) {
                if (companions.get(i).routeId.equals(route.routeid)) {
                    companions.set(i, toRouteItem(route));
                }
            }
        }
    }

    /** Guides along the backup route of that id from where the car is; the old route becomes a backup. */
    public void ac(String routeId) {
        for (RouteItem companion : companions) {
            if (companion.routeId.equals(routeId)) {
                companions.remove(companion);
                companions.add(main);
                main = companion;
                core.setRoute(main, mainPasses, carLocation);
                resetCameras();
                if (enabled) {
                    startCore();
                }
                return;
            }
        }
    }

    /** Stops following the backup routes. */
    public void df() {
        companions.clear();
    }

    /** Releases the engine: no more callbacks. */
    public void dg() {
        core.stop();
        if (callback != null) {
            callback.nativeDelete();
        }
        callback = null;
        main = null;
        companions.clear();
    }

    /** 1 lets guidance run, 0 stops it until a route is set again. */
    public void setEstrella(int value) {
        enabled = value != 0;
        if (!enabled) {
            core.stop();
        }
    }

    /** Whether navigation runs, and whether voice prompts are held back. */
    public void a(Boolean navigating, Boolean muted) {
        this.navigating = navigating;
        this.muted = muted;
    }

    /** The location-matching service the fixes come from (the stand-in matches them itself). */
    public void setMatchService(long matchServiceId) {
        this.matchServiceId = matchServiceId;
    }

    /** Uploads the trip's trace at once (the stand-in keeps none to upload). */
    public void forceReflux() {
    }

    /** Puts the fix onto the route and reports the progress. */
    public void updateMatchLocation(MatchLocationInfo matchLocationInfo) {
        if (callback == null || main == null || !enabled) {
            return;
        }
        lastFix = matchLocationInfo.getOriginPos();
        core.updateLocation(new LatLng(lastFix.getGeoCoordinate().getLat(), lastFix.getGeoCoordinate().getLng()),
                lastFix.getSpeed() / 3.6f);
    }

    /** A camera at the route point nearest to each traffic light of the main route. */
    private void resetCameras() {
        cameras = new ArrayList<>();
        for (TrafficLight light : main.trafficLights) {
            LatLng at = new LatLng(light.getLatitude(), light.getLongitude());
            int nearest = 0;
            for (int i = 1; i < main.points.size(); i++) {
                if (RouteGeometry.distance(main.points.get(i), at) < RouteGeometry.distance(main.points.get(nearest), at)) {
                    nearest = i;
                }
            }
            RouteCameraInRange camera = new RouteCameraInRange();
            camera.pointIndex = nearest;
            camera.type = CAMERA_TYPE_RED_LIGHT;
            cameras.add(camera);
        }
        RouteCameraRefreshInfo refreshInfo = new RouteCameraRefreshInfo();
        refreshInfo.cameras.addAll(cameras);
        callback.onResetRouteCameraList(refreshInfo);
    }

    /** The lanes at a crossing, arrows and flags by lane: '1' marks the lane of the turn. */
    private static LaneInfo lanes(int turn) {
        LaneInfo lanes = new LaneInfo();
        lanes.arrow = "" + CarGuidanceEngine.TURN_LEFT + CarGuidanceEngine.TURN_STRAIGHT + CarGuidanceEngine.TURN_RIGHT;
        lanes.flag = turn == CarGuidanceEngine.TURN_LEFT ? "100" : turn == CarGuidanceEngine.TURN_RIGHT ? "001" : "010";
        lanes.property = "000";
        return lanes;
    }

    private static ArrayList<CarRoute> decode(byte[] routeRsp) {
        CarRouteRsp rsp = new CarRouteRsp();
        rsp.readFrom(new JceInputStream(routeRsp));
        return rsp.routes;
    }

    private static LatLng toLatLng(Point point) {
        return new LatLng(point.latitude / 1e6, point.longitude / 1e6);
    }

    private static RouteItem toRouteItem(CarRoute route) {
        RouteItem item = new RouteItem();
        item.routeId = route.routeid;
        item.distance = route.distance;
        item.time = route.time;
        item.points = new ArrayList<>();
        for (Point point : route.points) {
            item.points.add(toLatLng(point));
        }
        item.trafficLights = new ArrayList<>();
        for (Point light : route.lights) {
            item.trafficLights.add(new TrafficLight(light.latitude / 1e6, light.longitude / 1e6));
        }
        item.segments = CarRouteSearcher.toSegments(route.segments);
        return item;
    }

    /** What the guidance stand-in tells, turned into this engine's callbacks. */
    private class CoreListener implements CarGuidanceEngine.Callback {

        @Override
        public void onGuidanceUpdate(CarGuidanceEngine.GuidanceInfo info) {
            if (callback == null) {
                return;
            }
            carLocation = info.location;
            GuidanceUpdateInfo update = new GuidanceUpdateInfo();
            update.originPos = core.isSimulating() || lastFix == null
                    ? new PosPoint(new GeoCoordinate(info.location.latitude, info.location.longitude), 0, info.bearing,
                    0, PosPoint.SOURCE_SIMULATED, System.currentTimeMillis(), info.speed * 3.6f)
                    : lastFix;
            update.routeId = main.routeId;
            update.matchedIndex = info.pointIndex;
            update.matchedLocation = info.location;
            update.bearing = info.bearing;
            update.totalDistance = main.distance;
            update.remainDistance = info.leftDistance;
            update.remainTime = info.leftTime;
            update.remainLights = info.leftTrafficLights;
            update.currentRoadName = info.currentRoadName;
            update.nextRoadName = info.nextRoadName;
            update.distanceToNextRoad = info.distanceToNextRoad;
            update.turn = info.turn;
            ArrayList<String> left = new ArrayList<>();
            for (Iterator<RouteItem> it = companions.iterator(); it.hasNext(); ) {
                RouteItem companion = it.next();
                if (new RouteGeometry(companion.points).locate(info.location, 0).off > OFF_COURSE_METRES) {
                    left.add(companion.routeId);
                    it.remove();
                    continue;
                }
                int[] remain = CarGuidanceEngine.remainOf(companion, info.location);
                GuidanceUpdateInfo companionUpdate = new GuidanceUpdateInfo();
                companionUpdate.routeId = companion.routeId;
                companionUpdate.totalDistance = companion.distance;
                companionUpdate.remainDistance = remain[0];
                companionUpdate.remainTime = remain[1];
                companionUpdate.remainLights = remain[2];
                update.companions.add(companionUpdate);
            }
            if (!left.isEmpty()) {
                callback.onCompanionRouteOffCourse(new CompanionRouteOffCourseInfo(main.routeId, left));
            }
            if (info.currentRoadName != null && !info.currentRoadName.equals(roadName)) {
                roadName = info.currentRoadName;
                callback.onCurrentRoadNameUpdate(roadName);
            }
            callback.onSegmentUpdate(update);
        }

        @Override
        public void onPassedWayPoint(int index) {
            if (callback != null) {
                callback.onArrivalVia(new ViaArrivalInfo(index));
            }
        }

        @Override
        public void onOffRoute(LatLng location) {
            if (callback != null) {
                callback.onOffCourse(new OffCourseInfo(location.latitude, location.longitude));
            }
        }

        @Override
        public void onArrived() {
            if (callback != null) {
                callback.onArrivalDestination();
            }
        }

        @Override
        public void onTts(String text) {
            if (callback != null && !muted) {
                callback.onTTSPlay(new PlayTtsInfo(text));
            }
        }

        @Override
        public void onTurnAhead(int road, int turn) {
            if (callback == null) {
                return;
            }
            callback.onLaneGuideShow(lanes(turn));
            if (road < main.segments.size() && main.segments.get(road).intersectionInfo != null) {
                enlargedSegment = road;
                ShowEnlargeMapInfo info = new ShowEnlargeMapInfo();
                info.segmentIndex = road;
                callback.onEnlargeMapShow(info);
            }
        }

        @Override
        public void onTurnPassed(int road) {
            if (callback == null) {
                return;
            }
            callback.onLaneGuideHide();
            if (enlargedSegment == road) {
                enlargedSegment = -1;
                callback.onEnlargeMapHide();
            }
        }

        @Override
        public void onLightAhead(int index) {
            if (callback != null) {
                callback.onCameraEnlarge(new ArrayList<>(Collections.singletonList(cameras.get(index))));
            }
        }

        @Override
        public void onLightPassed(int index) {
            if (callback != null) {
                callback.onCameraHide(new int[]{index});
            }
        }
    }
}
