/*
 * Fetches a URL with GET and returns the whole body as bytes, with 10-second connect and read
 * timeouts.
 */
package app.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtil {

    /**
     * The body of a GET, or null when the server answers other than 2xx. IO failures are thrown.
     */
    public static byte[] doHttpGet(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int code = connection.getResponseCode();
            // Any status outside 200–299, e.g. 304 or 404, returns null without reading the body.
            if (code < 200 || code >= 300) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buf = new byte[4096];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
            }
            return out.toByteArray();
        } finally {
            // Runs on every path, including the null return and thrown IOExceptions.
            connection.disconnect();
        }
    }
}
