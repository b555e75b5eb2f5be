package com.tencent.map.navi;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.tencent.map.ama.data.route.RouteHolder;
import com.tencent.map.ama.data.route.RouteItem;
import com.tencent.map.ama.data.route.RoutePlan;
import com.tencent.map.engine.miscellaneous.NavAttachedPoint;
import com.tencent.map.engine.miscellaneous.NaviUpdateInfo;
import com.tencent.map.navi.data.GpsLocation;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.navi.surport.logutil.TLog;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;
import com.tencent.pangu.mapbase.common.PosPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.navi.gps.GpsWeakWatchdog;
import navisdk.internal.core.engine.guidance.adapter.GuidanceCallback;
import navisdk.internal.core.engine.guidance.adapter.GuidanceEngineAdapter;
import navisdk.internal.core.location.NaviLocationListener;
import navisdk.internal.core.location.NaviLocationManager;
import navisdk.internal.core.util.NaviUtil;
import sdk.nav.internal.service.SearchRouteData;

/**
 * Base of the walk and ride navigation managers. It keeps the searched routes (routeList, filled by
 * the subclass), the listeners and the views, and runs a navigation: the subclass's guidance engine
 * (initEngine) follows the chosen route; fixes (live ones from updateLocation, or simulated ones
 * along the route) reach it through onMatchLocation; its updates come back through
 * onUpdateNavData, and leaving the route through onOffRoute.
 */
public abstract class TencentNaviManager implements GuidanceCallback {

    /** naviStatus values. */
    protected static final int STATUS_IDLE = 0;
    protected static final int STATUS_NAVIGATING = 1;
    protected static final int STATUS_SIMULATING = 2;
    protected static final int STATUS_ARRIVED = 3;

    /** getRerouteFlag values: why a reroute is asked for. */
    protected static final int REROUTE_NONE = 0;
    protected static final int REROUTE_OFF_ROUTE = 1;

    private static final String TAG = "[navisdk_base]";
    private static final float WALK_SPEED = 1.2f;
    private static final float RIDE_SPEED = 4f;

    protected Context mContext;
    /** 2 walk, 3 ride. */
    protected int naviType;
    protected int naviStatus = STATUS_IDLE;

    public final List<TencentNaviListener> naviListeners = new CopyOnWriteArrayList<>();
    protected final NaviDataDispatcher navDataDispatcher = new NaviDataDispatcher();

    /** The searched routes: RouteHolder (ride) or RoutePlan (walk) elements. */
    protected ArrayList<?> routeList;
    protected int routeIndex;
    /** The route the navigation started on, and the one followed now (a reroute replaces it). */
    protected RouteItem originalRoute;
    protected RouteItem currentRoute;

    protected NaviLocationManager mLocationManager = new NaviLocationManager();
    protected PosPoint latestLocation;

    /** The guidance engine, made by initEngine: the ride manager's, or the walk manager's. */
    protected GuidanceEngineAdapter engineAdapter;
    protected sdk.nav.internal.engine.guidance.impl.GuidanceEngine naviEngine;

    /** Scale of the turn icons. */
    protected float iconScale = 1f;

    private int naviFlag;
    private int rerouteFlag = REROUTE_NONE;
    private boolean internalTtsEnabled;
    private TextToSpeech tts;
    /** Judges the GPS signal from the live fixes, while navigating on them. */
    private GpsWeakWatchdog gpsWatchdog;

    private final NaviLocationListener locationListener = location -> {
        latestLocation = location;
        onMatchLocation(new MatchLocationInfo(location));
    };

    public TencentNaviManager(Context context) {
        mContext = context;
    }

    /** Makes the guidance engine (engineAdapter or naviEngine) and sets this as its callback. */
    protected abstract void initEngine();

    /** Whether this is a walk or ride navigation: such a navigation ends its fixes on arrival. */
    protected boolean isNonCarNavi() {
        return false;
    }

    private GuidanceEngineAdapter guidance() {
        return naviEngine != null ? naviEngine : engineAdapter;
    }

    public void addNaviListener(TencentNaviListener listener) {
        if (listener != null && !naviListeners.contains(listener)) {
            naviListeners.add(listener);
            if (listener instanceof INaviView) {
                navDataDispatcher.addView((INaviView) listener);
            }
        }
    }

    public void removeNaviListener(TencentNaviListener listener) {
        naviListeners.remove(listener);
        if (listener instanceof INaviView) {
            navDataDispatcher.removeView((INaviView) listener);
        }
    }

    /** A view that is shown the navigation: its route, guidance data and GPS signal. */
    public void addNaviView(INaviView view) {
        if (view != null) {
            navDataDispatcher.addView(view);
        }
    }

    public void removeNaviView(INaviView view) {
        navDataDispatcher.removeView(view);
    }

