/*
 * Marker click listener that passes a click on to the owning MarkerOverlay's select callback, but
 * only when the marker is one that overlay drew.
 */
package com.tencent.map.navi.overlay.marker;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

class MarkerClickHandler implements TencentMap.OnMarkerClickListener {
    final MarkerOverlay owner;

    MarkerClickHandler(MarkerOverlay markerOverlay) {
        this.owner = markerOverlay;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (null != marker && null != this.owner.markerClickListener) {
            String routId = (String) marker.getTag();
            // The click is forwarded only when the marker's tag is a route id that is currently a
            // key in owner.markers.
            if (!(null == routId || !this.owner.markers.containsKey(routId))) {
                this.owner.markerClickListener.onMarkerSelected(marker);
            }
        }
        // False is returned in every case, so the click is never reported as consumed.
        return false;
    }
}
