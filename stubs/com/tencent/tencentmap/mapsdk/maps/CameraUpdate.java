// Stand-in for the Tencent map SDK's CameraUpdate (closed vendor SDK): a change of the camera,
// worked out against the current camera and the map view's size when it is applied.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Change {
        CameraPosition apply(CameraPosition current, int viewWidth, int viewHeight);
    }

    final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }
}
