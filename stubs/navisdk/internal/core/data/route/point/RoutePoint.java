package navisdk.internal.core.data.route.point;

/*
 * Stand-in for the navigation SDK's internal route point (closed code): a named point of a route
 * (its end, for a reroute), with the point's place and its poi id.
 */
public class RoutePoint {

    public GeoPoint point;
    public String uid;

    public RoutePoint(GeoPoint point, String uid) {
        this.point = point;
        this.uid = uid;
    }
}
