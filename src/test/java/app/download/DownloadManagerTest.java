/*
 * Checks that DownloadManager fetches a URL and hands the exact response bytes to the listener
 * registered with addCallback. A loopback HTTP server serves a fixed seven-byte body. The listener
 * stores the bytes and counts down a latch, and the test waits on that latch before comparing. The
 * shared DownloadManager instance is released and the server is stopped in finally, so a failure
 * leaves no state behind for later tests.
 */
package app.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadManagerTest {

    @Test
    public void downloadedBytesReachTheListener() throws Exception {
        // The body starts with RIFF, as a WebP file does; the bytes after it are arbitrary.
        byte[] image = {'R', 'I', 'F', 'F', 1, 2, 3};
        // Port 0 lets the system pick a free port, which is read back when building the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/pattern/42.webp", exchange -> {
            exchange.sendResponseHeaders(200, image.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(image);
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/pattern/42.webp";
        // A one-element array lets the anonymous listener, which can only capture effectively
        // final locals, pass the bytes back out.
        byte[][] received = new byte[1][];
        CountDownLatch done = new CountDownLatch(1);
        try {
            DownloadManager.getInstance().addCallback(url, new ImageDownloadListener() {
                @Override
                public void onDownloaded(String u, byte[] data) {
                    received[0] = data;
                    done.countDown();
                }

                @Override
                public void onFail(String u) {
                    // Failure also releases the latch, so the test does not hang; received then
                    // stays null and the array comparison fails.
                    done.countDown();
                }

                @Override
                public void onCancel(String u) {
                }
            });
            // await returns false if no callback arrives within 10 seconds, which fails the test.
            assertTrue(done.await(10, TimeUnit.SECONDS));
            assertArrayEquals(image, received[0]);
        } finally {
            DownloadManager.release();
            server.stop(0);
        }
    }
}
