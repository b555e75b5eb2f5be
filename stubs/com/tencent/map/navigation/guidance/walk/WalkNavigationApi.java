package com.tencent.map.navigation.guidance.walk;

import com.tencent.map.navigation.guidance.data.GreenTravelEventPointItem;
import com.tencent.map.navigation.guidance.data.GreenTravelUpdateInfo;
import com.tencent.map.navigation.guidance.data.GreenTravelUpdateInfoItem;
import com.tencent.map.navigation.guidance.data.PlayTtsInfo;
import com.tencent.map.navigation.guidance.param.GreenTravelSetRouteParam;
import com.tencent.pangu.mapbase.GreenTravelRoutePlan;
import com.tencent.pangu.mapbase.common.GeoCoordinate;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;
import com.tencent.pangu.mapbase.common.MatchResult;
import com.tencent.pangu.mapbase.common.PosPoint;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import navisdk.internal.core.search.GreenRouteService;

/*
 * Stand-in for the green-travel (walk and ride) guidance engine (closed engine code). It puts each
 * position on the nearest point of its route, and reports the distance left and the next turn or
 * the destination (onSegmentUpdate); a position more than 40 m from the route is off course
 * (onOffCourse, once until it is back on the route); within 10 m of the end it has arrived (a voice
 * prompt, then onArrivalDestination, once). Not thread-safe: its owner calls it from one thread.
 */
public class WalkNavigationApi {

    static final double OFF_COURSE_DISTANCE = 40;
    static final double ARRIVAL_DISTANCE = 10;
    /** A change of heading above this at a route point is a turn. */
    private static final double TURN_ANGLE = 30;

    private WalkEventListener listener;
    private List<LatLng> points;
    private double[] along;
    private final List<Integer> turns = new ArrayList<>();
    private long matchServiceId;
    private boolean offCourse;
    private boolean arrived;

    public void setListener(WalkEventListener listener) {
        this.listener = listener;
    }

    public void setMatchService(long serviceId) {
        this.matchServiceId = serviceId;
    }

    public void clear() {
        points = null;
        along = null;
        turns.clear();
    }

    public void setRoute(GreenTravelRoutePlan routePlan, GreenTravelSetRouteParam param) {
        points = routePlan.getPoints();
        along = new double[points.size()];
        turns.clear();
        for (int i = 1; i < points.size(); i++) {
            along[i] = along[i - 1] + GreenRouteService.distance(points.get(i - 1), points.get(i));
            if (i < points.size() - 1 && Math.abs(turnAngle(i)) > TURN_ANGLE) {
                turns.add(i);
            }
        }
        offCourse = false;
        arrived = false;
    }

    public void setMatchPoint(MatchLocationInfo info) {
        PosPoint origin = info.getOriginPos();
        if (points == null || points.size() < 2 || origin == null || arrived) {
            return;
        }
        double lat = origin.getGeoCoordinate().getLat();
        double lng = origin.getGeoCoordinate().getLng();
        // Nearest point of the route, on a plane tangent at the position (metres).
        double mPerLat = Math.toRadians(1) * 6378137.0;
        double mPerLng = mPerLat * Math.cos(Math.toRadians(lat));
        int bestSegment = 0;
        double bestT = 0;
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i < points.size() - 1; i++) {
            LatLng a = points.get(i);
            LatLng b = points.get(i + 1);
            double ax = (a.longitude - lng) * mPerLng;
            double ay = (a.latitude - lat) * mPerLat;
            double dx = (b.longitude - a.longitude) * mPerLng;
            double dy = (b.latitude - a.latitude) * mPerLat;
            double len2 = dx * dx + dy * dy;
            double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, -(ax * dx + ay * dy) / len2));
            double d = Math.hypot(ax + t * dx, ay + t * dy);
            if (d < bestDistance) {
                bestDistance = d;
                bestSegment = i;
                bestT = t;
            }
        }
        if (bestDistance > OFF_COURSE_DISTANCE) {
            if (!offCourse) {
                offCourse = true;
                if (listener != null) {
                    listener.onOffCourse();
                }
            }
            return;
        }
        offCourse = false;
        LatLng a = points.get(bestSegment);
        LatLng b = points.get(bestSegment + 1);
        double travelled = along[bestSegment] + bestT * (along[bestSegment + 1] - along[bestSegment]);
        double left = along[along.length - 1] - travelled;
        PosPoint matched = new PosPoint(new GeoCoordinate(a.latitude + bestT * (b.latitude - a.latitude),
                a.longitude + bestT * (b.longitude - a.longitude)), origin.getAlt(), (float) bearing(a, b),
                origin.getPosAcc(), origin.getSourceType(), origin.getTimestamp(), origin.getSpeed());

        GreenTravelUpdateInfoItem item = new GreenTravelUpdateInfoItem();
        item.matchResult = new MatchResult(matched, bestSegment);
        item.totalDistanceLeft = (int) Math.round(left);
        GreenTravelEventPointItem event = new GreenTravelEventPointItem();
        event.segmentIndex = 0;
        event.intersectionType = GreenTravelEventPointItem.DESTINATION;
        event.distance = item.totalDistanceLeft;
        for (int turn : turns) {
            if (along[turn] > travelled) {
                event.distance = (int) Math.round(along[turn] - travelled);
                event.intersectionType = turnAngle(turn) < 0 ? GreenTravelEventPointItem.TURN_LEFT
                        : GreenTravelEventPointItem.TURN_RIGHT;
                break;
            }
            event.segmentIndex++;
        }
        item.eventPoints.add(event);
        GreenTravelUpdateInfo update = new GreenTravelUpdateInfo();
        update.items.add(item);
        if (listener != null) {
            listener.onSegmentUpdate(update);
        }
        if (left <= ARRIVAL_DISTANCE) {
            arrived = true;
            if (listener != null) {
                listener.onTTSPlay(new PlayTtsInfo("到达目的地"));
                listener.onArrivalDestination();
            }
        }
    }

    /** Heading change at route point i, degrees, negative to the left. */
    private double turnAngle(int i) {
        double change = bearing(points.get(i), points.get(i + 1)) - bearing(points.get(i - 1), points.get(i));
        return ((change + 540) % 360) - 180;
    }

    private static double bearing(LatLng a, LatLng b) {
        double p1 = Math.toRadians(a.latitude);
        double p2 = Math.toRadians(b.latitude);
        double dl = Math.toRadians(b.longitude - a.longitude);
        double y = Math.sin(dl) * Math.cos(p2);
        double x = Math.cos(p1) * Math.sin(p2) - Math.sin(p1) * Math.cos(p2) * Math.cos(dl);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }
}
