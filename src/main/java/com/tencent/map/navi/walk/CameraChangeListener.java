/*
 * Keeps the walking navigation view's visible route in step with the map camera: in the heading-up
 * 3D and north-up 2D modes, each camera move redraws the route from the view's previous point
 * index to the new camera target.
 */
package com.tencent.map.navi.walk;

import com.tencent.map.navi.car.NaviMode;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

class CameraChangeListener implements TencentMap.OnCameraChangeListener {
    final WalkNaviView walkNaviView;

    CameraChangeListener(WalkNaviView walkNaviView) {
        this.walkNaviView = walkNaviView;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Other modes, such as bounce, skip the redraw, and the finished-move callback does
        // nothing.
        if ((NaviMode.MODE_3DCAR_TOWARDS_UP == walkNaviView.naviMode || NaviMode.MODE_2DMAP_TOWARDS_NORTH == walkNaviView.naviMode)) {            
            walkNaviView.updateVisibleRoute(walkNaviView.mPrePointIndex, cameraPosition.target);
        }
    }

    @Override
    public void onCameraChangeFinished(CameraPosition cameraPosition) {

    }
}
