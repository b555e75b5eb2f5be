/*
 * Keeps the ride view's route progress in step with the map camera: while the view is in one of
 * two modes, every camera move feeds the current camera target to updateRouteProgress.
 */
package com.tencent.map.navi.ride;

import com.tencent.map.navi.car.NaviMode;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

class CameraChangeListener implements TencentMap.OnCameraChangeListener {
    final RideNaviView naviView;

    CameraChangeListener(RideNaviView naviView) {
        this.naviView = naviView;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Only MODE_3DCAR_TOWARDS_UP and MODE_2DMAP_TOWARDS_NORTH update progress; in any other
        // mode camera moves leave it untouched.
        if (NaviMode.MODE_3DCAR_TOWARDS_UP == naviView.naviMode || NaviMode.MODE_2DMAP_TOWARDS_NORTH == naviView.naviMode) {
            // Pairs the previously stored point index with the new camera target.
            naviView.updateRouteProgress(naviView.mPrePointIndex, cameraPosition.target);
        }
    }

    @Override
    public void onCameraChangeFinished(CameraPosition cameraPosition) {
    }
}
