package com.torvivan.tecentdrive;

import android.location.Location;
import android.location.LocationManager;
import android.location.provider.ProviderProperties;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * The host's part of LocationManager's test providers, which Robolectric's LocationManager lacks:
 * a test provider's locations reach its listeners and its last known location, as on a device
 * whose mock locations come from the app (the location stand-in feeds the GPS provider this way).
 * Tests that need it name it in @Config(shadows = ...).
 */
@Implements(LocationManager.class)
public class ShadowTestProviderLocationManager extends ShadowLocationManager {
    @Implementation
    protected void addTestProvider(String provider, ProviderProperties properties) {
        setProviderEnabled(provider, true);
    }

    @Implementation
    protected void setTestProviderEnabled(String provider, boolean enabled) {
        setProviderEnabled(provider, enabled);
    }

    @Implementation
    protected void setTestProviderLocation(String provider, Location location) {
        simulateLocation(provider, location);
    }
}
