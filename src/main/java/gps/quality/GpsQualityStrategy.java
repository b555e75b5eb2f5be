/*
 * Keeps a history of fixes together with an area altitude, its spread and an update time, which
 * AltitudeCallback writes, and rates the newest fix against them. checkTimeSpan has to succeed
 * first, because it rebuilds candidates from recent history and appends the newest fix.
 * checkAltitude and checkPathStability then read that list. The speed checks use speedDiff, which
 * compares distance covered per second with the reported speed, and the outlier tests share
 * isOutlier.
 */
package gps.quality;

import android.location.Location;

import java.util.ArrayList;

public final class GpsQualityStrategy {
  private final String tag = "GpsQulityStrategy";
  
  volatile long lastUpdate;
  
  ArrayList<Location> history = new ArrayList<Location>(16);
  
  private ArrayList<Location> candidates = new ArrayList<Location>();
  
  volatile double altitude = 0.0D;
  
  volatile double stdDev = -1.0D;
  
  private final double sigmaFactor = 3.0D;
  
  private final double altitudeLimit = 30.0D;
  
  private final double speedLimit = 20.0D;
  
  private final double distanceLimit = 20.0D;
  
  public final void reset() {
    this.lastUpdate = 0L;
    this.altitude = 0.0D;
    this.stdDev = -1.0D;
    this.history.clear();
    this.candidates.clear();
    Logger2.log(4, "GpsQulityStrategy", "gps qulity strategy reset", null);
  }
  
  /** Adds a fix, newest last, to the ones that the checks rate. */
  public final void addLocation(Location location) {
    this.history.add(location);
  }
  
  /**
   * Return codes are -1 for fewer than 6 fixes, -2 when the newest fix is more than 9 s from the
   * third-newest, -4 when there has been no altitude update within 10 s (always the case after
   * reset, where lastUpdate is 0), and -3 when three or fewer fixes fall in the window. Otherwise
   * it returns the match count. For example, with fixes one second apart at 0 to 9 s, the
   * reference is at 7 s, the window is 2 to 7 s, indices 6 down to 2 match, and the result is 5.
   */
  public final int checkTimeSpan() {
    int size = this.history.size();
    if (size < 6)
      return -1; 
    Location latest = this.history.get(size - 1);
    Location reference = this.history.get(size - 3);
    if (Math.abs(latest.getTime() - reference.getTime()) > 9000L)
      return -2; 
    if (Math.abs(System.currentTimeMillis() - this.lastUpdate) > 10000L)
      return -4; 
    long endTime = reference.getTime();
    long startTime = endTime - 5000L;
    int matched = 0;
    this.candidates.clear();
    // collect the earlier fixes within 5 s before the reference fix
    for (int index = size - 4; index >= 0; index--) {
      Location location = this.history.get(index);
      long time = location.getTime();
      if (time >= startTime && time <= endTime) {
        matched++;
        this.candidates.add(location);
      } 
    } 
    if (matched <= 3) {
      this.candidates.clear();
      return -3;
    } 
    this.candidates.add(latest);
    return matched;
  }
  
  /**
   * Expects a non-empty history and candidates from a successful checkTimeSpan. It returns 1
   * early, without reporting, when a non-zero altitude is more than max(200, 10 * stdDev) m from
   * the area altitude, which means 200 m while stdDev is still -1.
   */
  public final int checkAltitude() {
    int result;
    ArrayList<Location> history = this.history;
    Location latest = history.get(history.size() - 1);
    double currentAltitude = latest.getAltitude();
    if (Math.abs(currentAltitude - this.altitude) > Math.max(200.0D, this.stdDev * 10.0D) && Math.abs(currentAltitude) > 1.0E-5D)
      return 1; 
    int count = this.candidates.size();
    double[] altitudes = new double[count];
    for (int i = 0; i < count; i++)
      altitudes[i] = this.candidates.get(i).getAltitude(); 
    boolean altitudeOutlier = isOutlier(altitudes, 30.0D);
    // The entry before latest is the oldest fix in the window, because candidates were added
    // newest first.
    double speedGap = Math.abs(speedDiff(this.candidates.get(count - 2), latest));
    boolean speedJump = speedGap > 20.0D;
    boolean farFromArea = Math.abs(currentAltitude - this.altitude) > Math.max(50.0D, this.stdDev * 5.0D);
    boolean nonZero = Math.abs(currentAltitude) > 1.0E-5D;
    Reporter.report("gq", "alt," + Math.round(currentAltitude * 100.0D) / 100.0D + "," + count + "," + altitudeOutlier + "," 
        + Math.round(speedGap * 100.0D) / 100.0D + "," + speedJump + "," + farFromArea + "," + nonZero);
    // Returns -1 only when all four flags hold; every other combination gives 2.
    if (altitudeOutlier && speedJump && farFromArea && nonZero) {
      result = -1;
    } else {
      result = 2;
    } 
    return result;
  }
  
