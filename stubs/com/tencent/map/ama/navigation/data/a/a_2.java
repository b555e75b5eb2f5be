package com.tencent.map.ama.navigation.data.a;

import com.qq.taf.jce.JceInputStream;
import com.tencent.map.ama.protocol.common.Point;
import com.tencent.map.ama.protocol.routesearch.CarRoute;
import com.tencent.map.ama.protocol.routesearch.CarRouteRsp;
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
import com.tencent.pangu.mapbase.RoutePlanVisitor;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;
import com.tencent.pangu.mapbase.common.PosPoint;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Iterator;

/*
 * Stand-in for the car guidance engine (closed native engine). It takes the route service's
 * answer (a CarRouteRsp, through RoutePlanVisitor) with the id of the route to guide along and the
 * ids of backup routes to follow, puts each matched fix onto those routes, and tells its callback
 * (a_3) the progress: the remaining distance, time and traffic lights of the route and of each
 * backup route, the way points reached, leaving the route (more than 50 m from it), backup routes
 * left behind, and arrival (within 20 m of the end). It makes no lanes, cameras, enlarged
 * intersections, road names or voice prompts: its routes carry none.
 */
public class a_2 {
    static final double OFF_COURSE_METRES = 50.0d;
    static final double ARRIVAL_METRES = 20.0d;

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
    private Route main;
    private final ArrayList<Route> companions = new ArrayList<>();
    private int nextVia;
    private boolean arrived;
    private boolean offCourse;
    private boolean enabled = true;
    private boolean navigating;
    private boolean muted;
    private long matchServiceId;

    public a_2(a_3 callback) {
        this.callback = callback;
        callback.nativeNew();
    }

    /** Guides along the answer's route of param.routeId, following the backup routes named. */
    public void setRoute(RoutePlanVisitor visitor, SetRouteParam param) {
        ArrayList<CarRoute> routes = decode(visitor.getRouteRsp());
        main = null;
        companions.clear();
        for (CarRoute route : routes) {
            if (route.routeid.equals(param.routeId)) {
                main = new Route(route);
            } else if (param.companionRouteIds != null && param.companionRouteIds.contains(route.routeid)) {
                companions.add(new Route(route));
            }
        }
        nextVia = 0;
        arrived = false;
        offCourse = false;
    }

    /** Takes a newer answer for routes already set (a refresh): each known route is replaced. */
    public void m(byte[] routeRsp) {
        for (CarRoute route : decode(routeRsp)) {
            if (main != null && main.id.equals(route.routeid)) {
                main = new Route(route);
            }
            for (int i = 0; i < companions.size(); i++) {
                if (companions.get(i).id.equals(route.routeid)) {
                    companions.set(i, new Route(route));
                }
            }
        }
    }

