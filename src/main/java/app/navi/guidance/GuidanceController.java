/*
 * Turns the public navigation commands into tasks queued on one HandlerThread, and fans guidance
 * results out to two kinds of listener. Every NaviStateListener (the primary one plus keyed
 * extras) gets arrival, off-route, attached-point and data events. The primary listener, when it
 * is also a NavigationListener, additionally gets display updates such as progress, cameras, lanes
 * and road names. parseSegmentUpdate turns a GuidanceUpdateInfo into a keyed map and remembers it,
 * dispatchSegmentUpdate sends that map out, and refresh replays the remembered update. clearRoute
 * resets all per-route state.
 */
package app.navi.guidance;

import android.os.Handler;
import android.os.HandlerThread;

import com.tencent.map.ama.data.route.BackupRoutePoint;
import com.tencent.map.ama.data.route.NaviRoute;
import com.tencent.map.ama.data.route.RouteItem;
import com.tencent.map.ama.navigation.data.a.a_2;
import com.tencent.map.engine.miscellaneous.NavAttachedPoint;
import com.tencent.map.navi.car.CarRouteSet;
import com.tencent.map.navi.data.AttachedLocation;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.map.navigation.guidance.data.ExitInfo;
import com.tencent.map.navigation.guidance.data.GuidanceUpdateInfo;
import com.tencent.map.navigation.guidance.data.HighwayInstructionInfo;
import com.tencent.map.navigation.guidance.data.LaneInfo;
import com.tencent.map.navigation.guidance.data.PlayTtsInfo;
import com.tencent.map.navigation.guidance.data.RouteCameraInRange;
import com.tencent.map.navigation.guidance.data.RouteCameraRefreshInfo;
import com.tencent.map.navigation.guidance.data.ShowEnlargeMapInfo;
import com.tencent.map.navigation.guidance.data.SpeedLimitZoneInfo;
import com.tencent.map.navigation.guidance.data.SpeedLimitZoneUpdateInfo;
import com.tencent.map.navigation.guidance.data.TrafficJamInfo;
import com.tencent.map.navigation.guidance.data.ViaArrivalInfo;
import com.tencent.map.navigation.guidance.param.SetRouteParam;
import com.tencent.map.search.data.RouteSearchResult;
import com.tencent.navi.surport.logutil.TLog;
import com.tencent.pangu.mapbase.common.GeoCoordinate;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;
import com.tencent.pangu.mapbase.common.MatchResult;
import com.tencent.pangu.mapbase.common.PosPoint;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Owns car guidance: the route set being guided, the guidance engine and its callback adapter, the
 * listeners, and a worker thread on which every command runs as a task, in the order given.
 * Engine callbacks come on that thread and go to the listeners from it.
 */
public class GuidanceController implements NaviController {
    private static final String TAG = "[drive_engine]";
    /** setRoute's planMode: guide by the fixes given (updateLocation), or drive the route simulated. */
    public static final int PLAN_MODE_NAVI = a_2.PLAN_MODE_NAVI;
    public static final int PLAN_MODE_SIMULATE = a_2.PLAN_MODE_SIMULATE;

    a_2 engine;
    /**
     * post drops tasks when this is null rather than throwing.
     */
    Handler engineHandler;
    CarRouteSet routeSet;
    /**
     * Set only by setListener: the primary listener when it also implements NavigationListener,
     * else null. Every display update checks it first and is skipped when it is null.
     */
    NavigationListener mCallback;
    /** A route command is queued and not yet done. */
    volatile boolean busy;
    /** Navigation runs (a route is set and the controller not released). */
    boolean stateFlag;
    /**
     * The last update parseSegmentUpdate saw, which refresh replays; null before the first update
     * and after clearRoute.
     */
    GuidanceUpdateInfo lastGuidanceInfo;
    /**
     * Matched point index of that update; -1 means there is none yet.
     */
    int lastGuidanceIndex = -1;
    /**
     * Cameras now on display, deduplicated by pointIndex and type in showCameras.
     */
    final Collection<RouteCameraInRange> shownCameras = new ArrayList<>();
    List<RouteCameraInRange> routeCameras = new ArrayList<>();

    /**
     * The primary listener, which comes first in every fan-out; it may also be the
     * NavigationListener held in mCallback.
     */
    private NaviStateListener listener;
    /**
     * Keyed extra listeners in insertion order; a put on an existing key swaps the listener but
     * keeps its place.
     */
    private final Map<String, NaviStateListener> stateListeners = new LinkedHashMap<>();
    /**
     * Distinct road names in first-seen order, reset by clearRoute.
     */
    private final ArrayList<String> roadNames = new ArrayList<>();

