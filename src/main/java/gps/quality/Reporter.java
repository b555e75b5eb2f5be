package gps.quality;

import android.util.Log;

/** Telemetry of the GPS quality checks: one line per event, to the log. */
final class Reporter {
  private Reporter() {}
  
  static void report(String event, String data) {
    Log.i("Reporter", event + ":" + data);
  }
}
