/*
 * Overlay base whose camera-change hook does nothing unless a subclass overrides it.
 */
package com.tencent.map.navi.overlay;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

public abstract class CameraChangeAdapter extends OverlayBase {
    public void onCameraChange(CameraPosition cameraPosition) {
    }
}
