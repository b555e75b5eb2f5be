package navisdk.internal.core.location;

import android.os.Handler;
import android.os.Looper;

import com.tencent.map.navi.data.GpsLocation;
import com.tencent.pangu.mapbase.common.GeoCoordinate;
import com.tencent.pangu.mapbase.common.PosPoint;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import navi.sdk.internal.util.GeoUtil;
import navisdk.internal.core.search.GreenRouteService;

/*
 * Stand-in for the navigation SDK's location manager (closed code). It keeps the latest fix and
 * hands each one to its listeners, on the main thread. A simulation replaces the live fixes: one
 * fix a second moving along a route at a given speed, the first at its start and the last at its
 * end; live fixes are dropped while it runs.
 */
public class NaviLocationManager {

    private static final long SIMULATION_INTERVAL = 1000;

    private final List<NaviLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile PosPoint latestLocation;
    private Runnable simulation;

    public void addListener(NaviLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(NaviLocationListener listener) {
        listeners.remove(listener);
    }

    public PosPoint getLatestLocation() {
        return latestLocation;
    }

    /** A live fix; provider "gps" is a satellite fix, anything else a network one. */
    public void updateLocation(GpsLocation location, String provider) {
        PosPoint fix = new PosPoint(new GeoCoordinate(location.getLatitude(), location.getLongitude()), 0,
                location.getDirection(), location.getAccuracy(),
                "gps".equalsIgnoreCase(provider) ? PosPoint.SOURCE_GPS : PosPoint.SOURCE_NETWORK,
                location.getTime(), location.getVelocity() * 3.6f);
        if (simulation == null) {
            deliver(fix);
        }
    }

    private void deliver(PosPoint fix) {
        latestLocation = fix;
        for (NaviLocationListener listener : listeners) {
            listener.onLocationChanged(fix);
        }
    }

    public void startSimulation(List<LatLng> route, float speed) {
        stopSimulation();
        double[] along = new double[route.size()];
        for (int i = 1; i < route.size(); i++) {
            along[i] = along[i - 1] + GreenRouteService.distance(route.get(i - 1), route.get(i));
        }
        simulation = new Runnable() {
            private int second;

            @Override
            public void run() {
                double travelled = Math.min(along[along.length - 1], (double) speed * second++);
                int i = 1;
                while (i < along.length - 1 && along[i] < travelled) {
                    i++;
                }
                LatLng a = route.get(i - 1);
                LatLng b = route.get(i);
                double f = along[i] == along[i - 1] ? 1 : (travelled - along[i - 1]) / (along[i] - along[i - 1]);
                float course = (float) GeoUtil.getHeading(a, b);
                deliver(new PosPoint(new GeoCoordinate(a.latitude + f * (b.latitude - a.latitude),
                        a.longitude + f * (b.longitude - a.longitude)), 0, course, 5,
                        PosPoint.SOURCE_SIMULATED, System.currentTimeMillis(), speed * 3.6f));
                if (travelled < along[along.length - 1] && simulation == this) {
                    handler.postDelayed(this, SIMULATION_INTERVAL);
                }
            }
        };
        handler.post(simulation);
    }

    public void stopSimulation() {
        if (simulation != null) {
            handler.removeCallbacks(simulation);
            simulation = null;
        }
    }
}
