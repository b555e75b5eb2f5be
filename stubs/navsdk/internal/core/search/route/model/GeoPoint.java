package navsdk.internal.core.search.route.model;

/*
 * Stand-in for the navigation SDK's internal point of a route search (closed code): latitude and
 * longitude in degrees times 10^6 (GCJ-02).
 */
public class GeoPoint {
    private final int latitudeE6;
    private final int longitudeE6;

    public GeoPoint(int latitudeE6, int longitudeE6) {
        this.latitudeE6 = latitudeE6;
        this.longitudeE6 = longitudeE6;
    }

    public int getLatitudeE6() {
        return latitudeE6;
    }

    public int getLongitudeE6() {
        return longitudeE6;
    }
}