    /** Whether the guidance engine's voice prompts are spoken. */
    public void setInternalTtsEnabled(boolean enabled) {
        internalTtsEnabled = enabled;
    }

    public boolean isNavigating() {
        return naviStatus == STATUS_NAVIGATING || naviStatus == STATUS_SIMULATING;
    }

    /**
     * Starts guidance on route routeIndex of routeList, on live fixes or on simulated ones moving
     * along it at the mode's speed. engineType: 1 walk, 2 ride. from and to, when given, are only
     * logged.
     */
    protected void startNavigation(NaviPoi from, NaviPoi to, int routeIndex, boolean simulate, int engineType)
            throws Exception {
        if (routeList == null || routeIndex < 0 || routeIndex >= routeList.size()) {
            throw new IllegalStateException("no route " + routeIndex + ": search a route first");
        }
        if (naviStatus != STATUS_IDLE) {
            stopNavigation();
        }
        TLog.i(TAG, 1, "start navigation " + naviType + (simulate ? " simulated" : "") + " on route "
                + routeIndex + (from != null && to != null ? " " + from.getLatitude() + "," + from.getLongitude()
                + " -> " + to.getLatitude() + "," + to.getLongitude() : ""));
        this.routeIndex = routeIndex;
        naviFlag = engineType;
        rerouteFlag = REROUTE_NONE;
        originalRoute = routeAt(routeIndex);
        currentRoute = originalRoute;
        initEngine();
        if (!simulate) {
            gpsWatchdog = new GpsWeakWatchdog(navDataDispatcher);
        }
        attachLocationListener(locationListener);
        followCurrentRoute(SearchRouteData.FOR_NAVIGATION, simulate);
    }

    /**
     * Carries on the navigation on route routeIndex of routeList (after a reroute replaced it).
     * naviFlag: the engine type the navigation was started with (getNaviFlag).
     */
    protected void restartNavigation(NaviPoi from, NaviPoi to, int naviFlag, int routeIndex, boolean simulate) {
        if (!isNavigating() || routeList == null || routeIndex >= routeList.size()) {
            return;
        }
        this.naviFlag = naviFlag;
        this.routeIndex = routeIndex;
        currentRoute = routeAt(routeIndex);
        followCurrentRoute(SearchRouteData.FOR_REROUTE, simulate);
    }

    private void followCurrentRoute(int routeForWhat, boolean simulate) {
        mLocationManager.stopSimulation();
        naviStatus = simulate ? STATUS_SIMULATING : STATUS_NAVIGATING;
        onSearchRouteData(new SearchRouteData(currentRoute, routeForWhat));
        navDataDispatcher.dispatchRoute(NaviUtil.toRouteData(currentRoute));
        if (simulate) {
            mLocationManager.startSimulation(currentRoute.points, naviFlag == 2 ? RIDE_SPEED : WALK_SPEED);
        }
    }

    public void stopNavigation() {
        TLog.i(TAG, 1, "stop navigation " + naviType);
        mLocationManager.stopSimulation();
        mLocationManager.removeListener(locationListener);
        stopGpsWatchdog();
        GuidanceEngineAdapter guidance = guidance();
        if (guidance != null) {
            guidance.getEngine().release();
        }
        engineAdapter = null;
        naviEngine = null;
        if (tts != null) {
            tts.shutdown();
            tts = null;
        }
        naviStatus = STATUS_IDLE;
        originalRoute = null;
        currentRoute = null;
    }

    private void stopGpsWatchdog() {
        if (gpsWatchdog != null) {
            gpsWatchdog.stop();
            gpsWatchdog = null;
        }
    }

    private RouteItem routeAt(int index) {
        Object route = routeList.get(index);
        return route instanceof RouteHolder ? ((RouteHolder) route).route : ((RoutePlan) route).route;
    }

    /** The engine type of the navigation (1 walk, 2 ride). */
    protected int getNaviFlag() {
        return naviFlag;
    }

    /** Why a reroute is asked for: REROUTE_OFF_ROUTE after onOffRoute. */
    protected int getRerouteFlag() {
        return rerouteFlag;
    }

    /** Hands fixes to the guidance engine from now until the navigation stops. */
    public void attachLocationListener(NaviLocationListener listener) {
        mLocationManager.addListener(listener);
    }

    /**
     * A live fix. It is followed while navigating on live fixes and kept as the latest location
     * otherwise; a simulation ignores it. provider: "gps" for a satellite fix.
     */
    public void updateLocation(GpsLocation location, int status, String provider) {
        if (location != null) {
            mLocationManager.updateLocation(location, provider);
            if (gpsWatchdog != null) {
                gpsWatchdog.onGpsFix();
            }
        }
    }

