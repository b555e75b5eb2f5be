package gps.quality;

import android.location.Location;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the server for the area altitude around a fix; the answer ({err, height, std}) goes to the
 * strategy through AltitudeCallback. The server is the system property tecentdrive.server.
 */
public final class AltitudeRequester {
  static final String PATH = "/gps/area-altitude";
  
  final String tag = "AltitudeRequester";
  
  final GpsQualityStrategy strategy;
  
  private final NetworkClient client = new NetworkClient();
  
  /** One request; its callback reads the requester through it. */
  static final class Session {
    final AltitudeRequester requester;
    
    Session(AltitudeRequester requester) {
      this.requester = requester;
    }
  }
  
  public AltitudeRequester(GpsQualityStrategy strategy) {
    this.strategy = strategy;
  }
  
  /** Posts {lat, lon, alt} of the fix. */
  public final void request(Location location) {
    String body;
    try {
      body = new JSONObject().put("lat", location.getLatitude()).put("lon", location.getLongitude())
        .put("alt", location.getAltitude()).toString();
    } catch (JSONException e) {
      Logger2.logException(this.tag, "", e);
      return;
    } 
    String url = System.getProperty("tecentdrive.server", "http://127.0.0.1:8090") + PATH;
    this.client.postJson(url, body, new AltitudeCallback(new Session(this)));
  }
}
