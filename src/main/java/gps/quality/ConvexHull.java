package gps.quality;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Convex hull of a point set (monotone chain), counter-clockwise. */
final class ConvexHull {
  private final List<Point2> points;
  
  ConvexHull(List<Point2> points) {
    this.points = points;
  }
  
  /** The hull vertices as a closed polygon: the last vertex repeats the first. */
  final Point2[] compute() {
    List<Point2> sorted = new ArrayList<Point2>(this.points);
    Collections.sort(sorted, (a, b) -> (a.x != b.x) ? Double.compare(a.x, b.x) : Double.compare(a.y, b.y));
    int n = sorted.size();
    Point2[] hull = new Point2[2 * n + 1];
    int k = 0;
    // lower chain left to right, then upper chain right to left; the last point closes the polygon
    for (int i = 0; i < n; i++) {
      while (k >= 2 && cross(hull[k - 2], hull[k - 1], sorted.get(i)) <= 0.0D)
        k--; 
      hull[k++] = sorted.get(i);
    } 
    for (int i = n - 2, lower = k + 1; i >= 0; i--) {
      while (k >= lower && cross(hull[k - 2], hull[k - 1], sorted.get(i)) <= 0.0D)
        k--; 
      hull[k++] = sorted.get(i);
    } 
    Point2[] result = new Point2[k];
    System.arraycopy(hull, 0, result, 0, k);
    return result;
  }
  
  private static double cross(Point2 o, Point2 a, Point2 b) {
    return (a.x - o.x) * (b.y - o.y) - (a.y - o.y) * (b.x - o.x);
  }
}