    public GuidanceController() {
        // The thread is started before getLooper is called, because getLooper waits for a started
        // thread's looper. The handler and the engine are given the same looper.
        HandlerThread thread = new HandlerThread("guidance");
        thread.start();
        engineHandler = new Handler(thread.getLooper());
        engine = new a_2(thread.getLooper(), new NavigationCallbackAdapter(this));
    }

    private void post(Runnable task) {
        // Commands queue in call order and run one at a time on the worker. The field is read
        // once, so the null check and the post use the same reference.
        Handler handler = engineHandler;
        if (handler != null) {
            handler.post(task);
        }
    }

    @Override
    public void addStateListener(String key, NaviStateListener naviStateListener) {
        synchronized (stateListeners) {
            stateListeners.put(key, naviStateListener);
        }
    }

    /** A NavigationListener also gets the display updates; the latest guidance is re-sent to it. */
    @Override
    public void setListener(NaviStateListener naviStateListener) {
        listener = naviStateListener;
        // A listener that is not a NavigationListener, or null, clears the display callback, so
        // display updates stop.
        mCallback = naviStateListener instanceof NavigationListener ? (NavigationListener) naviStateListener : null;
        post(new RefreshTask(this));
    }

    @Override
    public void applyBytes(byte[] data) {
        post(new ApplyBytesTask(this, data));
    }

    @Override
    public void forceReflux() {
        post(new ForceRefluxTask(this));
    }

    @Override
    public void pauseNavi() {
        // busy is raised on the caller's thread before the task is queued. It reads true as soon
        // as the call returns; selectRoute, setMatchService and switchRoute do the same.
        busy = true;
        post(new StopFlagTask(this));
    }

    @Override
    public void release() {
        // stateFlag changes on the caller's thread before the queued task runs, here and in
        // setRoute.
        stateFlag = false;
        post(new ShutdownTask(this));
    }

    @Override
    public void selectRoute(String routeId) {
        busy = true;
        post(new SelectRouteTask(this, routeId));
    }

    @Override
    public void setEnabled(boolean enabled) {
        post(new SetEstrellaTask(this, enabled));
    }

    @Override
    public void setMatchService(long matchService) {
        busy = true;
        post(new SetMatchServiceTask(this, matchService));
    }

    @Override
    public void setMute(boolean mute) {
        post(new SetBooleanTask(this, mute));
    }

    @Override
    public void setRoute(CarRouteSet carRoute, int planMode) {
        stateFlag = true;
        post(new SetRouteTask(this, carRoute, planMode));
    }

    @Override
    public void setRouteResult(RouteSearchResult routeResult) {
        // routeResult.routes is read now, on the caller's thread, so a null routeResult throws
        // here rather than in the task.
        post(new ApplyRoutesTask(this, routeResult.routes, routeResult));
    }

    @Override
    public void setSearchResult(RouteSearchResult searchResult) {
        post(new RouteResultTask(this, searchResult));
    }

    @Override
    public void switchRoute(String routeId) {
        busy = true;
        post(new RouteSwitchTask(this, routeId));
    }

    @Override
    public void updateLocation(MatchLocationInfo matchLocationInfo) {
        post(new MatchLocationTask(this, matchLocationInfo));
    }

    private List<NaviStateListener> stateListeners() {
        // Builds a snapshot with the primary listener first, then the keyed ones in insertion
        // order. Copying under the lock lets dispatch loops run without holding it; a listener
        // added meanwhile is seen only by the next dispatch.
        List<NaviStateListener> all = new ArrayList<>();
        if (listener != null) {
            all.add(listener);
        }
        synchronized (stateListeners) {
            all.addAll(stateListeners.values());
        }
        return all;
    }

    // ---- worker-thread jobs of the tasks ----

    /** Hands each newer route answer once to the engine (routes of one answer share it). */
    void handleRouteResult(ArrayList routes, String requestId) {
        // Identity, not content, decides duplicates. For example, three routes where two hold the
        // same wp array call engine.m twice, but two distinct arrays with equal bytes both go
        // through.
        Map<byte[], Boolean> answers = new IdentityHashMap<>();
        for (Object route : routes) {
            byte[] wp = ((RouteItem) route).wp;
            // Routes with no wp, or calls made with no engine, are skipped; put returns null only
            // the first time an array is seen.
            if (wp != null && engine != null && answers.put(wp, Boolean.TRUE) == null) {
                engine.m(wp);
            }
        }
        // The log line is written even when nothing was applied.
        TLog.d(TAG, 1, "route result " + requestId + " applied");
    }

