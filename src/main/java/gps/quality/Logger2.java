package gps.quality;

import android.util.Log;

/** Log helper of the GPS quality checks, over android.util.Log. */
final class Logger2 {
  private static final String TAG = "GpsQuality";
  
  private Logger2() {}
  
  static boolean isLoggable() {
    return Log.isLoggable(TAG, Log.DEBUG);
  }
  
  /** level is an android.util.Log priority (4 = INFO). */
  static void log(int level, String tag, String message, Throwable error) {
    Log.println(level, tag, (error == null) ? message : (message + '\n' + Log.getStackTraceString(error)));
  }
  
  static void logException(String tag, String message, Exception e) {
    Log.e(tag, message, e);
  }
  
  /** Area of a closed polygon (last vertex = first), by the shoelace formula. */
  static double polygonArea(Point2[] polygon) {
    double sum = 0.0D;
    for (int i = 0; i < polygon.length - 1; i++)
      sum += polygon[i].x * polygon[i + 1].y - polygon[i + 1].x * polygon[i].y; 
    return Math.abs(sum) / 2.0D;
  }
}
