package com.torvivan.tecentdrive.location;

import android.content.Context;
import android.os.Looper;

import com.tencent.map.fusionlocation.TencentFusionLocationProvider;
import com.tencent.map.fusionlocation.model.TencentGeoLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one entry to the location service: screens add themselves as listeners, the first
 * screen starts it, and every fix is handed to all listeners on the main thread (they move the
 * camera and markers directly).
 */
public class TnkLocationAdapter implements TencentFusionLocationProvider.Listener {

    public static final Holder mTnkLocationSingleton = new Holder();

    /** Creates the adapter on first use. */
    public static final class Holder {
        private TnkLocationAdapter instance;

        public synchronized TnkLocationAdapter get() {
            if (instance == null) {
                instance = new TnkLocationAdapter();
            }
            return instance;
        }
    }

    public interface IGeoLocationListeners {
        void onGeoLocationChanged(TencentGeoLocation tencentGeoLocation);
    }

    private final List<IGeoLocationListeners> listeners = new ArrayList<>();
    private Context mContext;

    private TnkLocationAdapter() {
    }

    public void setContext(Context context) {
        mContext = context.getApplicationContext();
    }

    public void addGeoLocationListener(IGeoLocationListeners listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeGeoLocationListener(IGeoLocationListeners listener) {
        listeners.remove(listener);
    }

    /** Starts the location updates; while they run, later calls leave them as they are. */
    public void startTNKLocationAdapter() {
        TencentFusionLocationProvider.getInstance(mContext).requestLocationUpdates(this, Looper.getMainLooper());
    }

    @Override
    public void onGeoLocationChanged(TencentGeoLocation location) {
        for (IGeoLocationListeners listener : new ArrayList<>(listeners)) {
            listener.onGeoLocationChanged(location);
        }
    }
}
