/*
 * Decides where each backup-route comparison bubble goes and what it shows. It keeps the route
 * list and the selected route. For every other route it builds a RouteDiff against the selected
 * one, anchors it on that route's best-scoring screen point, lays the labels out for the map
 * bearing, and passes each one to MarkerOverlay.updateMarker. Rebuilds are triggered by
 * updateRoutes and selectRoute (both clear markers first), by updateNaviRoute carrying fresher
 * progress, and by camera moves. updateNaviRoute and the camera listener share lastUpdateTime, so
 * each can hold the other off for about a second.
 */
package com.tencent.map.navi.overlay.marker;

import android.content.Context;
import android.graphics.Point;

import com.tencent.map.ama.data.route.BackupRoutePoint;
import com.tencent.map.ama.data.route.NaviRoute;
import com.tencent.map.ama.data.route.RouteItem;
import com.tencent.map.navi.car.BackupRouteBubbleConfig;
import com.tencent.map.navi.route.diff.RouteDiff;
import com.tencent.map.navi.route.diff.RoutePoint;
import com.tencent.map.navi.route.diff.RouteSummary;
import com.tencent.map.navi.route.process.LabelLayout;
import com.tencent.map.navi.route.process.RouteDiffUtil;
import com.tencent.navi.surport.logutil.TLog;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.Projection;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RouteOverlayProxy implements RouteOverlayApi {
    private RouteItem selectedRoute;
    /**
     * Throttle timestamp in milliseconds, written by updateNaviRoute and by both camera callbacks.
     */
    private long lastUpdateTime;
    private List<RouteItem> routeList;
    private MarkerOverlay markerOverlay;
    private MapView mapView;
    /**
     * Route id to the latest remaining-progress summary from navigation; when an id is absent,
     * lookups fall back to the values on its RouteItem.
     */
    private HashMap<String, RouteSummary> remainInfoMap;

    RouteOverlayProxy(MapView mapView, Context context) {
        this.routeList = new ArrayList(5);
        this.remainInfoMap = new HashMap(5);
        // The overlay is built on the same map and receives its context here, before any bubble
        // can be drawn.
        this.markerOverlay = new MarkerOverlay(mapView.getMap());
        this.markerOverlay.mContext = context;
        this.mapView = mapView;
        mapView.getMap().setOnCameraChangeListener(new CameraChangeListener());
    }

    /**
     * Stores each bubble's measured size on its point so that LabelLayout can place the labels for
     * the current bearing; entries without a point get no size. Callers draw the returned list,
     * not the input.
     */
    private ArrayList<RouteDiff> prepareMarkers(ArrayList<RouteDiff> list) {
        for (RouteDiff routeDiff : list) {
            if (!(null == routeDiff || null == routeDiff.point)) {
                routeDiff.point.labelSize = this.markerOverlay.getMarkerSize(routeDiff);
            }
        }
        return LabelLayout.layoutLabels(list, getMapBearing());
    }

    /**
     * Returns null when no route is selected. Otherwise it builds a diff of route routeId against the
     * selected route, placed on the best-scoring point of route routeId. A route id not found in
     * routeList leaves point null.
     */
    private RouteDiff buildMarkerData(String routeId) {
        if (this.selectedRoute == null) {
            return null;
        }
        RouteDiff routeDiff = RouteDiffUtil.computeDiff(getSelectedRemainInfo(), findRemainInfo(routeId));
        RouteItem findRoute = findRoute(routeId);
        routeDiff.point = pickBestPoint(findRoute, 40.0d);
        routeDiff.routeID = routeId;
        return RouteDiffUtil.fillPointLatLng(findRoute, routeDiff);
    }

    /**
     * Prefers the navigation summary, otherwise builds one from the matching route item, and
     * returns null for an id found in neither. routeId must be non-null whenever the map lacks it.
     */
    private RouteSummary findRemainInfo(String routeId) {
        if (this.remainInfoMap.containsKey(routeId)) {
            return (RouteSummary) this.remainInfoMap.get(routeId);
        }
        for (RouteItem routeItem : this.routeList) {
            if (routeId.equals(routeItem.getRouteId())) {
                return new RouteSummary(routeItem.remainTime, routeItem.remainDistance, routeItem.remainTrafficLightCount, routeItem.getRouteId());
            }
        }
        return null;
    }

    private RouteItem findRoute(String routeId) {
        if (routeId == null) {
            return null;
        }
        for (RouteItem routeItem : this.routeList) {
            if (routeId.equals(routeItem.getRouteId())) {
                return routeItem;
            }
        }
        return null;
    }

    /**
     * updateNaviRoute acts only on updates that carry at least one backup route.
     */
    private boolean hasBackupRoutes(NaviRoute naviRoute) {
        if (naviRoute == null || naviRoute.getBackupRoutePoints() == null || naviRoute.getBackupRoutePoints().isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Builds one summary for the main route plus one per backup, keyed by route id; if an id
     * repeats, the last one put wins. A null route gives an empty map.
     */
    private HashMap<String, RouteSummary> buildRemainInfoMap(NaviRoute naviRoute) {
        HashMap<String, RouteSummary> hashMap = new HashMap(5);
        if (naviRoute == null) {
            return hashMap;
        }
        RouteSummary routeSummary = new RouteSummary(naviRoute.getRemainTime(), naviRoute.getRemainDistance(), naviRoute.getRemainTrafficLightCount(), naviRoute.getRouteID());
        hashMap.put(naviRoute.getRouteID(), routeSummary);
        ArrayList backupRoutePoints = naviRoute.getBackupRoutePoints();
        if (backupRoutePoints != null) {
            Iterator it = backupRoutePoints.iterator();
            while (it.hasNext()) {
                BackupRoutePoint backupRoutePoint = (BackupRoutePoint) it.next();
                RouteSummary routeSummary2 = new RouteSummary(backupRoutePoint.getRemaingTime(), backupRoutePoint.getRemaingDistance(), backupRoutePoint.getRemainTrafficLightCount(), backupRoutePoint.getRouteID());
                hashMap.put(backupRoutePoint.getRouteID(), routeSummary2);
            }
        }
        return hashMap;
    }

    /**
     * Rebuilds the diffs for every non-selected route, because point scores depend on the current
     * screen. Markers are not cleared first, so updateMarker moves or recreates them. Any
     * exception while building aborts the whole refresh before anything is drawn.
     */
    private void refreshOnCameraChange() {
        if (this.selectedRoute == null) {
            return;
        }
        ArrayList arrayList = new ArrayList(4);
        try {
            for (RouteItem routeItem : this.routeList) {
                if (!routeItem.getRouteId().equals(this.selectedRoute.getRouteId())) {
                    arrayList.add(buildMarkerData(routeItem.getRouteId()));
                }
            }
        } catch (Exception e) {
            TLog.e("[FMarkerProxy]", 1, "changeOnCameraChange" + e.getMessage());
            return;
        }
        Iterator it2 = prepareMarkers(arrayList).iterator();
        while (it2.hasNext()) {
            RouteDiff routeDiff = (RouteDiff) it2.next();
            this.markerOverlay.updateMarker(routeDiff, routeDiff.routeID);
        }
    }

    private RouteSummary getSelectedRemainInfo() {
        if (this.selectedRoute == null) {
            return null;
        }
        if (this.remainInfoMap.containsKey(this.selectedRoute.getRouteId())) {
            return (RouteSummary) this.remainInfoMap.get(this.selectedRoute.getRouteId());
        }
        RouteItem routeItem = this.selectedRoute;
        return new RouteSummary(routeItem.remainTime, routeItem.remainDistance, routeItem.remainTrafficLightCount, routeItem.getRouteId());
    }

    /**
     * Falls back to bearing 0 when the map or camera is unavailable.
     */
    private float getMapBearing() {
        if (this.mapView != null) {
            TencentMap map = this.mapView.getMap();
            if (map != null) {
                CameraPosition cameraPosition = map.getCameraPosition();
                if (cameraPosition != null) {
                    return cameraPosition.bearing;
                }
            }
        }
        return 0.0f;
    }

    /**
     * Falls back to zoom 17, which scorePoint uses for its distance thresholds.
     */
    private float getMapZoom() {
        if (this.mapView != null) {
            TencentMap map = this.mapView.getMap();
            if (map != null) {
                CameraPosition cameraPosition = map.getCameraPosition();
                if (cameraPosition != null) {
                    return cameraPosition.zoom;
                }
            }
        }
        return 17.0f;
    }

    @Override
    public void clearAll() {
        this.markerOverlay.clearMarkers();
        if (this.routeList != null) {
            this.routeList.clear();
        }
    }

    @Override
    public void selectRoute(String routeId) {
        // Rejects null ids and ids absent from routeList, leaving the selection unchanged.
        if (isRouteMissing(this.routeList, routeId)) {
            TLog.e("[FMarkerProxy]", 1, "路线ID不匹配!choose:" + routeId);
            return;
        }
        Iterator it = this.routeList.iterator();
        // There is no break, so with duplicate ids the last matching item becomes selected.
        while (it.hasNext()) {
            RouteItem routeItem = (RouteItem) it.next();
            if (routeId.equals(routeItem.getRouteId())) {
                this.selectedRoute = routeItem;
            }
        }
        if (this.selectedRoute == null) {
            return;
        }
        // A selection change clears every bubble and redraws them all relative to the new route.
        this.markerOverlay.clearMarkers();
        ArrayList arrayList = new ArrayList(4);
        for (RouteItem routeItem2 : this.routeList) {
            if (!(null == routeItem2 || routeId.equals(routeItem2.getRouteId()))) {
                arrayList.add(buildMarkerData(routeItem2.getRouteId()));
            }
        }
        Iterator it3 = prepareMarkers(arrayList).iterator();
        while (it3.hasNext()) {
            RouteDiff routeDiff = (RouteDiff) it3.next();
            if (!routeId.equals(routeDiff.routeID)) {
                this.markerOverlay.updateMarker(routeDiff, routeDiff.routeID);
            }
        }
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        this.markerOverlay.setEnabled(isEnabled);
    }

    @Override
    public void setBackupRouteBubbleConfig(BackupRouteBubbleConfig backupRouteBubbleConfig) {
        this.markerOverlay.setBackupRouteBubbleConfig(backupRouteBubbleConfig);
    }

    @Override
    public void setNightMode(boolean isNightMode) {
        this.markerOverlay.setNightMode(isNightMode);
    }

    /**
     * A null id or null list counts as missing; null items are skipped.
     */
    private boolean isRouteMissing(List<RouteItem> list, String routeId) {
        if (routeId == null || list == null) {
            return true;
        }
        for (RouteItem routeItem : list) {
            if (null != routeItem && routeId.equals(routeItem.getRouteId())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setMarkerClickListener(MarkerSelectCallback markerSelectCallback) {
        this.markerOverlay.setMarkerClickListener(markerSelectCallback);
    }

    @Override
    public void updateRoutes(List<RouteItem> list, String routeId) {
        // Ignored entirely when either argument is null. The items are copied into routeList, so
        // the caller's list itself is not kept.
        if (list != null && routeId != null) {
            this.routeList.clear();
            this.routeList.addAll(list);
            this.markerOverlay.clearMarkers();
            // The first matching item wins here, unlike selectRoute, where the last one does.
            for (RouteItem routeItem : this.routeList) {
                if (!(null == routeItem || !routeId.equals(routeItem.getRouteId()))) {
                    this.selectedRoute = routeItem;
                    break;
                }
            }
            // When no item matches routeId, the previous selection is kept.
            if (this.selectedRoute != null) {
                ArrayList arrayList = new ArrayList(4);
                Iterator it2 = this.routeList.iterator();
                while (it2.hasNext()) {
                    RouteItem routeItem2 = (RouteItem) it2.next();
                    if (!this.selectedRoute.getRouteId().equals(routeItem2.getRouteId())) {
                        arrayList.add(buildMarkerData(routeItem2.getRouteId()));
                    }
                }
                Iterator it3 = prepareMarkers(arrayList).iterator();
                while (it3.hasNext()) {
                    RouteDiff routeDiff = (RouteDiff) it3.next();
                    this.markerOverlay.updateMarker(routeDiff, routeDiff.routeID);
                }
            }
        }
    }

    @Override
    public void updateNaviRoute(NaviRoute naviRoute) {
        // remainInfoMap is replaced on every update that has backups, but bubbles are rebuilt at
        // most once per 1000 ms. Example: an update at 0 ms redraws, one 600 ms later only stores
        // data, and one 1000 ms after the redraw redraws again.
        if (hasBackupRoutes(naviRoute)) {
            this.remainInfoMap = buildRemainInfoMap(naviRoute);
            if (this.selectedRoute != null) {
                if (System.currentTimeMillis() - this.lastUpdateTime >= 1000) {
                    this.lastUpdateTime = System.currentTimeMillis();
                    ArrayList<RouteDiff> arrayList = new ArrayList<>(4);
                    // The ids iterated here come from the navigation summaries, not from
                    // routeList.
                    for (Map.Entry entry : this.remainInfoMap.entrySet()) {
                        String routeId = (String) entry.getKey();
                        if (routeId != null && !routeId.equals(this.selectedRoute.getRouteId())) {
                            arrayList.add(buildMarkerData(routeId));
                        }
                    }
                    for (RouteDiff routeDiff : prepareMarkers(arrayList)) {
                        if (!(null == this.selectedRoute || this.selectedRoute.getRouteId().equals(routeDiff.routeID))) {
                            this.markerOverlay.updateMarker(routeDiff, routeDiff.routeID);
                        }
                    }
                }
            }
        }
    }

    /**
     * True only for a non-empty list together with a selected route that has an id.
     */
    private boolean isValidRouteList(List<RouteItem> list, RouteItem routeItem) {
        return null != list && null != routeItem && routeItem.getRouteId() != null && !list.isEmpty();
    }

    /**
     * Scores a point by where it sits on screen and by its distance value, and stores its screen
     * position on the point as a side effect. Position: within 25% of width and 20% of height from
     * the centre scores 3, within 35%/25% scores 2, within 40%/30% scores 1, beyond 50% on either
     * axis scores -3, and anything else scores 0. Distance then adds 2.5, 2, 1 or 0.5 against
     * thresholds of 31200, 12000 and 6000 divided by zoom. Example at zoom 16 (thresholds 1950,
     * 750, 375): a centred point with distance 800 scores 3 + 2 = 5. A null point, latlng or
     * projection scores 0.
     */
    private double scorePoint(RoutePoint routePoint) {
        double d = 0.0d;
        if (!(null == routePoint || null == routePoint.latlng)) {
            double width;
            Projection projection = this.mapView.getMap().getProjection();
            if (null == projection) {
                return 0.0d;
            }
            Point screenLocation = projection.toScreenLocation(routePoint.latlng);
            routePoint.screenPoint = screenLocation;
            double mapHeight = this.mapView.getMap().getMapHeight();
            double mapWidth = this.mapView.getMap().getMapWidth();
            double abs = Math.abs(screenLocation.x - (mapWidth / 2.0d));
            double abs2 = Math.abs(screenLocation.y - (mapHeight / 2.0d));
            double mapZoom = (double) getMapZoom();
            if (abs < ((double) mapWidth) * 0.25d && abs2 < ((double) mapHeight) * 0.2d) {
                d = 3.0d;
            } else if (abs < ((double) mapWidth) * 0.35d && abs2 < ((double) mapHeight) * 0.25d) {
                d = 2.0d;
            } else if (abs < ((double) mapWidth) * 0.4d && abs2 < ((double) mapHeight) * 0.3d) {
                d = 1.0d;
            } else if (abs > ((double) mapWidth) * 0.5d || abs2 > ((double) mapHeight) * 0.5d) {
                d = -3.0d;
            }
            double d2 = routePoint.distance;
            if (d2 > 31200.0d / mapZoom) {
                width = 2.5d;
            } else if (d2 > 12000.0d / mapZoom) {
                width = 2.0d;
            } else {
                width = d2 > 6000.0d / mapZoom ? 1.0d : 0.5d;
            }
            d += width;
        }
        return d;
    }

    /**
     * Keeps the highest score, with ties going to the earlier point. Because the best score starts
     * at -1, a point scoring -1 or less is never chosen; for example, an off-screen point with a 2
     * bonus scores exactly -1. If no point beats -1, or the route or its diffPoints is null, the
     * result is null.
     */
    private RoutePoint pickBestPoint(RouteItem routeItem, double d) {
        if (!(null == routeItem || null == routeItem.diffPoints)) {
            RoutePoint routePoint = null;
            double d2 = -1.0d;
            for (RoutePoint routePoint2 : routeItem.diffPoints) {
                double scorePoint = scorePoint(routePoint2);
                if (scorePoint > d2) {
                    d2 = scorePoint;
                    routePoint = routePoint2;
                }
            }
            return routePoint;
        }
        return null;
    }

    /**
     * Receives a clicked bubble marker; MarkerClickHandler calls it only for markers whose tag is
     * a current route id.
     */
    public interface MarkerSelectCallback {
        void onMarkerSelected(Marker marker);
    }

    class CameraChangeListener implements TencentMap.OnCameraChangeListener {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {
            // Refreshes at most once per second, and only when there is a non-empty route list and
            // a selected route; the 1000 ms window is shared with updateNaviRoute.
            if (System.currentTimeMillis() - lastUpdateTime > 1000) {
                lastUpdateTime = System.currentTimeMillis();
                if (RouteOverlayProxy.this.isValidRouteList(RouteOverlayProxy.this.routeList, RouteOverlayProxy.this.selectedRoute)) {
                    refreshOnCameraChange();
                }
            }
        }

        @Override
        public void onCameraChangeFinished(CameraPosition cameraPosition) {
            // Ending a move restarts the window, so a change event within the next second does not
            // trigger a refresh.
            lastUpdateTime = System.currentTimeMillis();
        }
    }
}
