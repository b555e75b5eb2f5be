package com.tencent.map.navi.car;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import com.tencent.map.ama.data.route.BackupRoutePoint;
import com.tencent.map.ama.data.route.NaviRoute;
import com.tencent.map.ama.data.route.RouteItem;
import com.tencent.map.ama.navigation.data.a_2;
import com.tencent.map.engine.miscellaneous.NavAttachedPoint;
import com.tencent.map.navi.INaviView;
import com.tencent.map.navi.TencentNaviCallback;
import com.tencent.map.navi.TencentRouteSearchCallback;
import com.tencent.map.navi.TencentNaviManager;
import com.tencent.map.navi.data.AttachedLocation;
import com.tencent.map.navi.data.GpsLocation;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.data.NaviTts;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.map.navi.overlay.OverlayBase;
import com.tencent.map.navi.overlay.OverlayCallback;
import com.tencent.map.navi.overlay.ResourceOverlay;
import com.tencent.map.navi.route.process.RouteFilter;
import com.tencent.map.navigation.guidance.data.LaneInfo;
import com.tencent.map.navigation.guidance.data.RouteCameraInRange;
import com.tencent.map.search.car.CarRouteSearcher;
import com.tencent.map.search.data.RouteSearchResult;
import com.tencent.map.voice.TtsHelper;
import com.tencent.navi.surport.logutil.TLog;
import com.tencent.pangu.mapbase.common.GeoCoordinate;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;
import com.tencent.pangu.mapbase.common.MatchResult;
import com.tencent.pangu.mapbase.common.PosPoint;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import app.image.IntersectionEnlarger;
import app.image.LaneBitmapFactory;
import app.navi.gps.GpsWeakWatchdog;
import app.navi.guidance.BaseNavigationListener;
import app.navi.guidance.GuidanceController;
import carnav.CarGuidanceEngine;
import navi.sdk.internal.util.ResUtil;
import navisdk.internal.core.util.NaviUtil;

/**
 * Car navigation: plans routes between a start and an end through way points, and guides the car
 * along the chosen one, simulated or by the location fixes it is given. It feeds the navigation
 * views (guidance data, routes, the car's place) and tells its callbacks of the navigation's
 * course; a fix off the route, the reroute button or a road-type change plans a new route from
 * where the car is.
 */
public class TencentCarNaviManager {

    private static final String TAG = "[CarNaviManager]";

    static final int NAVI_STATE_IDLE = 0;
    static final int NAVI_STATE_NAVIGATING = 2;
    /** NaviHandler message: hand the views what is left of the routes; repeats every 8 s. */
    static final int MSG_UPDATE_NAVI_ROUTE = 1;

    private static final String[] TURN_ICONS = {
            "tnk_turn_straight.png", "tnk_turn_left.png", "tnk_turn_right.png", "tnk_turn_end.png"};

    private final Context mContext;
    private final CarRouteSearcher routeSearcher;
    private final GuidanceController guidance;
    final NaviHandler mHandler;
    final ArrayList<TencentNaviCallback> naviCallbacks = new ArrayList<>();
    private final ArrayList<INaviView> naviViews = new ArrayList<>();
    private final ArrayList<CarNaviView> carNaviViews = new ArrayList<>();
    TencentRouteSearchCallback routeSearchCallback;
    int naviState = NAVI_STATE_IDLE;
    /** The road type the user last chose (main or side road); a reroute follows it. */
    int roadType;

    private final RoutePoints routePoints = new RoutePoints();
    private CarRouteSearchOptions searchOptions;
    private CarRouteSet routeSet;
    private boolean simulating;
    private boolean rerouting;
    /** Way points of the search passed so far; the current route starts at wayPointOffset. */
    private int passedWayPoints;
    private int wayPointOffset;
    private LatLng carLocation;
    private GpsLocation lastLocation;
    private boolean internalTtsEnabled;
    /** Whether the views are shown the enlarged crossings of the route (made by enlarger). */
    private boolean enlargedIntersectionEnabled;
    private IntersectionEnlarger enlarger;
    /** Judges the GPS signal from the fixes, while navigating on them. */
    private GpsWeakWatchdog gpsWatchdog;
    /** Whether the SDK's default elements (turn icons, traffic-light icons) show. */
    private boolean isDefaultRes = true;
    /** The turn into the next road (CarGuidanceEngine.TURN_*), as guidance last told it. */
    private int turn;

