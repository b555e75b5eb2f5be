/*
 * Feeds the shared adapter a route of two positions through the tecentdrive.location system
 * property and advances Robolectric's main looper to collect the fixes it delivers. The first fix
 * arrives on idle and each further fix one second later. After the last position the adapter
 * repeats that position with zero speed. The listener itself asserts that it runs on the main
 * looper.
 */
package com.torvivan.tecentdrive.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.map.fusionlocation.model.TencentGeoLocation;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TnkLocationAdapterTest {
    /**
     * The adapter is a singleton that reads this property, so clearing it keeps this route away
     * from other tests.
     */
    @After
    public void clearSetting() {
        System.clearProperty("tecentdrive.location");
    }

    @Test
    public void settingsFixesReachTheListenerOnTheMainThreadOncePerSecond() {
        // Positions are lat,lon pairs separated by semicolons. The two differ by 0.001 degree of
        // latitude, about 111 m, which covered in one second gives the 111.2 m/s speed checked
        // below.
        System.setProperty("tecentdrive.location", "30.600000,104.000000;30.601000,104.000000");
        List<TencentGeoLocation> fixes = new ArrayList<>();
        TnkLocationAdapter adapter = TnkLocationAdapter.mTnkLocationSingleton.get();
        adapter.setContext(RuntimeEnvironment.getApplication());
        adapter.addGeoLocationListener(fix -> {
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            fixes.add(fix);
        });
        adapter.startTNKLocationAdapter();

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fixes.size());
        assertEquals(30.600000, fixes.get(0).getLocation().getLatitude(), 1e-9);
        assertEquals(0f, fixes.get(0).getLocation().getBearing(), 0.5f);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, fixes.size());
        assertEquals(30.601000, fixes.get(1).getLocation().getLatitude(), 1e-9);
        assertEquals(111.2f, fixes.get(1).getLocation().getSpeed(), 0.5f);

        // After the last position the device stands still there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, fixes.size());
        assertEquals(30.601000, fixes.get(2).getLocation().getLatitude(), 1e-9);
        assertEquals(0f, fixes.get(2).getLocation().getSpeed(), 0f);
    }
}
