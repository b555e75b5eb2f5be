package gps.quality;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.location.Location;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GpsQualityStrategyTest {

    // about 10 m of latitude
    private static final double STEP = 10.0 / 111195.0;

    /** Eight fixes one second apart, driving north at 10 m/s; the last one jumps by jumpMetres. */
    private static GpsQualityStrategy trackWithLastJump(double jumpMetres) {
        GpsQualityStrategy strategy = new GpsQualityStrategy();
        strategy.lastUpdate = System.currentTimeMillis();
        for (int n = 0; n < 8; n++) {
            Location fix = new Location("gps");
            fix.setLatitude(30.6 + n * STEP + (n == 7 ? jumpMetres / 111195.0 : 0));
            fix.setLongitude(104.06);
            fix.setTime(1_700_000_000_000L + n * 1000L);
            fix.setSpeed(10f);
            strategy.history.add(fix);
        }
        assertEquals(5, strategy.checkTimeSpan());
        return strategy;
    }

    @Test
    public void steadyTrackIsStable() {
        assertEquals(1, trackWithLastJump(0).checkPathStability());
    }

    @Test
    public void implausibleSpeedJumpIsRejected() {
        assertEquals(-1, trackWithLastJump(1000).checkPathStability());
    }

    @Test
    public void areaAltitudeFromTheServerReachesTheStrategy() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(AltitudeRequester.PATH, exchange -> {
            byte[] body = "{\"err\":0,\"height\":512.5,\"std\":3}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String old = System.setProperty("tecentdrive.server", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            GpsQualityStrategy strategy = new GpsQualityStrategy();
            new AltitudeRequester(strategy).request(new Location("gps"));
            for (int n = 0; n < 100 && strategy.lastUpdate == 0; n++) {
                Thread.sleep(50);
            }
            assertEquals(512.5, strategy.altitude, 0);
            assertEquals(3.0, strategy.stdDev, 0);
        } finally {
            server.stop(0);
            if (old == null) {
                System.clearProperty("tecentdrive.server");
            } else {
                System.setProperty("tecentdrive.server", old);
            }
        }
    }
}
