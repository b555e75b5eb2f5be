package com.tencent.map.navi.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.map.ama.data.route.RouteItem;
import com.tencent.map.navi.TencentWalkNaviListener;
import com.tencent.map.navi.car.NaviMode;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.ui.car.NaviSettingView;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;

import navisdk.internal.core.view.RouteTrack;

/*
 * Stand-in for what the navigation SDK's walk and ride views (a closed renderer) share: the route
 * being travelled on the map (a clickable line tagged for the view's route-click glue, the part
 * travelled erased), a marker where the traveller is, put on the route at the distance the
 * guidance data leaves, and the camera following the traveller heading-up, north-up or over the
 * whole route. The camera modes and their bounce stay with each view, where its glue reads them.
 */
public abstract class GreenTravelNaviViewBase extends NaviMapViewBase implements TencentWalkNaviListener {

    protected NaviSettingView.OnSettingListener settingListener;
    protected RouteItem route;
    protected RouteTrack track;
    private Polyline routeLine;
    private Marker positionMarker;

    protected GreenTravelNaviViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The tag of the route line, which the view's polyline-click glue reads the route from. */
    protected abstract Object routeTag(RouteItem route);

    public NaviSettingView.OnSettingListener getSettingListener() {
        return settingListener;
    }

    /** The compass shows while the map is not north-up. */
    protected void showCompass(NaviMode naviMode) {
        map.getUiSettings().setCompassEnabled(naviMode != NaviMode.MODE_2DMAP_TOWARDS_NORTH);
    }

    /** Puts the camera on the traveller as the mode wants; bounce leaves it where the user put it. */
    protected void followCamera(LatLng location, float bearing, NaviMode toMode) {
        if (toMode == NaviMode.MODE_3DCAR_TOWARDS_UP) {
            map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(location, 18f, 40f, bearing)));
        } else if (toMode == NaviMode.MODE_2DMAP_TOWARDS_NORTH) {
            map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(location, 17f, 0f, 0f)));
        } else if (toMode == NaviMode.MODE_OVERVIEW && track != null) {
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(
                    new LatLngBounds.Builder().include(track.points).build(), 60));
        }
    }

    /**
     * Erases the route up to the point nearest the camera target, looking from fromIndex on;
     * returns the index the route is now shown from (shownFrom when nothing changes).
     */
    protected int eraseRouteTo(int fromIndex, int shownFrom, LatLng target) {
        if (track == null || target == null) {
            return shownFrom;
        }
        int index = track.nearestIndex(fromIndex, target);
        if (index != shownFrom || routeLine == null) {
            drawRouteLine(index);
        }
        return index;
    }

    private void drawRouteLine(int fromIndex) {
        if (routeLine != null) {
            routeLine.remove();
        }
        ArrayList<LatLng> rest = new ArrayList<>(track.points.subList(Math.min(fromIndex, track.points.size() - 1),
                track.points.size()));
        if (rest.size() < 2) {
            rest.add(0, track.points.get(track.points.size() - 1));
        }
        routeLine = map.addPolyline(new PolylineOptions().addAll(rest).width(15f).arrow(true)
                .tag(routeTag(route)).clickable(true));
    }

    /** Shows a new route whole with the marker at its start; returns the start. */
    protected LatLng showRoute(RouteData mainRoute) {
        route = new RouteItem();
        route.points = new ArrayList<>(mainRoute.getRoutePoints());
        route.distance = mainRoute.getDistance();
        route.time = mainRoute.getTime();
        track = new RouteTrack(route.points);
        drawRouteLine(0);
        LatLng start = route.points.get(0);
        if (positionMarker == null) {
            positionMarker = map.addMarker(new MarkerOptions(start).anchor(0.5f, 0.5f).zIndex(20));
        } else {
            positionMarker.setPosition(start);
        }
        return start;
    }

    /**
     * Puts the marker at the distance the guidance data leaves and refreshes the panel; returns
     * where the marker is, or null before a route.
     */
    protected LatLng showProgress(NavigationData navigationData) {
        if (track == null) {
            return null;
        }
        LatLng position = track.pointAt(track.length() - navigationData.getLeftDistance());
        positionMarker.setPosition(position);
        super.onUpdateNavigationData(navigationData);
        return position;
    }

    @Override
    public void onRecalculateRouteSuccess(ArrayList<RouteData> routes) {
        if (routes != null && !routes.isEmpty()) {
            onRouteDidChange(routes.get(0), new ArrayList<>());
        }
    }

    /** Where the traveller is shown, or null before a route. */
    public LatLng getPosition() {
        return positionMarker == null ? null : positionMarker.getPosition();
    }
}