    void updateRouteSummaries(ArrayList routes) {
        // Redraws from routeSet, then replays the last guidance update.
        updateRouteDisplay();
        refresh();
    }

    /** source 0: a fix to put on the route. */
    void processLocation(MatchLocationInfo matchLocationInfo, int source) {
        // Fixes that arrive before a route set exists, or after clearRoute, are dropped.
        if (engine != null && routeSet != null) {
            engine.updateMatchLocation(matchLocationInfo);
        }
    }

    /** Sends the latest guidance again. */
    void refresh() {
        if (lastGuidanceInfo != null) {
            // Re-parsing also rewrites lastGuidanceInfo and lastGuidanceIndex, to the same values.
            dispatchSegmentUpdate(parseSegmentUpdate(lastGuidanceInfo), lastGuidanceInfo.originPos);
        }
    }

    void updateRouteDisplay() {
        if (mCallback != null && routeSet != null) {
            mCallback.onRoutesUpdate(routeSet.getRoutes());
        }
    }

    void clearRoute() {
        // Resets every per-route field, including the -1 index sentinel and the shown cameras, so
        // the next route starts with nothing to replay.
        routeSet = null;
        lastGuidanceInfo = null;
        lastGuidanceIndex = -1;
        shownCameras.clear();
        routeCameras = new ArrayList<>();
        roadNames.clear();
    }

    /** Without separated backup ids, the set's other routes are followed as backup routes. */
    SetRouteParam buildSetRouteParam(int planMode, RouteItem route, ArrayList<String> companionIds) {
        // Only a null companionIds falls back to the set's other routes; an empty list is passed
        // as is. routeSet must be non-null when companionIds is null.
        ArrayList<String> ids = companionIds != null ? companionIds : routeSet.getOtherRouteIds();
        return new SetRouteParam(planMode, route.getRouteId(), ids);
    }

    // ---- engine callbacks (through NavigationCallbackAdapter) ----

    void handleArrival() {
        // Every state listener hears the arrival, whether or not it is the display callback.
        for (NaviStateListener l : stateListeners()) {
            l.onArrivedDestination();
        }
    }

    void handleViaArrival(ViaArrivalInfo viaArrivalInfo) {
        // Only the display callback hears that a via point was passed.
        if (mCallback != null) {
            mCallback.onPassedWayPoint(viaArrivalInfo.viaIndex);
        }
    }

    ArrayList<RouteCameraInRange> convertCameras(ArrayList<RouteCameraInRange> camerasInRange) {
        // Returns null for a null or empty list, otherwise a copy.
        return camerasInRange == null || camerasInRange.isEmpty() ? null : new ArrayList<>(camerasInRange);
    }

    void showCameras(ArrayList<RouteCameraInRange> cameras) {
        // Each camera is compared with everything shown so far, including cameras added earlier in
        // this same loop, so duplicates within one batch also collapse to one.
        for (RouteCameraInRange camera : cameras) {
            boolean shown = false;
            for (RouteCameraInRange other : shownCameras) {
                shown |= isSameCamera(other, camera);
            }
            if (!shown) {
                shownCameras.add(camera);
            }
        }
        if (mCallback != null) {
            // The listener gets a copy, so later changes to shownCameras do not reach the list it
            // holds.
            mCallback.onTrafficCamerasUpdate(new ArrayList<>(shownCameras));
        }
    }

    void hideCameras(ArrayList<RouteCameraInRange> cameras) {
        // Removal goes by RouteCameraInRange.equals, not by the pointIndex and type match that
        // showCameras uses.
        shownCameras.removeAll(cameras);
        if (mCallback != null) {
            mCallback.onTrafficCamerasUpdate(new ArrayList<>(shownCameras));
        }
    }

    boolean isSameCamera(RouteCameraInRange a, RouteCameraInRange b) {
        // Two cameras at the same route point with the same type count as one.
        return a.pointIndex == b.pointIndex && a.type == b.type;
    }