    public TencentCarNaviManager(Context context) {
        mContext = context;
        routeSearcher = new CarRouteSearcher(context);
        mHandler = new NaviHandler(this, Looper.getMainLooper());
        guidance = new GuidanceController();
        guidance.setListener(new EngineListener());
    }

    public void setInternalTtsEnabled(boolean enabled) {
        internalTtsEnabled = enabled;
    }

    public void setEnlargedIntersectionEnabled(boolean enabled) {
        enlargedIntersectionEnabled = enabled;
        if (enabled && enlarger == null) {
            enlarger = new IntersectionEnlarger(mContext.getCacheDir().getPath(), mContext);
        }
    }

    /** The one callback of the navigation; a later call replaces it. */
    public void setNaviCallback(TencentNaviCallback callback) {
        naviCallbacks.clear();
        if (callback != null) {
            naviCallbacks.add(callback);
        }
    }

    public void addNaviView(INaviView naviView) {
        if (naviView != null && !naviViews.contains(naviView)) {
            naviViews.add(naviView);
        }
    }

    public void removeNaviView(INaviView naviView) {
        naviViews.remove(naviView);
        carNaviViews.remove(naviView);
    }

    /** The car navigation view also gets the routes themselves, the car's place and its buttons. */
    public void addNaviView(CarNaviView naviView) {
        addNaviView((INaviView) naviView);
        if (naviView == null || carNaviViews.contains(naviView)) {
            return;
        }
        carNaviViews.add(naviView);
        naviView.naviManager = this;
        naviView.rerouteClickListener = new RerouteListener(this);
        naviView.roadTypeUpdateListener = new RoadTypeListener(this);
        applyDefaultRes(naviView);
        if (naviState == NAVI_STATE_NAVIGATING) {
            naviView.updateRoutes(routeSet.getRoutes(), routeSet.getSelectedRouteId());
        }
    }

    /** true (the default) shows the SDK's default navigation elements, false hides them. */
    public void setIsDefaultRes(boolean isDefaultRes) {
        this.isDefaultRes = isDefaultRes;
        for (CarNaviView view : carNaviViews) {
            applyDefaultRes(view);
        }
    }

    private void applyDefaultRes(CarNaviView view) {
        for (OverlayCallback overlay : view.overlays) {
            if (overlay instanceof OverlayBase) {
                for (OverlayBase proxy : ((OverlayBase) overlay).getProxy()) {
                    if (proxy instanceof ResourceOverlay) {
                        ((ResourceOverlay) proxy).setIsDefaultRes(isDefaultRes);
                    }
                }
            }
        }
    }

    /**
     * Plans routes from from to to through wayPoints; the result goes to callback, and
     * startNavi/startSimulateNavi then take a route of it by its index.
     */
    public void searchRoute(NaviPoi from, NaviPoi to, ArrayList<NaviPoi> wayPoints, CarRouteSearchOptions options,
                            TencentRouteSearchCallback callback) throws Exception {
        routeSearchCallback = callback;
        routePoints.setFrom(from);
        routePoints.setTo(to);
        routePoints.setWayPoints(wayPoints);
        searchOptions = options;
        routeSearcher.search(from, to, wayPoints, options, new RouteSearchListener(this));
    }

    /** Navigates the index-th route of the last search by the location fixes (updateLocation). */
    public void startNavi(int index) {
        start(index, false);
    }

    /** Navigates the index-th route of the last search, the car moving along it by itself. */
    public void startSimulateNavi(int index) {
        start(index, true);
    }

