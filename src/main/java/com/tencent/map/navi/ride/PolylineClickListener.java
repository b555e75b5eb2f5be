/*
 * On a route polyline click, hands the route stored in the polyline's tag to the ride view's
 * follow-route listener, if one is set.
 */
package com.tencent.map.navi.ride;

import com.tencent.map.ama.data.route.RouteHolder;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;

class PolylineClickListener implements TencentMap.OnPolylineClickListener {
    final RideNaviView naviView;

    PolylineClickListener(RideNaviView naviView) {
        this.naviView = naviView;
    }

    @Override
    public void onPolylineClick(Polyline polyline, LatLng point) {
        if (naviView.followRouteClickListener != null) {
            // The tag must be a RouteHolder: any other tag type throws ClassCastException, and a
            // null tag fails on the next line.
            RouteHolder routeItem = (RouteHolder) polyline.getTag();
            naviView.followRouteClickListener.onFollowRouteClick(routeItem.route);
        }
    }
}
