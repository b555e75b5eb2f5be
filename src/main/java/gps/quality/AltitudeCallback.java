/*
 * Handles the reply of an altitude request by parsing the JSON body. When its err field is 0, the
 * height and std values and the current time go to the requesting session's strategy and are
 * reported; malformed JSON and failed requests are only logged.
 */
package gps.quality;

import org.json.JSONException;
import org.json.JSONObject;

final class AltitudeCallback implements NetworkClient.JsonCallback {
  AltitudeCallback(AltitudeRequester.Session session) {
    this.owner = session;
  }
  
  @Override
  public final void onSuccess(String response) {
    try {
      JSONObject json = new JSONObject(response);
      Logger2.log(4, this.owner.requester.tag, "postJson," + json.toString(), null);
      // A missing err reads as -2, so only an explicit 0 is accepted; a missing std becomes -1,
      // the same value the strategy's reset uses.
      int err = json.optInt("err", -2);
      double height = json.optDouble("height", 0.0D);
      double std = json.optDouble("std", -1.0D);
      if (err == 0) {
        GpsQualityStrategy gpsQualityStrategy = this.owner.requester.strategy;
        if (gpsQualityStrategy != null) {
          long now = gpsQualityStrategy.lastUpdate = System.currentTimeMillis();
          gpsQualityStrategy.altitude = height;
          gpsQualityStrategy.stdDev = std;
          Reporter.report("gq", "areaAlt," + now + "," + height + "," + std);
        } 
      } 
      return;
    } catch (JSONException e) {
      Logger2.logException(this.owner.requester.tag, "", e);
      return;
    } 
  }
  
  private AltitudeRequester.Session owner;
  
  @Override
  public final void onFailure(String message) {
    Logger2.log(4, this.owner.requester.tag, "request failed," + message, null);
  }
}