    private void start(int index, boolean simulate) {
        RouteSearchResult result = routeSearcher.getResult();
        if (result == null || index < 0 || index >= result.routes.size()) {
            TLog.e(TAG, 1, "no route " + index + " to navigate");
            return;
        }
        routeSet = new CarRouteSet(result, result.routes.get(index).getRouteId());
        simulating = simulate;
        passedWayPoints = 0;
        carLocation = null;
        naviState = NAVI_STATE_NAVIGATING;
        stopGpsWatchdog();
        gpsWatchdog = simulate ? null : new GpsWeakWatchdog(new TencentNaviManager.NaviDataDispatcher(naviViews));
        for (TencentNaviCallback callback : naviCallbacks) {
            callback.onStartNavi();
        }
        guidance.setEnabled(true);
        guide();
    }

    /** Hands the route set to guidance (the selected route, the others as backups), and shows the routes. */
    private void guide() {
        wayPointOffset = passedWayPoints;
        guidance.setRoute(routeSet, simulating ? GuidanceController.PLAN_MODE_SIMULATE : GuidanceController.PLAN_MODE_NAVI);
        prefetchEnlargedIntersection(routeSet.getSelectedRoute());
        showRoutes();
        mHandler.removeMessages(MSG_UPDATE_NAVI_ROUTE);
        mHandler.sendEmptyMessage(MSG_UPDATE_NAVI_ROUTE);
    }

    /** Fetches the images of the first enlarged crossing of route, the one guided from now on. */
    private void prefetchEnlargedIntersection(RouteItem route) {
        if (enlargedIntersectionEnabled) {
            enlarger.prefetchSegment(route, 0);
        }
    }

    /** The way points of the search that the car has not passed yet. */
    private ArrayList<NaviPoi> wayPointsAhead() {
        ArrayList<NaviPoi> ahead = new ArrayList<>();
        List<NaviPoi> wayPoints = routePoints.getWayPoints();
        if (wayPoints != null) {
            ahead.addAll(wayPoints.subList(Math.min(passedWayPoints, wayPoints.size()), wayPoints.size()));
        }
        return ahead;
    }

    private void showRoutes() {
        String selectedId = routeSet.getSelectedRouteId();
        RouteFilter.computeRoutePoints(routeSet.getRoutes(), selectedId);
        RouteData mainRoute = NaviUtil.toRouteData(routeSet.getSelectedRoute());
        ArrayList<TrafficItem> trafficItems = new ArrayList<>();
        ArrayList<Integer> traffic = mainRoute.getTrafficIndexList();
        for (int i = 0; i + 2 < traffic.size(); i += 3) {
            TrafficItem item = new TrafficItem();
            item.setTraffic(traffic.get(i));
            item.setFromIndex(traffic.get(i + 1));
            item.setToIndex(traffic.get(i + 2));
            trafficItems.add(item);
        }
        ArrayList<RouteData> backups = new ArrayList<>();
        ArrayList<RouteItem> others = routeSet.getOtherRoutes();
        if (others != null) {
            for (RouteItem route : others) {
                backups.add(NaviUtil.toRouteData(route));
            }
        }
        for (INaviView view : naviViews) {
            view.onRouteDidChange(mainRoute, trafficItems);
            if (!backups.isEmpty()) {
                view.onAddBackupRoutes(backups);
            }
        }
        for (CarNaviView view : carNaviViews) {
            view.updateRoutes(routeSet.getRoutes(), selectedId);
        }
    }

    public void stopNavi() {
        guidance.setEnabled(false);
        mHandler.removeMessages(MSG_UPDATE_NAVI_ROUTE);
        stopGpsWatchdog();
        if (naviState == NAVI_STATE_NAVIGATING) {
            naviState = NAVI_STATE_IDLE;
            for (TencentNaviCallback callback : naviCallbacks) {
                callback.onStopNavi();
            }
        }
    }

    private void stopGpsWatchdog() {
        if (gpsWatchdog != null) {
            gpsWatchdog.stop();
            gpsWatchdog = null;
        }
    }

