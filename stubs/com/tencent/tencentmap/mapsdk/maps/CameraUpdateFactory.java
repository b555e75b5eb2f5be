// Stand-in for the Tencent map SDK's CameraUpdateFactory (closed vendor SDK): camera moves to a
// point, a zoom level, a bearing/tilt, or a box fitted inside the view less its margins.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng target) {
        LatLng t = new LatLng(target.latitude, target.longitude);
        return new CameraUpdate((c, w, h) -> new CameraPosition(t, c.zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        LatLng t = new LatLng(target.latitude, target.longitude);
        return new CameraUpdate((c, w, h) -> new CameraPosition(t, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate((c, w, h) -> position);
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate rotateTo(float bearing, float tilt) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, c.zoom, tilt, bearing));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return newLatLngBoundsRect(bounds, padding, padding, padding, padding);
    }

    /**
     * Centres the box in the part of the view left free by the margins and takes the largest zoom
     * at which it fits there. Before the view has a size only the centre is moved.
     */
    public static CameraUpdate newLatLngBoundsRect(LatLngBounds bounds, int left, int right, int top, int bottom) {
        return new CameraUpdate((c, w, h) -> {
            double x0 = Projection.worldX(bounds.southwest.longitude);
            double x1 = Projection.worldX(bounds.northeast.longitude);
            double y0 = Projection.worldY(bounds.northeast.latitude);
            double y1 = Projection.worldY(bounds.southwest.latitude);
            float zoom = c.zoom;
            int freeWidth = w - left - right;
            int freeHeight = h - top - bottom;
            if (freeWidth > 0 && freeHeight > 0 && (x1 > x0 || y1 > y0)) {
                double scale = Math.min(x1 > x0 ? freeWidth / (x1 - x0) : Double.MAX_VALUE,
                        y1 > y0 ? freeHeight / (y1 - y0) : Double.MAX_VALUE);
                zoom = (float) (Math.log(scale) / Math.log(2));
            }
            zoom = TencentMap.clampZoom(zoom);
            double scale = Math.pow(2, zoom);
            // The free area's centre is offset from the view centre by half the margin difference.
            double cx = (x0 + x1) / 2 * scale - (left - right) / 2.0;
            double cy = (y0 + y1) / 2 * scale - (top - bottom) / 2.0;
            LatLng target = new LatLng(Projection.latitudeOf(cy / scale), Projection.longitudeOf(cx / scale));
            return new CameraPosition(target, zoom, c.tilt, c.bearing);
        });
    }
}
