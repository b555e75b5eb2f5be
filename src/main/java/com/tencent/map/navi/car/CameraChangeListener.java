/*
 * Forwards map camera moves to the navigation view. In the heading-up 3D or north-up 2D modes it
 * passes the new camera target to the view with the flag set to false. In every mode it relays the
 * position to each overlay proxy that accepts camera changes.
 */
package com.tencent.map.navi.car;

import com.tencent.map.navi.overlay.CameraChangeAdapter;
import com.tencent.map.navi.overlay.OverlayBase;
import com.tencent.map.navi.overlay.OverlayCallback;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

class CameraChangeListener implements TencentMap.OnCameraChangeListener {
    final CarNaviView carNaviView;

    CameraChangeListener(CarNaviView carNaviView) {
        this.carNaviView = carNaviView;
    }

    @Override
    public void onCameraChangeFinished(CameraPosition position) {
    }

    @Override
    public void onCameraChange(CameraPosition position) {
        // Only these two modes follow the camera target; any other mode leaves it untouched.
        if (NaviMode.MODE_3DCAR_TOWARDS_UP == carNaviView.currentNaviMode
                || NaviMode.MODE_2DMAP_TOWARDS_NORTH == carNaviView.currentNaviMode) {
            carNaviView.updateCameraTarget(position.target, false);
        }

        for (OverlayCallback overlay : carNaviView.overlays) {
            if (overlay instanceof OverlayBase) {
                // An overlay may expose several proxies, and only those implementing
                // CameraChangeAdapter receive the position.
                for (OverlayBase proxy : ((OverlayBase) overlay).getProxy()) {
                    if (proxy instanceof CameraChangeAdapter) {
                        ((CameraChangeAdapter) proxy).onCameraChange(position);
                    }
                }
            }
        }
    }
}
