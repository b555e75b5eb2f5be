package gps.quality;

/** Auxiliary estimator slot of GpsEvaluateCore; the commit's code only declares it. */
final class Estimator {
}
