/*
 * Marker settings shared by the overlay proxies: the click callback, an on/off switch and the
 * backup-route bubble colours.
 */
package com.tencent.map.navi.overlay.marker;

import com.tencent.map.navi.car.BackupRouteBubbleConfig;
import com.tencent.map.navi.overlay.marker.RouteOverlayProxy.MarkerSelectCallback;

public interface MarkerOverlayApi {
    void setMarkerClickListener(MarkerSelectCallback markerSelectCallback) ;

    void setEnabled(boolean enabled);

    void setBackupRouteBubbleConfig(BackupRouteBubbleConfig backupRouteBubbleConfig);
}