    /** A location fix; while navigating without simulation it moves the car on its route. */
    public void updateLocation(GpsLocation location, int status, String reason) {
        if (location == null) {
            return;
        }
        lastLocation = location;
        if (naviState == NAVI_STATE_NAVIGATING && !simulating) {
            gpsWatchdog.onGpsFix();
            guidance.updateLocation(new MatchLocationInfo(new PosPoint(new GeoCoordinate(location.getLatitude(),
                    location.getLongitude()), 0, location.getDirection(), location.getAccuracy(), PosPoint.SOURCE_GPS,
                    location.getTime(), location.getVelocity() * 3.6f)));
        }
    }

    /** The messages of NaviHandler, while navigating. */
    void handleNaviMessage(int what) {
        if (what != MSG_UPDATE_NAVI_ROUTE || routeSet == null || carLocation == null) {
            return;
        }
        RouteItem selected = routeSet.getSelectedRoute();
        ArrayList<BackupRoutePoint> backups = new ArrayList<>();
        ArrayList<RouteItem> others = routeSet.getOtherRoutes();
        if (others != null) {
            for (RouteItem route : others) {
                int[] remain = CarGuidanceEngine.remainOf(route, carLocation);
                backups.add(new BackupRoutePoint(route.getRouteId(), remain[1], remain[0], remain[2]));
            }
        }
        NaviRoute naviRoute = new NaviRoute(selected.getRouteId(), selected.remainTime, selected.remainDistance,
                selected.remainTrafficLightCount, backups);
        for (CarNaviView view : carNaviViews) {
            view.updateNaviRoute(naviRoute);
        }
    }

    /** Plans a new route from where the car is, for reason (SearchReason). */
    void changeNaviRoute(int reason) {
        if (naviState != NAVI_STATE_NAVIGATING || rerouting) {
            return;
        }
        rerouting = true;
        GpsLocation from = lastLocation;
        if (simulating || from == null) {
            from = new GpsLocation();
            LatLng at = carLocation != null ? carLocation : routeSet.getSelectedRoute().points.get(0);
            from.setLatitude(at.latitude);
            from.setLongitude(at.longitude);
        }
        routeSearcher.reroute(reason, roadType, from, routePoints.getTo(), wayPointsAhead(), searchOptions,
                new RecalculateCallback(this));
    }

    /** The end of a reroute (reason as the callbacks got it): a new route is navigated from here on. */
    void onRecalculateRouteFinished(int reason, boolean success) {
        rerouting = false;
        if (!success || naviState != NAVI_STATE_NAVIGATING) {
            return;
        }
        RouteSearchResult result = routeSearcher.getResult();
        routeSet = new CarRouteSet(result, result.routes.get(0).getRouteId());
        guide();
    }

    /** The user picked the backup route routeId on the map: it is followed from where the car is. */
    void followRoute(String routeId) {
        RouteItem route = routeSet == null ? null : routeSet.getRoute(routeId);
        if (route == null || routeId.equals(routeSet.getSelectedRouteId())) {
            return;
        }
        for (TencentNaviCallback callback : naviCallbacks) {
            callback.onFollowRouteClick(routeId, route.points);
        }
        if (naviState == NAVI_STATE_NAVIGATING) {
            guidance.switchRoute(routeId);
            prefetchEnlargedIntersection(route);
        }
    }

    /** The enlarged crossing at the end of the selected route's segment, once its images are here. */
    private void showEnlargedIntersection(int segment) {
        if (!enlargedIntersectionEnabled || routeSet == null) {
            return;
        }
        Bitmap bitmap = enlarger.createEnlargedBitmap(routeSet.getSelectedRoute(), segment, false);
        if (bitmap != null) {
            for (INaviView view : naviViews) {
                view.onShowEnlargedIntersection(bitmap);
            }
        }
    }

    private void broadcast(String text) {
        NaviTts tts = new NaviTts();
        tts.setText(text);
        for (TencentNaviCallback callback : naviCallbacks) {
            callback.onVoiceBroadcast(tts);
        }
        if (internalTtsEnabled) {
            TtsHelper.getInstance().readSpeechText(text, false, mContext);
        }
    }

    /** What guidance tells (on its worker thread), handled on the main thread. */
    private class EngineListener extends BaseNavigationListener {

