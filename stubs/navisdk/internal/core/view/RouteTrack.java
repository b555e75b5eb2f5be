package navisdk.internal.core.view;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

import navi.sdk.internal.util.GeoUtil;
import navisdk.internal.core.search.GreenRouteService;

/*
 * Stand-in for the navigation views' route geometry (closed renderer code): the shown route's
 * points with the distance along it to each, to put the traveller at a distance travelled and to
 * find how far along the route a camera target is.
 */
public class RouteTrack {

    public final List<LatLng> points;
    private final double[] along;

    public RouteTrack(List<LatLng> points) {
        this.points = points;
        along = new double[points.size()];
        for (int i = 1; i < points.size(); i++) {
            along[i] = along[i - 1] + GreenRouteService.distance(points.get(i - 1), points.get(i));
        }
    }

    public double length() {
        return along.length == 0 ? 0 : along[along.length - 1];
    }

    /** Index of the route point at or before a distance travelled. */
    public int indexAt(double travelled) {
        int i = 0;
        while (i < along.length - 1 && along[i + 1] <= travelled) {
            i++;
        }
        return i;
    }

    public LatLng pointAt(double travelled) {
        int i = indexAt(travelled);
        if (i >= points.size() - 1) {
            return points.get(points.size() - 1);
        }
        LatLng a = points.get(i);
        LatLng b = points.get(i + 1);
        double f = (Math.max(0, travelled) - along[i]) / (along[i + 1] - along[i]);
        f = Math.max(0, Math.min(1, f));
        return new LatLng(a.latitude + f * (b.latitude - a.latitude), a.longitude + f * (b.longitude - a.longitude));
    }

    /** Heading of the route at a point index, degrees from north. */
    public float bearingAt(int index) {
        int i = Math.min(index, points.size() - 2);
        if (i < 0) {
            return 0;
        }
        return (float) GeoUtil.getHeading(points.get(i), points.get(i + 1));
    }

    /** The route point nearest to target, from index from on. */
    public int nearestIndex(int from, LatLng target) {
        int best = Math.max(0, Math.min(from, points.size() - 1));
        double bestDistance = Double.MAX_VALUE;
        for (int i = best; i < points.size(); i++) {
            double d = GreenRouteService.distance(points.get(i), target);
            if (d < bestDistance) {
                bestDistance = d;
                best = i;
            }
        }
        return best;
    }
}
