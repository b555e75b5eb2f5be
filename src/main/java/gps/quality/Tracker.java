package gps.quality;

/** Tracking state of GpsEvaluateCore; the commit's code only creates it. */
final class Tracker {
}
