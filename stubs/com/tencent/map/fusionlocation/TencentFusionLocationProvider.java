// Stand-in for the Tencent fused-location SDK's location source (closed vendor SDK and the
// device's GPS). Its fixes come from the system property tecentdrive.location: "lat,lon" or
// "lat,lon;lat,lon;..." (GCJ-02), default 30.657420,104.065840. One fix a second: the positions in
// order, then the last one again and again (the device stands still). Bearing and speed are
// worked out from the step between positions. The same fixes go to Android's LocationManager as its
// GPS provider (a test provider), which is where the device's GPS would show them to other readers.
package com.tencent.map.fusionlocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.location.provider.ProviderProperties;
import android.os.SystemClock;
import android.os.Handler;
import android.os.Looper;

import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.geolocation.TencentLocation;

import java.util.ArrayList;
import java.util.List;

import navsdk.internal.core.util.DistanceUtil;

public final class TencentFusionLocationProvider {
    public static final String SETTING = "tecentdrive.location";
    public static final String DEFAULT_POSITIONS = "30.657420,104.065840";
    /**
     * The speed emit gives is the length in metres of one step between positions. It reads as
     * metres per second only because fixes are one second apart, so a different interval would
     * scale every speed by the same factor.
     */
    public static final long INTERVAL_MILLIS = 1000L;
    public static final int STATUS_LOCATED = 0;
    private static final float ACCURACY_METRES = 5f;
    private static final double EARTH_RADIUS = 6371008.8;
    private static final int EMIT = 1;

    public interface Listener {
        void onGeoLocationChanged(TencentGeoLocation location);
    }

    private static TencentFusionLocationProvider instance;

    private final List<Listener> listeners = new ArrayList<>();
    private Handler handler;
    private Context context;
    private List<double[]> positions;
    private int index;

    private TencentFusionLocationProvider() {
    }

    public static synchronized TencentFusionLocationProvider getInstance(Context context) {
        if (instance == null) {
            instance = new TencentFusionLocationProvider();
        }
        if (context != null) {
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    /**
     * Delivers the fixes to the listener on the looper's thread. If none are under way (first
     * call, or the looper's queue was emptied), they start again from the setting's first
     * position; otherwise they go on as they are.
     */
    public synchronized void requestLocationUpdates(Listener listener, Looper looper) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        if (handler == null || handler.getLooper() != looper || !handler.hasMessages(EMIT)) {
            if (handler != null) {
                handler.removeMessages(EMIT);
            }
            positions = parse(System.getProperty(SETTING, DEFAULT_POSITIONS));
            index = 0;
            handler = new Handler(looper, message -> {
                emit();
                return true;
            });
            handler.sendEmptyMessage(EMIT);
        }
    }

    /** Stops the fixes once no listener is left. */
    public synchronized void removeLocationUpdates(Listener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty() && handler != null) {
            handler.removeMessages(EMIT);
            handler = null;
        }
    }

    static List<double[]> parse(String setting) {
        List<double[]> list = new ArrayList<>();
        for (String pair : setting.split(";")) {
            if (pair.trim().isEmpty()) {
                continue;
            }
            String[] parts = pair.split(",");
            if (parts.length != 2) {
                throw new IllegalArgumentException(SETTING + ": not lat,lon: " + pair);
            }
            list.add(new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())});
        }
        if (list.isEmpty()) {
            throw new IllegalArgumentException(SETTING + " holds no position");
        }
        return list;
    }

    private void emit() {
        List<Listener> targets;
        TencentGeoLocation fix;
        synchronized (this) {
            if (handler == null) {
                return;
            }
            int last = positions.size() - 1;
            int i = Math.min(index, last);
            double[] here = positions.get(i);
            // Moving: the speed of the step just made; standing at the end: none.
            float speed = index > 0 && index <= last ? (float) distance(positions.get(i - 1), here) : 0f;
            float bearing = i < last ? bearing(here, positions.get(i + 1))
                    : i > 0 ? bearing(positions.get(i - 1), here) : 0f;
            fix = new TencentGeoLocation(new Fix(here[0], here[1], bearing, speed, System.currentTimeMillis()),
                    STATUS_LOCATED, Fix.PROVIDER);
            index = Math.min(index + 1, positions.size());
            handler.sendEmptyMessageDelayed(EMIT, INTERVAL_MILLIS);
            targets = new ArrayList<>(listeners);
        }
        toGpsProvider(fix.getLocation());
        for (Listener listener : targets) {
            listener.onGeoLocationChanged(fix);
        }
    }

    private void toGpsProvider(TencentLocation fix) {
        if (context == null) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String gps = LocationManager.GPS_PROVIDER;
        manager.addTestProvider(gps, new ProviderProperties.Builder().build());
        manager.setTestProviderEnabled(gps, true);
        Location location = new Location(gps);
        location.setLatitude(fix.getLatitude());
        location.setLongitude(fix.getLongitude());
        location.setBearing(fix.getBearing());
        location.setSpeed(fix.getSpeed());
        location.setAccuracy(fix.getAccuracy());
        location.setTime(fix.getTime());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        manager.setTestProviderLocation(gps, location);
    }

    private static double distance(double[] a, double[] b) {
        return DistanceUtil.distance(a[0], a[1], b[0], b[1], EARTH_RADIUS);
    }

    private static float bearing(double[] a, double[] b) {
        double lat1 = Math.toRadians(a[0]);
        double lat2 = Math.toRadians(b[0]);
        double dLon = Math.toRadians(b[1] - a[1]);
        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon);
        return (float) ((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
    }

    private static final class Fix implements TencentLocation {
        static final String PROVIDER = "gps";
        private final double latitude;
        private final double longitude;
        private final float bearing;
        private final float speed;
        private final long time;

        Fix(double latitude, double longitude, float bearing, float speed, long time) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.bearing = bearing;
            this.speed = speed;
            this.time = time;
        }

        @Override
        public double getLatitude() {
            return latitude;
        }

        @Override
        public double getLongitude() {
            return longitude;
        }

        @Override
        public double getAltitude() {
            // Always 0 in this stub, whereas a fix from the device's receiver reports a measured
            // altitude.
            return 0;
        }

        @Override
        public float getBearing() {
            return bearing;
        }

        @Override
        public float getAccuracy() {
            // Every fix in this stub reports the same 5 m accuracy, whereas a real fix's accuracy
            // changes with the signal.
            return ACCURACY_METRES;
        }

        @Override
        public float getSpeed() {
            return speed;
        }

        @Override
        public String getProvider() {
            return PROVIDER;
        }

        @Override
        public long getTime() {
            return time;
        }
    }
}
