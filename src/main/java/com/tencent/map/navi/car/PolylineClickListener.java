/*
 * Forwards each polyline click on the map, with the clicked polyline and the touched point, to the
 * navigation view for handling.
 */
package com.tencent.map.navi.car;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;

class PolylineClickListener implements TencentMap.OnPolylineClickListener {
    final CarNaviView carNaviView;

    PolylineClickListener(CarNaviView carNaviView) {
        this.carNaviView = carNaviView;
    }

    @Override
    public void onPolylineClick(Polyline polyline, LatLng point) {
        carNaviView.handlePolylineClick(polyline, point);
    }
}
