// Stand-in for the Tencent map SDK's Projection (closed vendor SDK): Web-Mercator between
// coordinates and view pixels, from the camera target and zoom (256 px world at zoom 0) and the
// view size. Bearing and tilt are not drawn, so they do not enter.
package com.tencent.tencentmap.mapsdk.maps;

import android.graphics.Point;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public final class Projection {
    static final double TILE = 256.0;
    private final TencentMap map;

    Projection(TencentMap map) {
        this.map = map;
    }

    static double worldX(double longitude) {
        return (longitude + 180.0) / 360.0 * TILE;
    }

    static double worldY(double latitude) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, latitude));
        double sin = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * TILE;
    }

    static double longitudeOf(double worldX) {
        return worldX / TILE * 360.0 - 180.0;
    }

    static double latitudeOf(double worldY) {
        double n = Math.PI * (1 - 2 * worldY / TILE);
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }

    public Point toScreenLocation(LatLng latLng) {
        LatLng target = map.cameraTarget();
        double scale = Math.pow(2, map.cameraZoom());
        double x = (worldX(latLng.longitude) - worldX(target.longitude)) * scale + map.getMapWidth() / 2.0;
        double y = (worldY(latLng.latitude) - worldY(target.latitude)) * scale + map.getMapHeight() / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        LatLng target = map.cameraTarget();
        double scale = Math.pow(2, map.cameraZoom());
        double wx = worldX(target.longitude) + (point.x - map.getMapWidth() / 2.0) / scale;
        double wy = worldY(target.latitude) + (point.y - map.getMapHeight() / 2.0) / scale;
        return new LatLng(latitudeOf(wy), longitudeOf(wx));
    }
}
