package gps.quality;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.location.Location;

import com.torvivan.tecentdrive.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GpsQualityStrategyTest {

    // about 10 m of latitude
    private static final double STEP = 10.0 / 111195.0;

    /**
     * Eight fixes one second apart at 500 m, driving north at 10 m/s from the backend stand-in's
     * Chengdu area (height 500, std 8); the last one jumps by jumpMetres and climbs by climbMetres.
     */
    private static GpsQualityStrategy track(double jumpMetres, double climbMetres) {
        GpsQualityStrategy strategy = new GpsQualityStrategy();
        long start = System.currentTimeMillis() - 7000L;
        for (int n = 0; n < 8; n++) {
            Location fix = new Location("gps");
            fix.setLatitude(30.6574 + n * STEP + (n == 7 ? jumpMetres / 111195.0 : 0));
            fix.setLongitude(104.0658);
            fix.setAltitude(500 + (n == 7 ? climbMetres : 0));
            fix.setTime(start + n * 1000L);
            fix.setSpeed(10f);
            strategy.addLocation(fix);
        }
        return strategy;
    }

    /** README's example: the area height comes from the backend, then the span is checked first. */
    private static GpsQualityStrategy rated(GpsQualityStrategy strategy) throws Exception {
        AppTestSupport.servers();
        assertEquals(-4, strategy.checkTimeSpan()); // no area height yet
        new AltitudeRequester(strategy).request(strategy.history.get(0));
        for (int n = 0; n < 100 && strategy.checkTimeSpan() == -4; n++) {
            Thread.sleep(50);
        }
        assertEquals(5, strategy.checkTimeSpan());
        return strategy;
    }

    @Test
    public void aTrackFedFromOutsideIsRatedAgainstTheAreaHeightFromTheBackend() throws Exception {
        assertEquals(2, rated(track(0, 0)).checkAltitude());
        assertEquals(1, rated(track(0, 300)).checkAltitude()); // 300 m above the area's ground
    }

    @Test
    public void fewerThanSixFixesCannotBeRated() {
        GpsQualityStrategy strategy = track(0, 0);
        strategy.history.subList(5, 8).clear();
        assertEquals(-1, strategy.checkTimeSpan());
    }

    @Test
    public void steadyTrackIsStable() throws Exception {
        assertEquals(1, rated(track(0, 0)).checkPathStability());
    }

    @Test
    public void implausibleSpeedJumpIsRejected() throws Exception {
        assertEquals(-1, rated(track(1000, 0)).checkPathStability());
    }
}
