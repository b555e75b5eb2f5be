/*
 * Turns a tap on a route line into a follow-route click: the polyline's tag is read as the
 * RoutePlan it was drawn from, and that plan's route goes to the view's route click listener.
 */
package com.tencent.map.navi.walk;

import com.tencent.map.ama.data.route.RoutePlan;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;

class PolylineClickListener implements TencentMap.OnPolylineClickListener {
    final WalkNaviView walkNaviView;
    PolylineClickListener(WalkNaviView walkNaviView) {
        this.walkNaviView = walkNaviView;
    }

    @Override
    public void onPolylineClick(Polyline polyline, LatLng latLng) {
        // With no listener set, the tag is never read or cast.
        if (walkNaviView.routeClickListener != null) {
            RoutePlan p = (RoutePlan) polyline.getTag();
            walkNaviView.routeClickListener.onFollowRouteClick(p.route);
        }
    }
}
