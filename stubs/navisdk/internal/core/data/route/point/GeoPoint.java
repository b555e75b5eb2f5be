package navisdk.internal.core.data.route.point;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/*
 * Stand-in for the navigation SDK's internal geographic point (closed code): a latitude and
 * longitude in degrees (GCJ-02).
 */
public class GeoPoint {

    private final double latitude;
    private final double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public LatLng toLatLng() {
        return new LatLng(latitude, longitude);
    }
}