    /** The GPS signal (for debugging): logged, and its strength shown to the views. */
    protected void setGpsStatus(String gpsType, int gpsStrength, String msg) {
        TLog.d(TAG, 1, "gps status " + gpsType + "," + gpsStrength + "," + msg);
        navDataDispatcher.dispatchGpsRssi(gpsStrength);
    }

    protected GpsLocation toGpsLocation(PosPoint location) {
        if (location == null) {
            return null;
        }
        GpsLocation gpsLocation = new GpsLocation();
        gpsLocation.setLatitude(location.getGeoCoordinate().getLat());
        gpsLocation.setLongitude(location.getGeoCoordinate().getLng());
        gpsLocation.setAltitude(location.getAlt());
        gpsLocation.setDirection(location.getCourse());
        gpsLocation.setAccuracy(location.getPosAcc());
        gpsLocation.setVelocity(location.getSpeed() / 3.6f);
        gpsLocation.setTime(location.getTimestamp());
        return gpsLocation;
    }

    /** A fix on its way to the guidance engine; the subclass hands it on. */
    public void onMatchLocation(MatchLocationInfo location) {
        latestLocation = location.getOriginPos();
    }

    /** Hands a route to the guidance engine. */
    public void onSearchRouteData(SearchRouteData searchRouteData) {
        GuidanceEngineAdapter guidance = guidance();
        if (guidance != null) {
            guidance.getEngine().setRoute(searchRouteData.route, searchRouteData.routeForWhat);
        }
    }

    @Override
    public void onAttachedLocation(NavAttachedPoint attachedPoint) {
        if (currentRoute != null && attachedPoint.isValidAttach) {
            currentRoute.pointIndex = attachedPoint.attachedIndex;
        }
    }

    /** Keeps what is left of the current route; the subclass shows the update. */
    @Override
    public void onUpdateNavData(NaviUpdateInfo naviData) {
        if (currentRoute != null) {
            currentRoute.remainDistance = naviData.getLeftDistance();
            currentRoute.remainTime = naviData.getLeftTime();
        }
    }

    /** The traveller left the route; the subclass asks for a reroute. */
    @Override
    public void onOffRoute() {
        TLog.i(TAG, 1, "off route " + naviType);
        rerouteFlag = REROUTE_OFF_ROUTE;
    }

    @Override
    public void onArriveDestination() {
        TLog.i(TAG, 1, "arrived " + naviType);
        naviStatus = STATUS_ARRIVED;
        stopGpsWatchdog();
        if (isNonCarNavi()) {
            mLocationManager.stopSimulation();
            mLocationManager.removeListener(locationListener);
        }
    }

    @Override
    public void onPlayTts(String text) {
        if (!internalTtsEnabled) {
            return;
        }
        if (tts == null) {
            // A new engine drops what it is told before it is ready, so the first prompt waits for it.
            tts = new TextToSpeech(mContext, status -> {
                if (status == TextToSpeech.SUCCESS && tts != null) {
                    tts.speak(text, TextToSpeech.QUEUE_ADD, null, "navi");
                }
            });
            return;
        }
        tts.speak(text, TextToSpeech.QUEUE_ADD, null, "navi");
    }

    /** Hands navigation data, routes and the GPS signal (also as the watchdog judges it) to the views. */
    public static class NaviDataDispatcher implements GpsWeakWatchdog.WeakSignalListener {

        private final List<INaviView> views;

        public NaviDataDispatcher() {
            this(new CopyOnWriteArrayList<>());
        }

        /** One that tells the views of a list its owner keeps. */
        public NaviDataDispatcher(List<INaviView> views) {
            this.views = views;
        }

        void addView(INaviView view) {
            if (!views.contains(view)) {
                views.add(view);
            }
        }

        void removeView(INaviView view) {
            views.remove(view);
        }

        public void dispatchNavData(String routeId, NavigationData navigationData) {
            for (INaviView view : views) {
                view.onUpdateNavigationData(navigationData);
            }
        }

        void dispatchRoute(RouteData route) {
            for (INaviView view : views) {
                view.onRouteDidChange(route, new ArrayList<TrafficItem>());
            }
        }

        void dispatchGpsRssi(int level) {
            for (INaviView view : views) {
                view.onGpsRssiChanged(level);
            }
        }

        @Override
        public void onGpsWeakNotify() {
            for (INaviView view : views) {
                view.onGpsWeakNotify();
            }
        }

        @Override
        public void onWeakRetry(int attempts) {
            onGpsWeakNotify();
        }

        @Override
        public void onWeakStateExited() {
            for (INaviView view : views) {
                view.onGpsStrongNotify();
            }
        }

        @Override
        public void onSignalRecovered() {
            onWeakStateExited();
        }
    }
}