    List<RouteCameraInRange> buildRouteCameras(RouteCameraRefreshInfo routeCameraRefreshInfo) {
        if (routeCameraRefreshInfo == null || routeCameraRefreshInfo.cameras == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(routeCameraRefreshInfo.cameras);
    }

    /** Backup routes the car has left are dropped from the route set. */
    void handleCompanionOffCourse(String currentRouteId, ArrayList<String> deletedRouteIds) {
        // Nothing changes without a route set or a list of ids.
        if (routeSet == null || deletedRouteIds == null) {
            return;
        }
        for (String routeId : deletedRouteIds) {
            routeSet.removeRoute(routeId);
        }
        // The ids also leave otherRouteIds when that list exists.
        if (routeSet.otherRouteIds != null) {
            routeSet.otherRouteIds.removeAll(deletedRouteIds);
        }
        updateRouteDisplay();
    }

    void updateRoadName(String roadName) {
        // A null name is not stored but is still reported as the current name; a repeated name
        // keeps its first position.
        if (roadName != null && !roadNames.contains(roadName)) {
            roadNames.add(roadName);
        }
        if (mCallback != null) {
            mCallback.onRoadNamesUpdate(new ArrayList<>(roadNames), roadName);
        }
    }

    boolean hideEnlargedMap() {
        // Returns whether a display callback was there to take the call; showLaneGuide and
        // updateTrafficEvent return the same way.
        if (mCallback == null) {
            return false;
        }
        mCallback.onHideEnlargedIntersection();
        return true;
    }

    /** The segment whose crossing to enlarge goes to the listeners as a data event; shown when one took it. */
    boolean showEnlargedMap(ShowEnlargeMapInfo showEnlargeMapInfo) {
        // The event carries the segment index and no text.
        com.tencent.map.ama.navigation.data.a_2 event = new com.tencent.map.ama.navigation.data.a_2(
                com.tencent.map.ama.navigation.data.a_2.TYPE_ENLARGED_MAP, showEnlargeMapInfo.segmentIndex, null);
        boolean shown = false;
        for (NaviStateListener l : stateListeners()) {
            // |= asks every listener even after one has returned true; the result is true when any
            // of them did.
            shown |= l.onNavigationDataEvent(event);
        }
        return shown;
    }

    void hideExitInfo() {
        if (mCallback != null) {
            mCallback.onHideExitIcon();
        }
    }

    /** The listeners show no exit information. */
    void showExitInfo(ExitInfo exitInfo) {
    }

    /** null hides the instruction. */
    void updateHighwayInstruction(HighwayInstructionInfo instruction) {
        if (mCallback != null) {
            mCallback.onNavPointUpdate(instruction);
        }
    }

    /** The nearest instruction, or null for none. */
    HighwayInstructionInfo convertHighwayInstructions(ArrayList<HighwayInstructionInfo> instructions) {
        // Takes the first element as the nearest. A null or empty list gives null, which
        // updateHighwayInstruction passes on to hide the instruction.
        return instructions == null || instructions.isEmpty() ? null : instructions.get(0);
    }

    void hideLaneGuide() {
        if (mCallback != null) {
            mCallback.onHideGuidedLane();
        }
    }

    boolean showLaneGuide(LaneInfo laneInfo) {
        if (mCallback == null) {
            return false;
        }
        mCallback.onLaneInfoUpdate(laneInfo);
        return true;
    }

    void handleOffCourse() {
        for (NaviStateListener l : stateListeners()) {
            l.onOffRoute();
        }
    }

    /** The listeners show no speed limit. */
    void updateSpeedLimit(int speedLimit) {
    }

    /**
     * The update as the listeners take it: the attached point, the turn into the next road, the
     * guidance data, the progress (passed and total metres) and the route with its backup routes'
     * remainders.
     */
    Map<String, Object> parseSegmentUpdate(GuidanceUpdateInfo info) {
        // Records the update for refresh before building the map, so this call has a side effect
        // as well as converting.
        lastGuidanceInfo = info;
        lastGuidanceIndex = info.matchedIndex;
        PosPoint pos = info.originPos;
        Map<String, Object> data = new HashMap<>();
        NavAttachedPoint point = new NavAttachedPoint();
        point.isValidAttach = true;
        // The raw fix becomes location; the matched point on the route becomes attachedLocation.
        point.location = new LatLng(pos.getGeoCoordinate().getLat(), pos.getGeoCoordinate().getLng());
        point.attachedLocation = info.matchedLocation;
        point.attachedIndex = info.matchedIndex;
        point.altitude = pos.getAlt();
        point.course = pos.getCourse();
        point.accuracy = pos.getPosAcc();
        point.source = pos.getSourceType();
        point.timeStamp = pos.getTimestamp();
        // velocity is the fix's speed divided by 3.6, e.g. 54 becomes 15. setCurrentSpeed and
        // onSpeedUpdate get the speed undivided.
        point.velocity = pos.getSpeed() / 3.6f;
        point.roadDirection = info.bearing;
        data.put("attachedPoint", point);
        NavigationData navigationData = new NavigationData();
        navigationData.setLeftDistance(info.remainDistance);
        navigationData.setLeftTime(info.remainTime);
        navigationData.setCurrentRoadName(info.currentRoadName);
        navigationData.setNextRoadName(info.nextRoadName);
        navigationData.setDistanceToNextRoad(info.distanceToNextRoad);
        navigationData.setCurrentSpeed(pos.getSpeed());
        data.put("navigationData", navigationData);
        data.put("turn", new com.tencent.map.ama.navigation.data.a_2(com.tencent.map.ama.navigation.data.a_2.TYPE_TURN, info.turn, null));
        // Holds passed metres, then total metres: a total of 5000 with 1200 remaining gives {3800,
        // 5000}.
        data.put("progress", new int[] {info.totalDistance - info.remainDistance, info.totalDistance});
        ArrayList<BackupRoutePoint> backups = new ArrayList<>();
        // Each companion route becomes a BackupRoutePoint with its own remaining time, distance
        // and lights.
        for (GuidanceUpdateInfo companion : info.companions) {
            backups.add(new BackupRoutePoint(companion.routeId, companion.remainTime, companion.remainDistance, companion.remainLights));
        }
        data.put("naviRoute", new NaviRoute(info.routeId, info.remainTime, info.remainDistance, info.remainLights, backups));
        return data;
    }

    void dispatchSegmentUpdate(Map data, PosPoint originPos) {
        NavAttachedPoint point = (NavAttachedPoint) data.get("attachedPoint");
        // The match position takes its latitude and longitude from the attached location and every
        // other field from the raw fix.
        PosPoint matchPos = new PosPoint(new GeoCoordinate(point.attachedLocation.latitude, point.attachedLocation.longitude),
                originPos.getAlt(), originPos.getCourse(), originPos.getPosAcc(), originPos.getSourceType(),
                originPos.getTimestamp(), originPos.getSpeed());
        MatchResult matchResult = new MatchResult(matchPos, point.attachedIndex);
        // Each state listener gets the attached point, then the turn event; the turn event's
        // return value is ignored.
        for (NaviStateListener l : stateListeners()) {
            l.onNavAttachedPoint(point, matchResult);
            l.onNavigationDataEvent((com.tencent.map.ama.navigation.data.a_2) data.get("turn"));
        }
        // Read once, so a setListener on another thread cannot change the reference between the
        // null check and the calls below.
        NavigationListener callback = mCallback;
        if (callback == null) {
            return;
        }
        // Display updates go out in a fixed order: attached location, navigation data, progress,
        // route, speed.
        callback.onNavAttachedUpdate(new AttachedLocation());
        callback.onUpdateNavigationData((NavigationData) data.get("navigationData"));
        int[] progress = (int[]) data.get("progress");
        callback.onProgressUpdate(progress[0], progress[1]);
        callback.onRouteUpdate((NaviRoute) data.get("naviRoute"));
        callback.onSpeedUpdate(originPos.getSpeed());
    }

    /** The listeners show no positioning state. */
    void updateSmartLocStatus(int status) {
    }

    /** The listeners show no speed-limit zones. */
    void showSpeedZoneCamera(SpeedLimitZoneInfo speedLimitZoneInfo) {
    }

    /** The listeners show no speed-limit zones. */
    void updateSpeedZone(SpeedLimitZoneUpdateInfo speedLimitZoneUpdateInfo) {
    }

    /** The prompt goes to the listeners as a data event; played when one of them took it. */
    boolean playTts(PlayTtsInfo playTtsInfo) {
        // The event carries the prompt's text with index 0.
        com.tencent.map.ama.navigation.data.a_2 event = new com.tencent.map.ama.navigation.data.a_2(
                com.tencent.map.ama.navigation.data.a_2.TYPE_TTS, 0, playTtsInfo.text);
        boolean played = false;
        for (NaviStateListener l : stateListeners()) {
            played |= l.onNavigationDataEvent(event);
        }
        return played;
    }

    void hideTrafficEvent() {
        if (mCallback != null) {
            mCallback.onHideTrafficEvent();
        }
    }

    boolean updateTrafficEvent(TrafficJamInfo trafficJamInfo) {
        // Returns false with no display callback, before any item is built.
        if (mCallback == null) {
            return false;
        }
        TrafficItem item = new TrafficItem();
        item.setTraffic(trafficJamInfo.traffic);
        item.setFromIndex(trafficJamInfo.fromIndex);
        item.setToIndex(trafficJamInfo.toIndex);
        mCallback.onShowTrafficEvent(item);
        return true;
    }
}