  public final int checkPathStability() {
    int size = this.candidates.size();
    double[] speedDiffs = new double[size];
    // speedDiffs[0] stays 0, and the last gap pairs the oldest window fix with latest, which is
    // the value tested.
    for (int i = 1; i < size; i++)
      speedDiffs[i] = speedDiff(this.candidates.get(i - 1), this.candidates.get(i)); 
    return isOutlier(speedDiffs, 20.0D) ? -1 : 1;
  }
  
  // Whether the last value lies beyond max(3 sigma, minThreshold) from the mean of the others.
  private static boolean isOutlier(double[] values, double minThreshold) {
    double sum = 0.0D;
    double sumSquares = 0.0D;
    for (int i = 0; i < values.length - 1; i++) {
      sum += values[i];
      sumSquares += values[i] * values[i];
    } 
    double mean = sum / (values.length - 1);
    // The population deviation comes from E[x²] - mean², and rounding can make that slightly
    // negative, so NaN from sqrt is treated as 0. For example, {10, 10, 10, 45} with a minimum of
    // 30 gives threshold 30 and a gap of 35, so the result is true.
    double deviation = Math.sqrt(sumSquares / (values.length - 1) - mean * mean);
    double threshold = Math.max((!Double.isNaN(deviation) ? deviation : 0.0D) * 3.0D, minThreshold);
    return (Math.abs(values[values.length - 1] - mean) > threshold);
  }
  
  /**
   * Metres between the fixes over their absolute gap in seconds, minus the second fix's
   * reported speed. Equal timestamps return 0 instead of dividing by zero.
   */
  public static double speedDiff(Location first, Location second) {
    double[] firstValues = { first.getLatitude(), first.getLongitude(), first.getAltitude(), first.getSpeed() };
    long firstTime = first.getTime();
    double[] secondValues = { second.getLatitude(), second.getLongitude(), second.getAltitude(), second.getSpeed() };
    long secondTime = second.getTime();
    return (firstTime == secondTime) ? 0.0D : (greatCircleDistance(firstValues[0], firstValues[1], secondValues[0], secondValues[1]) / (Math.abs(firstTime - secondTime) / 1000.0D) - secondValues[3]);
  }
  
  /**
   * Uses the spherical law of cosines on a 6371 km sphere, with inputs in degrees; 1 degree of
   * latitude gives about 111195 m. Identical coordinates return 0 directly, because rounding could
   * push the acos argument above 1 and produce NaN.
   */
  private static double greatCircleDistance(double lat1, double lon1, double lat2, double lon2) {
    return (Double.doubleToLongBits(lat1) == Double.doubleToLongBits(lat2) && Double.doubleToLongBits(lon1) == Double.doubleToLongBits(lon2)) ? 0.0D : (6371000.0D * 
      Math.acos(Math.cos(3.141592653589793D * lat1 / 180.0D) * Math.cos(3.141592653589793D * lat2 / 180.0D) * Math.cos(3.141592653589793D * lon1 / 180.0D - 3.141592653589793D * lon2 / 180.0D) + Math.sin(3.141592653589793D * lat1 / 180.0D) * Math.sin(3.141592653589793D * lat2 / 180.0D)));
  }
}
