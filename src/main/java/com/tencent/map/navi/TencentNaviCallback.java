/*
 * Lists the car navigation events. Most of them reach the single callback through the manager's
 * main-looper handler. onStartNavi and onStopNavi run on the thread that called start or stop.
 */
package com.tencent.map.navi;

import com.tencent.map.navi.data.AttachedLocation;
import com.tencent.map.navi.data.NaviTts;
import com.tencent.map.navi.data.ParallelRoadStatus;
import com.tencent.map.navi.data.RouteData;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

/**
 * Events of a car navigation (TencentCarNaviManager.setNaviCallback).
 */
public interface TencentNaviCallback {

    void onStartNavi();

    void onStopNavi();

    /**
     * After this, the manager asks for a new route from where the car is.
     */
    void onOffRoute();

    void onRecalculateRouteStarted(int reason);

    void onRecalculateRouteSuccess(int reason, ArrayList<RouteData> routes);

    void onRecalculateRouteFailure(int reason, int errorCode, String errorMessage);

    void onRecalculateRouteCanceled();

    void onRecalculateRouteSuccessInFence(int reason);

    /**
     * A voice prompt; the value returned is the listener's own.
     */
    int onVoiceBroadcast(NaviTts naviTts);

    void onArrivedDestination();

    /**
     * The index counts from the search's first way point: the manager adds the way points passed
     * before the last reroute.
     */
    void onPassedWayPoint(int wayPointIndex);

    void onUpdateRoadType(int roadType);

    void onUpdateParallelRoadStatus(ParallelRoadStatus status);

    void onUpdateAttachedLocation(AttachedLocation attachedLocation);

    /**
     * Sent only for a route other than the selected one, before guidance switches to it.
     */
    void onFollowRouteClick(String routeId, ArrayList<LatLng> routePoints);
}
