/*
 * Connects the app's green-travel API to a walk or ride navigator and turns the navigator's
 * updates into UI data. setRouteType must come first, because it creates the navigator; until then
 * applyRoute, setMatchLocationInfo, setMatchServiceId, registerEventListener and release do
 * nothing. Routes and matched locations go down to the navigator, and registerEventListener gives
 * it an EngineCallbackBridge. dispatchUpdateInfo turns each update item into an attached point and
 * event info for mCallback, reading the saved route and the latest raw position.
 */
package com.tencent.map.engine.greentravel.internal;

import android.location.LocationManager;
import android.text.TextUtils;

import app.navi.guidance.engine.api.greentravel.GreenTravelContract;
import app.navi.guidance.engine.api.greentravel.GreenTravelEngineCallback;
import app.navi.guidance.util.SpeedConverter;

import com.tencent.map.ama.data.route.RouteItem;
import com.tencent.map.engine.miscellaneous.NavAttachedPoint;
import com.tencent.map.engine.miscellaneous.NavDriveEventInfo;
import com.tencent.map.navigation.guidance.data.GreenTravelEventPointItem;
import com.tencent.map.navigation.guidance.data.GreenTravelUpdateInfo;
import com.tencent.map.navigation.guidance.data.GreenTravelUpdateInfoItem;
import com.tencent.map.navigation.guidance.data.PlayTtsInfo;
import com.tencent.map.navigation.guidance.param.GreenTravelSetRouteParam;
import com.tencent.navi.surport.logutil.TLog;
import com.tencent.pangu.mapbase.GreenTravelRoutePlan;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;
import com.tencent.pangu.mapbase.common.MatchResult;
import com.tencent.pangu.mapbase.common.PosPoint;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

/**
 * Engine层，处理NavigationApi的UI数据和回调
 */
public class GreenTravelEngine extends BaseEngine implements GreenTravelContract.GreenTravelEngineApi {
    /**
     * Set by setRouteType: WalkNavigator for type 1, RideNavigator for type 2; null until a known
     * type is set.
     */
    private GreenTravelNavigator routeNavigator;

    /**
     * Receives the built attached points and event info; when null, dispatchUpdateInfo still
     * builds them and drops them.
     */
    GreenTravelEngineCallback mCallback;
    /**
     * 路线规划结果
     */
    private RouteItem route;

    /**
     * Raw position from the latest setMatchLocationInfo call, possibly null; it becomes the
     * attached point's location.
     */
    private PosPoint mOriginPos;

    /**
     * 设置导航路线
     */
    @Override
    public void applyRoute(final RouteItem route, final int routeForWhat) {
        //保存原始的路线数据
        this.route = route;
        // The route is stored before this check, so buildNavEventInfo uses it for time estimates
        // even when it is rejected here.
        if (route == null || route.wp == null || routeNavigator == null) {
            return;
        }
        // getRouteType gives 1 for walk and 2 for ride, the same codes setRouteType takes.
        GreenTravelRoutePlan routePlan = GreenTravelRoutePlan.createWithWalkRouteRsp(route.wp, true, getRouteType());
        GreenTravelSetRouteParam param = new GreenTravelSetRouteParam();
        param.routeForWhat = routeForWhat;
        // Remaining distance and minutes start from the planned route's totals.
        param.selectedRouteId = this.route.getRouteId();
        param.remainDistance = this.route.distance;
        param.remainTimeMinute = this.route.time;
        if (routeNavigator != null) {
            routeNavigator.setRoute(routePlan, param);
        }
    }

    /**
     * mMatchInfo must not be null; the origin is recorded before the navigator check, so it is
     * kept even before setRouteType.
     */
    @Override
    public void setMatchLocationInfo(MatchLocationInfo mMatchInfo) {
        //记录原始的点，可以为null
        this.mOriginPos = mMatchInfo.getOriginPos();
        if (routeNavigator != null) {
            routeNavigator.setMatchPoint(mMatchInfo);
        }
    }

    @Override
    public void setEngineCallback(GreenTravelEngineCallback mCallback) {
        this.mCallback = mCallback;
    }

    @Override
    public void registerEventListener() {
        if (routeNavigator == null) {
            TLog.e("[BEngine]", 1, "BEngine NotInit!");
            return;
        }
        // Must follow setRouteType; the bridge wraps this engine and is handed to the navigator as
        // its listener.
        routeNavigator.setListener(new EngineCallbackBridge(this));
    }

    @Override
    public void setMatchServiceId(long serviceId) {
        if (routeNavigator != null) {
            routeNavigator.setMatchService(serviceId);
        }
    }

    /**
     * Any other navigator, including null, yields -1 and an error log.
     */
    private int getRouteType() {
        if (routeNavigator instanceof RideNavigator) {
            return 2;
        } else if (routeNavigator instanceof WalkNavigator) {
            return 1;
        } else {
            TLog.e("[BEngine]", 1, "RouteType: " + -1);
            return -1;
        }
    }

