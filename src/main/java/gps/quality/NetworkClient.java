/*
 * Sends JSON POST requests over HttpURLConnection on one background thread and reports the
 * response body or an error text to a callback. Requests run one at a time in the order they were
 * submitted, and callbacks run on that worker thread, not on the caller's.
 */
package gps.quality;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Posts JSON on a worker thread and hands the answer to a JsonCallback. */
final class NetworkClient {
  interface JsonCallback {
    void onSuccess(String response);
    
    void onFailure(String message);
  }
  
  /**
   * A single thread serves all posts, so a slow request delays every later one.
   */
  private final ExecutorService worker = Executors.newSingleThreadExecutor();
  
  final void postJson(String url, String json, JsonCallback callback) {
    this.worker.execute(() -> {
      try {
        HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = connection.getOutputStream()) {
          out.write(json.getBytes(StandardCharsets.UTF_8));
        } 
        int code = connection.getResponseCode();
        // Only 200 counts as success; any other status, including other 2xx codes, is reported as
        // "http <code>".
        if (code != HttpURLConnection.HTTP_OK) {
          callback.onFailure("http " + code);
          return;
        } 
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
          byte[] buffer = new byte[4096];
          // read returns -1 at end of stream, which ends the loop.
          for (int n; (n = in.read(buffer)) > 0; )
            body.write(buffer, 0, n); 
        } 
        callback.onSuccess(new String(body.toByteArray(), StandardCharsets.UTF_8));
      } catch (Exception e) {
        // Any exception, including the 10-second connect or read timeouts, becomes a failure
        // carrying the exception's text.
        callback.onFailure(String.valueOf(e));
      } 
    });
  }
}