    /** Guides along the backup route of that id; the route so far becomes a backup route. */
    public void ac(String routeId) {
        for (Route companion : companions) {
            if (companion.id.equals(routeId)) {
                companions.remove(companion);
                if (main != null) {
                    companions.add(main);
                }
                main = companion;
                arrived = false;
                offCourse = false;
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
        if (callback != null) {
            callback.nativeDelete();
        }
        callback = null;
        main = null;
        companions.clear();
    }

    /** 1 gives guidance for each fix, 0 holds it. */
    public void setEstrella(int value) {
        enabled = value != 0;
    }

    /** Whether navigation runs and whether prompts are muted (the stand-in makes no prompts). */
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

    /** Puts the fix onto the routes and reports the progress. */
    public void updateMatchLocation(MatchLocationInfo matchLocationInfo) {
        if (callback == null || main == null || arrived || !enabled) {
            return;
        }
        PosPoint pos = matchLocationInfo.getOriginPos();
        double lat = pos.getGeoCoordinate().getLat();
        double lng = pos.getGeoCoordinate().getLng();
        Match match = main.match(lat, lng);
        if (match.distance > OFF_COURSE_METRES) {
            if (!offCourse) {
                offCourse = true;
                callback.onOffCourse(new OffCourseInfo((int) Math.round(match.distance)));
            }
            return;
        }
        offCourse = false;
        while (nextVia < main.viaAlong.length && match.along >= main.viaAlong[nextVia] - ARRIVAL_METRES) {
            callback.onArrivalVia(new ViaArrivalInfo(nextVia));
            nextVia++;
        }
        GuidanceUpdateInfo update = main.update(match);
        update.originPos = pos;
        ArrayList<String> left = new ArrayList<>();
        for (Iterator<Route> it = companions.iterator(); it.hasNext(); ) {
            Route companion = it.next();
            Match companionMatch = companion.match(lat, lng);
            if (companionMatch.distance > OFF_COURSE_METRES) {
                left.add(companion.id);
                it.remove();
            } else {
                update.companions.add(companion.update(companionMatch));
            }
        }
        if (!left.isEmpty()) {
            callback.onCompanionRouteOffCourse(new CompanionRouteOffCourseInfo(main.id, left));
        }
        callback.onSegmentUpdate(update);
        if (update.remainDistance <= ARRIVAL_METRES && callback != null) {
            arrived = true;
            callback.onArrivalDestination();
        }
    }

    private static ArrayList<CarRoute> decode(byte[] routeRsp) {
        CarRouteRsp rsp = new CarRouteRsp();
        rsp.readFrom(new JceInputStream(routeRsp));
        return rsp.routes;
    }

    private static final class Match {
        int index;
        double along;
        double distance;
        LatLng location;
    }

    /** A route's shape with the distance along it (m) of each point, light and way point. */
    private static final class Route {
        final String id;
        final double[] lat;
        final double[] lng;
        final double[] along;
        final double[] lightAlong;
        final double[] viaAlong;
        final double metresPerMinute;

        Route(CarRoute route) {
            id = route.routeid;
            int n = route.points.size();
            lat = new double[n];
            lng = new double[n];
            along = new double[n];
            for (int i = 0; i < n; i++) {
                Point p = route.points.get(i);
                lat[i] = p.latitude / 1e6;
                lng[i] = p.longitude / 1e6;
                along[i] = i == 0 ? 0 : along[i - 1] + metres(lat[i - 1], lng[i - 1], lat[i], lng[i]);
            }
            lightAlong = new double[route.lights.size()];
            for (int i = 0; i < lightAlong.length; i++) {
                Point light = route.lights.get(i);
                lightAlong[i] = match(light.latitude / 1e6, light.longitude / 1e6).along;
            }
            int vias = Math.max(0, route.passIndexes.size() - 1);
            viaAlong = new double[vias];
            for (int i = 0; i < vias; i++) {
                viaAlong[i] = along[Math.min(n - 1, route.passIndexes.get(i))];
            }
            double total = n == 0 ? 0 : along[n - 1];
            metresPerMinute = route.time > 0 ? total / route.time : 0;
        }

        /** The nearest place on the shape to the point. */
        Match match(double pLat, double pLng) {
            Match best = new Match();
            best.distance = Double.MAX_VALUE;
            if (lat.length == 1) {
                best.location = new LatLng(lat[0], lng[0]);
                best.distance = metres(pLat, pLng, lat[0], lng[0]);
            }
            double cos = Math.cos(Math.toRadians(pLat));
            for (int i = 0; i + 1 < lat.length; i++) {
                double ax = (lng[i] - pLng) * cos;
                double ay = lat[i] - pLat;
                double bx = (lng[i + 1] - pLng) * cos;
                double by = lat[i + 1] - pLat;
                double dx = bx - ax;
                double dy = by - ay;
                double len2 = dx * dx + dy * dy;
                double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, -(ax * dx + ay * dy) / len2));
                double mLat = lat[i] + t * (lat[i + 1] - lat[i]);
                double mLng = lng[i] + t * (lng[i + 1] - lng[i]);
                double d = metres(pLat, pLng, mLat, mLng);
                if (d < best.distance) {
                    best.distance = d;
                    best.index = i;
                    best.along = along[i] + t * (along[i + 1] - along[i]);
                    best.location = new LatLng(mLat, mLng);
                }
            }
            return best;
        }

        GuidanceUpdateInfo update(Match match) {
            GuidanceUpdateInfo info = new GuidanceUpdateInfo();
            double total = along.length == 0 ? 0 : along[along.length - 1];
            double remain = Math.max(0, total - match.along);
            info.routeId = id;
            info.matchedIndex = match.index;
            info.matchedLocation = match.location;
            info.totalDistance = (int) Math.round(total);
            info.remainDistance = (int) Math.round(remain);
            info.remainTime = metresPerMinute > 0 ? (int) Math.ceil(remain / metresPerMinute) : 0;
            double nextTurn = remain;
            for (double light : lightAlong) {
                if (light > match.along) {
                    info.remainLights++;
                    nextTurn = Math.min(nextTurn, light - match.along);
                }
            }
            for (double via : viaAlong) {
                if (via > match.along) {
                    nextTurn = Math.min(nextTurn, via - match.along);
                }
            }
            info.distanceToNextTurn = (int) Math.round(nextTurn);
            return info;
        }
    }

    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double h = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000.0d * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