        @Override
        public void onNavAttachedPoint(NavAttachedPoint point, MatchResult status) {
            mHandler.post(() -> {
                carLocation = point.attachedLocation;
                routeSet.getSelectedRoute().pointIndex = point.attachedIndex;
                for (CarNaviView view : carNaviViews) {
                    view.updateCarLocation(point.attachedLocation, point.roadDirection);
                }
            });
        }

        /** The turn ahead, the enlarged crossings, and the voice prompts. */
        @Override
        public boolean onNavigationDataEvent(a_2 event) {
            mHandler.post(() -> {
                if (event.type == a_2.TYPE_TURN) {
                    turn = event.value;
                } else if (event.type == a_2.TYPE_ENLARGED_MAP) {
                    showEnlargedIntersection(event.value);
                } else {
                    broadcast(event.text);
                }
            });
            return true;
        }

        @Override
        public void onHideEnlargedIntersection() {
            mHandler.post(() -> {
                for (INaviView view : naviViews) {
                    view.onHideEnlargedIntersection();
                }
            });
        }

        /** The lanes of the crossing ahead, drawn as a strip. */
        @Override
        public void onLaneInfoUpdate(LaneInfo laneInfo) {
            mHandler.post(() -> {
                LaneBitmapFactory.initResources(mContext, true);
                Bitmap lanes = LaneBitmapFactory.createLaneBitmap(mContext, laneInfo, true);
                if (lanes != null) {
                    for (INaviView view : naviViews) {
                        view.onShowGuidedLane(lanes);
                    }
                }
            });
        }

        @Override
        public void onHideGuidedLane() {
            mHandler.post(() -> {
                for (INaviView view : naviViews) {
                    view.onHideGuidedLane();
                }
            });
        }

        /** The road cameras near the car, shown on the map. */
        @Override
        public void onTrafficCamerasUpdate(ArrayList<RouteCameraInRange> cameras) {
            mHandler.post(() -> {
                for (CarNaviView view : carNaviViews) {
                    view.updateRouteCameras(cameras);
                }
            });
        }

        @Override
        public void onNavAttachedUpdate(AttachedLocation attachedLocation) {
            mHandler.post(() -> {
                for (TencentNaviCallback callback : naviCallbacks) {
                    callback.onUpdateAttachedLocation(attachedLocation);
                }
            });
        }

        @Override
        public void onUpdateNavigationData(NavigationData data) {
            mHandler.post(() -> {
                data.setTurnIcon(ResUtil.getBitmap(mContext, TURN_ICONS[turn], isDefaultRes));
                for (INaviView view : new ArrayList<>(naviViews)) {
                    view.onUpdateNavigationData(data);
                }
            });
        }

        @Override
        public void onRouteUpdate(NaviRoute naviRoute) {
            mHandler.post(() -> {
                RouteItem route = routeSet.getSelectedRoute();
                route.remainDistance = naviRoute.getRemainDistance();
                route.remainTime = naviRoute.getRemainTime();
                route.remainTrafficLightCount = naviRoute.getRemainTrafficLightCount();
            });
        }

        /** The route followed changed, or backup routes were left behind. */
        @Override
        public void onRoutesUpdate(ArrayList<RouteItem> routes) {
            mHandler.post(TencentCarNaviManager.this::showRoutes);
        }

        @Override
        public void onPassedWayPoint(int index) {
            mHandler.post(() -> {
                passedWayPoints = wayPointOffset + index + 1;
                for (TencentNaviCallback callback : naviCallbacks) {
                    callback.onPassedWayPoint(wayPointOffset + index);
                }
            });
        }

        @Override
        public void onOffRoute() {
            mHandler.post(() -> {
                for (TencentNaviCallback callback : naviCallbacks) {
                    callback.onOffRoute();
                }
                changeNaviRoute(SearchReason.SEARCH_REASON_OFF_ROUTE);
            });
        }

        @Override
        public void onArrivedDestination() {
            mHandler.post(() -> {
                broadcast("到达目的地，本次导航结束");
                for (TencentNaviCallback callback : naviCallbacks) {
                    callback.onArrivedDestination();
                }
                stopNavi();
            });
        }
    }
}
