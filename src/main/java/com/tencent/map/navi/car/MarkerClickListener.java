/*
 * Hands each marker selected on a route overlay to the navigation view, which decides what the
 * selection does.
 */
package com.tencent.map.navi.car;

import com.tencent.map.navi.overlay.marker.RouteOverlayProxy;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

class MarkerClickListener implements RouteOverlayProxy.MarkerSelectCallback {
    final CarNaviView carNaviView;

    MarkerClickListener(CarNaviView carNaviView) {
        this.carNaviView = carNaviView;
    }

    @Override
    public void onMarkerSelected(Marker marker) {
        carNaviView.handleMarkerSelected(marker);
    }
}
