/*
 * Drives GpsWeakWatchdog through simulated main-looper time, with a listener that records which
 * callbacks fire, in order. Each fix restarts a silence timer. Seven seconds without a fix reports
 * weak. Once weak, three fixes one second apart report leaving the weak state.
 */
package app.navi.gps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GpsWeakWatchdogTest {

    @Test
    public void weakAfterSevenSecondsWithoutFixesAndStrongAfterThreeQuickFixes() {
        List<String> heard = new ArrayList<>();
        GpsWeakWatchdog watchdog = new GpsWeakWatchdog(new GpsWeakWatchdog.WeakSignalListener() {
            @Override
            public void onWeakStateExited() {
                heard.add("strong");
            }

            @Override
            public void onSignalRecovered() {
                heard.add("recovered");
            }

            @Override
            public void onGpsWeakNotify() {
                heard.add("weak");
            }

            @Override
            public void onWeakRetry(int attempts) {
                heard.add("retry");
            }
        });
        // Twelve seconds pass in total with no report. This shows the limit counts from the last
        // fix, made at six seconds, not from construction.
        shadowOf(Looper.getMainLooper()).idleFor(6, TimeUnit.SECONDS);
        watchdog.onGpsFix();
        shadowOf(Looper.getMainLooper()).idleFor(6, TimeUnit.SECONDS);
        assertEquals(new ArrayList<>(), heard);

        // Seven seconds after the last fix, the weak report fires.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(List.of("weak"), heard);

        for (int n = 0; n < 2; n++) {
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            watchdog.onGpsFix();
        }
        assertEquals(List.of("weak"), heard);
        // The third quick fix gives the strong callback; the recovered and retry callbacks never
        // fire in this sequence.
        watchdog.onGpsFix();
        assertEquals(List.of("weak", "strong"), heard);
        watchdog.stop();
    }
}
