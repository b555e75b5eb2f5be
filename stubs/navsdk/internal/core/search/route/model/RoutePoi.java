package navsdk.internal.core.search.route.model;

/*
 * Stand-in for the navigation SDK's internal place of a route search (closed code): a start,
 * destination or way point: its point and, when known, its poi id.
 */
public class RoutePoi {
    public GeoPoint point;
    public String uid;

    public RoutePoi(GeoPoint point, String uid) {
        this.point = point;
        this.uid = uid;
    }
}