    /**
     * Each item needs at least one event point, since only the first supplies the segment index
     * and event data. Per item, onAttachedPointUpdate fires before onEventInfoUpdate, and the
     * attached point's velocity is reused as the event's speed.
     */
    final void dispatchUpdateInfo(ArrayList<GreenTravelUpdateInfoItem> arrayList) {
        for (GreenTravelUpdateInfoItem itemList : arrayList) {
            MatchResult result = itemList.matchResult;
            GreenTravelEventPointItem item = itemList.eventPoints.get(0);
            int index = itemList.eventPoints.get(0).segmentIndex;
            NavAttachedPoint attachedPoint = buildAttachedPoint(result, index, mOriginPos);

            NavDriveEventInfo eventInfo = buildNavEventInfo(item, itemList.totalDistanceLeft, attachedPoint.velocity, route);

            if (mCallback != null) {
                mCallback.onAttachedPointUpdate(attachedPoint, null);
                mCallback.onEventInfoUpdate(eventInfo);
            }
        }
    }

    /******************
     * utils
     **********************/
    private NavAttachedPoint buildAttachedPoint(MatchResult result, int index, PosPoint originPos) {
        PosPoint pos = result.getMatchPos();
        NavAttachedPoint attachedPoint = new NavAttachedPoint();
        // A matched index of -1 means no map match; attachedLocation then falls back to the raw
        // location, which may be null.
        boolean isAttached = -1 != result.getMatchedIndex();
        attachedPoint.isValidAttach = isAttached;

        if (null != originPos) {
            attachedPoint.location = createLatLng(originPos.getGeoCoordinate().getLat(), originPos.getGeoCoordinate().getLng(), originPos.getAlt());
        }
        if(!isAttached){
            attachedPoint.attachedLocation = attachedPoint.location;
        }

        // Without a matched position, only the validity flag and the locations are set.
        if (null == pos) {
            return attachedPoint;
        }
        attachedPoint.altitude = pos.getAlt();
        attachedPoint.course = pos.getCourse();
        attachedPoint.accuracy = pos.getPosAcc();
        attachedPoint.source = pos.getSourceType();
        attachedPoint.timeStamp = pos.getTimestamp();
        // Dividing by 3.6 is the km/h to m/s conversion: 36 gives 10.
        attachedPoint.velocity = pos.getSpeed() / 3.6f;
        attachedPoint.provider = LocationManager.GPS_PROVIDER;

        if (isAttached) {
            // The attached location's altitude is fixed at 0, and the road direction reuses the
            // position's course.
            attachedPoint.attachedLocation = (createLatLng(pos.getGeoCoordinate().getLat(), pos.getGeoCoordinate().getLng(), 0));
            attachedPoint.roadDirection = pos.getCourse();
            attachedPoint.attachedIndex = result.getMatchedIndex();
            attachedPoint.segmentIndex = index;
        }
        return attachedPoint;
    }

    private NavDriveEventInfo buildNavEventInfo(GreenTravelEventPointItem eventPointItem, int totalDistanceLeft, float velocity, RouteItem routeItem) {
        NavDriveEventInfo eventInfo = new NavDriveEventInfo();
        // Empty or null road names fall back to a fixed placeholder name.
        eventInfo.setNextRoadName(!TextUtils.isEmpty(eventPointItem.nextRoadName) ? eventPointItem.nextRoadName : "无名路");
        eventInfo.setCurrentRoadName(!TextUtils.isEmpty(eventPointItem.roadName) ? eventPointItem.roadName : "无名路");
        eventInfo.setDistanceToNextRoad(eventPointItem.distance);
        eventInfo.setLeftDistance(totalDistanceLeft);
        eventInfo.setDirection(eventPointItem.intersectionType);
        // Integer estimate scaled by the route's time-to-distance ratio. For example, 400 m left
        // on a 1200 m, 15 min route gives 400*15/1200 = 5. It is floored at 1, so 0 is never
        // shown. It is not set without a route or when the route distance is 0.
        if (routeItem != null && routeItem.distance != 0) {
            eventInfo.setLeftTime(Math.max(1, totalDistanceLeft * routeItem.time / routeItem.distance));
        }
        // The velocity is scaled by SpeedConverter's factor and rounded to the nearest int.
        eventInfo.setCurrentSpeed(Math.round(velocity * SpeedConverter.getFactor()));
        return eventInfo;
    }

    /**
     * Returns null and logs the inputs when LatLng construction throws, so callers may store a
     * null location.
     */
    private LatLng createLatLng(double lat, double lng, double altitude) {
        LatLng point = null;
        try {
            point = new LatLng(lat, lng, altitude);
        } catch (Exception e) {
            TLog.e("[BEngine]", 1, lat + "," + lng + "," + altitude);
        }
        return point;
    }

    /**
     * Events a navigator reports back. WalkNavigator's CallbackAdapter forwards walk events into
     * it, and onTTSPlay's result goes back to the caller.
     */
    interface GreenTravelCallback {

        void onArrivalDestination();

        void onOffCourse();

        void onSegmentUpdate(GreenTravelUpdateInfo updateInfo);

        boolean onTTSPlay(PlayTtsInfo ttsInfo);
    }

    /**
     * The first call, made while no navigator exists, also runs super.initEngine. An unknown type
     * leaves routeNavigator unchanged, and a known type replaces it with a new navigator.
     */
    @Override
    public void setRouteType(int routeType) {
        if (routeNavigator == null) {
            super.initEngine();
        }
        switch (routeType) {
            case 1:
                routeNavigator = new WalkNavigator();
                break;
            case 2:
                routeNavigator = new RideNavigator(true);
                break;
        }
    }

    /**
     * Delegates to the navigator; routeNavigator stays set afterwards.
     */
    @Override
    public void release() {
        if (routeNavigator != null) {
            routeNavigator.release();
        }
    }
}
