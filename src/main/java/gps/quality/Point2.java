package gps.quality;

/** A point of the satellite sky plot. */
public final class Point2 {
  public double x;
  
  public double y;
}
