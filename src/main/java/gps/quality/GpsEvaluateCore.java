/*
 * Turns GPS observations into quality features and scores. evaluateSatellites projects the
 * satellites onto a unit sky plot, builds a hull over the projected points, and reduces it, with
 * SNR and elevation statistics, to an eight-value feature vector. runNeuralNet maps eleven inputs
 * through one sigmoid layer to eight outputs. svmScore, gbdtScore and xgboostScore map a feature
 * vector to an integer from 0 to 100 using model parameters held in instance fields, while
 * ratioScore rates a single feature. reset zeroes the phase, sample time and count, empties the
 * location list, and is also run by the constructor.
 */
package gps.quality;

import android.location.GpsSatellite;
import android.location.Location;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class GpsEvaluateCore {
  private double[] exInput = new double[5];
  double bias = 0.0;
  private final double gamma = 0.0004D;
  private double[] coef = new double[] { 
      0.3333470303827873D, 0.3457499980926514D, 0.011216915978749723D, 0.273631174379485D, -1.0D, 
      1.057893689322965D, 0.7155849933176751D, 0.12245620275425685D, 0.0245361328125D, 0.8724636815514728D, 
      31.02058847860425D };
  /**
   * Paired by index with alphas in svmScore, which loops over alphas.size(), so this list needs at
   * least as many entries; each entry is a 7-value point in the standardized feature space.
   */
  private ArrayList<double[]> supportVectors = new ArrayList<double[]>();
  private ArrayList<Double> alphas = new ArrayList<Double>();
  /**
   * Each tree is a list of double[5] nodes addressed by position with the root at index 0;
   * gbdtScore describes the node layout.
   */
  private ArrayList<ArrayList> gbdtTrees = new ArrayList<ArrayList>();
  /**
   * Uses the same tree and node layout as gbdtScore; it is read only by xgboostScore.
   */
  public ArrayList<ArrayList> xgboostTrees = new ArrayList<ArrayList>();
  
  long sampleTime;
  int count;
  Tracker tracker;
  Estimator auxiliary;
  List<Location> locations;
  public volatile long timestamp;
  
  private int phase;
  
  public GpsEvaluateCore() {
    reset();
    this.tracker = new Tracker();
  }
  
  public final void reset() {
    phase = 0;
    sampleTime = 0;
    count = 0;
    // The first call, from the constructor, allocates the list; later calls clear the same list
    // object in place instead of replacing it.
    if (locations == null) {
      locations = new ArrayList<>();
    } else {
      locations.clear();
    }
    Logger2.log(4, "GpsEvaluateCore", "GpsEvaluateCore init", null);
  }
  
  // Single hidden layer with sigmoid activation over the L2-normalized input.
  static double[] runNeuralNet(double[] features) {
    // weights[j][i] links input j (11 rows) to hidden unit i (8 columns), so callers must pass at
    // least 11 features.
    double[][] weights = new double[][] { 
        { -0.285226102D, -1.86197122D, -0.575074505D, 0.460370685D, 0.630194966D, 1.1677332D, -1.82581130D, 
          -2.70136304D }, 
        { 3.93639879D, -3.07170076D, -2.29339126D, 0.20160596D, 0.901094341D, -1.63004984D, 2.81083092D, 
          -0.144497137D }, 
        { -2.81030995D, 2.42831652D, -0.754134277D, -0.593459395D, -1.05815924D, -0.20237723D, -0.0723360907D, 
          0.826718465D }, 
        { -0.164150135D, 0.774847825D, -2.00980031D, 3.27874471D, -0.728825401D, 0.807956705D, -0.257046615D, 
          0.393501559D }, 
        { -0.625716942D, 2.19033003D, -0.72530869D, -2.57369783D, -1.91968388D, 3.49895657D, 1.24959616D, 
          1.59808846D }, 
        { 2.44255789D, 1.26020136D, 0.188079324D, -2.408464D, 2.85946186D, 4.70622836D, -2.47327884D, 
          2.40161347D }, 
        { 1.85177546D, 2.857691D, -0.845687061D, -1.37874576D, -1.73443756D, 2.99581226D, -1.06703224D, 
          0.0433545468D }, 
        { -3.60538154D, 1.64371616D, 1.35427027D, 0.471497613D, -1.04615187D, 0.306256835D, -2.33392438D, 
          -4.17902623D }, 
        { -0.076383813D, 2.45212524D, 0.177620759D, 2.00011455D, -0.910101997D, -2.89301685D, 2.99581549D, 
          3.14827597D }, 
        { -3.46452691D, -1.44198081D, 1.11029611D, 0.828450986D, -0.00219673107D, -5.56757079D, 2.76076499D, 
          -3.74446284D }, 
        { -0.186518227D, 3.40957264D, 2.2733662D, -1.41813852D, 0.549048028D, -2.95914011D, 4.53658662D, 
          -0.473253451D } };
    double[] biases = new double[] { -1.8201033D, -2.11178096D, 1.37837053D, 0.56228114D, 0.20939102D, 
        5.16692612D, -0.43065262D, 1.12264019D };
    double[] normalized = new double[11];
    double[] hidden = new double[8];
    double[] output = new double[8];
    double norm = 0.0D;
    for (int j = 0; j < 11; j++)
      norm += Math.pow(features[j], 2.0D); 
    // An all-zero input gives norm 0, so every normalized value is 0/0 = NaN and so is every
    // output. As an example, inputs starting 3, 4 followed by zeros give norm 5 and normalized
    // values 0.6, 0.8, 0, and so on.
    norm = Math.sqrt(norm);
    for (int i = 0; i < 11; i++)
      normalized[i] = features[i] / norm; 
    for (int i = 0; i < 8; i++) {
      for (int j = 0; j < 11; j++)
        hidden[i] = hidden[i] + normalized[j] * weights[j][i]; 
      hidden[i] = hidden[i] + biases[i];
    } 
    for (int i = 0; i < 8; i++)
      output[i] = 1.0D / (Math.pow(Math.E, -hidden[i]) + 1.0D); 
    return output;
  }
  
  static final class Orientation {
    public static final int NEGATIVE = 1;
    
    public static final int POSITIVE = 2;
    
    public static final int ZERO = 3;
    
    protected Orientation() {}
  }
  
  /**
   * Returns true when there are fewer than three points, or when every point from the third on has
   * an exactly zero cross product against the first two, meaning it lies on their line. The first
   * non-zero product returns false. For example, (0,0), (1,1), (2,2) gives 1*2 - 1*2 = 0, so the
   * result is true.
   */
  private static boolean isConvexPolygon(List<Point2> points) {
    if (points.size() < 2)
      return true; 
    Point2 first = points.get(0);
    Point2 second = points.get(1);
    for (int i = 2; i < points.size(); i++) {
      Point2 current = points.get(i);
      double d = (second.x - first.x) * (current.y - first.y) - (second.y - first.y) * (current.x - first.x);
      int orientation = (d > 0.0D) ? Orientation.POSITIVE : ((d < 0.0D) ? Orientation.NEGATIVE : Orientation.ZERO);
      if (orientation != Orientation.ZERO)
        return false; 
    } 
    return true;
  }
  
  /**
   * Compares coordinates with exact double equality, so only satellites that project to the
   * identical point count as duplicates.
   */
  private static boolean containsPoint(List<Point2> points, Point2 point) {
    for (Point2 existing : points) {
      if (existing.x == point.x && existing.y == point.y)
        return true; 
    } 
    return false;
  }
  
  /**
   * Lists shorter than four satellites return the defaults untouched. The final log reports the
   * input count, not the number of satellites kept.
   */
  static double[] evaluateSatellites(ArrayList<GpsSatellite> satellites) {
    int count = satellites.size();
    // defaults used when there are too few satellites or the hull is degenerate
    double area = 0.0D;
    double snrMean = 0.0D;
    double snrVariance = 1.0D;
    double centroidDistance = 1.0D;
    double side = -2.0D;
    double entropy = 1.0D;
    double elevationMean = 0.0D;
    double elevationVariance = 1.0D;
    if (count >= 4) {
      List<Double> snrs = new ArrayList<Double>();
      List<Point2> points = new ArrayList<Point2>();
      List<Double> elevations = new ArrayList<Double>();
      for (int i = 0; i < count; i++) {
        Point2 point = new Point2();
        GpsSatellite satellite = satellites.get(i);
        // Converts degrees to radians and scales SNR down by 100. A satellite at 90 degrees
        // elevation projects to (0,0), and one on the horizon at azimuth 90 projects to about
        // (0,1).
        double elevation = satellite.getElevation() / 180.0D * Math.PI;
        double azimuth = satellite.getAzimuth() / 180.0D * Math.PI;
        double snr = satellite.getSnr() / 100.0D;
        // sky plot projection: zenith at the center, horizon at radius 1
        double radius = (Math.PI / 2.0D - elevation) / (Math.PI / 2.0D);
        point.x = radius * Math.cos(azimuth);
        point.y = radius * Math.sin(azimuth);
        // Satellites with a scaled SNR below 1e-4, or that land on an already kept point, are
        // dropped from all three lists at once, keeping snrs, points and elevations aligned by
        // index.
        if (snr >= 1.0E-4D && !containsPoint(points, point)) {
          snrs.add(Double.valueOf(snr));
          points.add(point);
          elevations.add(Double.valueOf(elevation));
          if (Logger2.isLoggable())
            Logger2.log(4, "GpsEvaluateCore", 
                String.format(Locale.ENGLISH, "satellitePro (x,y)=(%.4f,%.4f)", new Object[] { Double.valueOf(point.x), Double.valueOf(point.y) }), null); 
        } 
      } 
      Point2[] hull;
      double hullArea;
      // Collinear kept points skip the hull, leaving hull null and hullArea 0, so every feature
      // keeps its default.
      if (isConvexPolygon(points)) {
        hullArea = 0.0D;
        hull = null;
      } else {
        hull = (new ConvexHull(points)).compute();
        hullArea = Logger2.polygonArea(hull);
      } 
      // A hull whose area is at or below 1e-5 also keeps the defaults. The helpers below read
      // vertices 0 to length-2, using the final hull entry only to close the last edge.
      if (hullArea > 1.0E-5D && hull != null) {
        area = hullArea;
        side = windingSide(hull);
        Point2 center = centroid(hull);
        entropy = spreadEntropy(center, hull);
        centroidDistance = Math.sqrt(center.x * center.x + center.y * center.y);
        double[] snrStats = meanAndVariance(snrs);
        snrMean = snrStats[0];
        snrVariance = snrStats[1];
        double[] elevationStats = meanAndVariance(elevations);
        elevationMean = elevationStats[0];
        elevationVariance = elevationStats[1];
      } 
    } 
    if (Logger2.isLoggable())
      Logger2.log(4, "GpsEvaluateCore", "volumeEnum:" + area + ",satelliteEnum:" + count, null); 
    return new double[] { area, snrMean, snrVariance, centroidDistance, side, entropy, elevationMean, elevationVariance };
  }
  
  // Sums the signed angles between consecutive hull vertices: 1 if they wind fully around the origin, -1 if not at all.
  private static int windingSide(Point2[] hull) {
    double angle = 0.0D;
    for (int i = 0; i < hull.length - 1; i++) {
      // This is the cosine of the angle, seen from the origin, between consecutive vertices. It is
      // clamped because rounding can push it past ±1, where acos returns NaN. A vertex at the
      // origin makes the denominator 0, and the resulting NaN passes the clamps, so angle becomes
      // NaN and result falls through to 0.
      double cos = (hull[i + 1].x * hull[i].x + hull[i + 1].y * hull[i].y) / (Math.sqrt(hull[i + 1].x * hull[i + 1].x + hull[i + 1].y * hull[i + 1].y) * Math.sqrt(hull[i].x * hull[i].x + hull[i].y * hull[i].y));
      if (cos > 1.0D)
        cos = 1.0D; 
      if (cos < -1.0D)
        cos = -1.0D; 
      double between = Math.acos(cos);
      int sign;
      // A zero cross product, meaning collinear with the origin, counts as a negative turn.
      if (hull[i].x * hull[i + 1].y - hull[i + 1].x * hull[i].y > 0.0D) {
        sign = 1;
      } else {
        sign = -1;
      } 
      angle += sign * between * 180.0D / Math.PI;
    } 
    if (angle >= 1.0E-5D && angle <= 359.99999D)
      Logger2.log(4, "GpsEvaluateCore", "poininploygon:poininploygon_erro", null); 
    int result;
    // A counterclockwise wrap, such as four 90-degree turns around the origin, sums to 360 and
    // gives 1. A full clockwise wrap sums to about -360 and, like a zero total, gives -1; totals
    // strictly between the two limits give 0 and are logged.
    if (angle >= 359.99999D) {
      result = 1;
    } else if (angle <= 1.0E-5D) {
      result = -1;
    } else {
      result = 0;
    } 
    return result;
  }
  
  /**
   * Averages the distinct vertices rather than computing an area centroid; for example, (1,0),
   * (0,1), (-1,0), (0,-1) give (0,0).
   */
  private static Point2 centroid(Point2[] hull) {
    int n = hull.length - 1;
    Point2 center = new Point2();
    double sumX = 0.0D;
    double sumY = 0.0D;
    for (int i = 0; i < n; i++) {
      sumX += hull[i].x;
      sumY += hull[i].y;
    } 
    center.x = sumX / n;
    center.y = sumY / n;
    return center;
  }
  
  /**
   * This is the Shannon entropy of each vertex's share of the total distance to the center, so n
   * equal distances give ln n, about 1.386 for four vertices. A vertex exactly at the center gives
   * weight 0, and 0 * log 0 evaluates to NaN.
   */
  private static double spreadEntropy(Point2 center, Point2[] hull) {
    int i;
    List<Double> distances = new ArrayList<Double>();
    List<Double> weights = new ArrayList<Double>();
    double total = 0.0D;
    for (i = 0; i < hull.length - 1; i++) {
      double distance = Math.sqrt((hull[i].x - center.x) * (hull[i].x - center.x) + (hull[i].y - center.y) * (hull[i].y - center.y));
      distances.add(Double.valueOf(distance));
      total += distance;
    } 
    for (Double distance : distances)
      weights.add(Double.valueOf(distance.doubleValue() / total)); 
    double entropy = 0.0D;
    for (Double weight : weights)
      entropy -= weight.doubleValue() * Math.log(weight.doubleValue()); 
    return entropy;
  }
  
  private static double[] meanAndVariance(List<Double> values) {
    int size = values.size();
    double mean = 0.0D;
    for (Double value : values)
      mean += value.doubleValue(); 
    mean /= size;
    double squares = 0.0D;
    for (Double value : values)
      squares += Math.pow(value.doubleValue() - mean, 2.0D); 
    // Uses the sample variance (divide by size-1), so {1, 3} gives mean 2 and variance 2, while a
    // single value gives 0/0 = NaN.
    return new double[] { mean, squares / (size - 1) };
  }
  
  /**
   * Standardizes the first 7 features with fixed means and scales, then sums alpha times
   * exp(-squared distance) over the support vectors, with no extra width factor applied to the
   * distance.
   */
  final int svmScore(double[] features) {
    if (Logger2.isLoggable())
      Logger2.log(4, "GpsEvaluateCore", 
          "guassianSVM characteristicsIn=" + Arrays.toString(features), null); 
    double[] means = { 0.140446028843391D, 0.26219377108616D, 0.0459421757899988D, 0.967161079798273D, 
        1.96069120929326D, 0.694906967053764D, 1.10254085324902D };
    double[] scales = { 0.019839330956788D, 0.015563920080105D, 0.018796326363538D, 0.082555065757376D, 
        0.068389701429234D, 0.032955062699198D, 1.283756139472616D };
    double[] normalized = new double[7];
    for (int i = 0; i < 7; i++)
      normalized[i] = (features[i] - means[i]) / scales[i]; 
    // RBF kernel decision value
    double sign = 0.0D;
    for (int i = 0; i < this.alphas.size(); i++) {
      double distance = 0.0D;
      for (int j = 0; j < 7; j++)
        distance += Math.pow(normalized[j] - this.supportVectors.get(i)[j], 2.0D); 
      sign += this.alphas.get(i).doubleValue() * Math.exp(-distance);
    } 
    if (Logger2.isLoggable())
      Logger2.log(4, "GpsEvaluateCore", "guassianSVM sign=" + sign, null); 
    // Maps the decision value linearly so that -10.4735 becomes 0 and about 0.0614 becomes 100,
    // then clamps the result. For example, a sign of 0 gives 10.4735 * 100 / 10.535 ≈ 99.4, which
    // rounds to 99.
    int result = (int)Math.round((sign - -10.47352985411967D) * 100.0D / 10.534955913193361D);
    if (result < 0)
      result = 0; 
    if (result > 100)
      result = 100; 
    if (Logger2.isLoggable())
      Logger2.log(4, "GpsEvaluateCore", "guassianSVM result=" + result, null); 
    return result;
  }
  
  /**
   * Walks each tree from its root, going to node[1] when the indexed feature is at or below the
   * threshold node[3] and to node[2] otherwise. Child indices are stored as doubles and cast back
   * to int, and the leaf values of all trees are summed into score.
   */
  final int gbdtScore(double[] features) {
    double score = 0.0D;
    int i = 0;
    while (i < this.gbdtTrees.size()) {
      ArrayList<?> tree = this.gbdtTrees.get(i);
      double[] node;
      // a node is {feature, left, right, threshold, value}; a leaf has equal children
      for (node = (double[])tree.get(0); 
        node[1] != node[2]; 
        node = (double[])tree.get((int)(features[(int)node[0]] <= node[3] ? node[1] : node[2]))) {}
      score += node[4];
      i++;
    } 
    // This is 100 times the logistic of the summed leaves, so a score of 0 gives 50.
    double probability = 100.0D / (Math.exp(-score) + 1.0D);
    if (Logger2.isLoggable())
      Logger2.log(4, "GpsEvaluateCore", "gbdttree" + " score=" + score + ", proble=" + probability, null); 
    // i is reused for the result, with piecewise bands: probabilities 0 to 30 map to 0 to 70,
    // above 30 up to 40 map to 71 to 90, and above 40 map to 91 to 100. For example, 50 gives 10 *
    // 9 / 60 + 91 = 92.5, which rounds to 93.
    if (probability <= 30.0D) {
      i = (int)Math.round(70.0D * probability / 30.0D);
    } else {
      i = 0;
    } 
    if (probability > 30.0D && probability <= 40.0D)
      i = (int)Math.round((probability - 30.0D) * 19.0D / 10.0D + 71.0D); 
    if (probability > 40.0D)
      i = (int)Math.round((probability - 40.0D) * 9.0D / 60.0D + 91.0D); 
    if (Logger2.isLoggable())
      Logger2.log(4, "GpsEvaluateCore", "gbdttree result=" + i, null); 
    return i;
  }
  
  /**
   * Uses the same tree walk and logistic as gbdtScore, but with band edges at 35 and 45.
   */
  final int xgboostScore(double[] features) {
    double score = 0.0D;
    int i = 0;
    while (i < this.xgboostTrees.size()) {
      ArrayList<?> tree = this.xgboostTrees.get(i);
      double[] node;
      for (node = (double[])tree.get(0); 
        node[1] != node[2]; 
        node = (double[])tree.get((int)(features[(int)node[0]] <= node[3] ? node[1] : node[2]))) {}
      score += node[4];
      i++;
    } 
    double probability = 100.0D / (Math.exp(-score) + 1.0D);
    if (Logger2.isLoggable())
      Logger2.log(4, "GpsEvaluateCore", "xgboosttree" + " score=" + score + ", proble=" + probability, null); 
    // Probabilities 0 to 35 map to 0 to 70, above 35 up to 45 map to 71 to 90, and above 45 map to
    // 91 to 100. For example, a score of 0 gives a probability of 50 and 5 * 9 / 55 + 91 ≈ 91.8,
    // which rounds to 92.
    if (probability <= 35.0D) {
      i = (int)Math.round(70.0D * probability / 35.0D);
    } else {
      i = 0;
    } 
    if (probability > 35.0D && probability <= 45.0D)
      i = (int)Math.round((probability - 35.0D) * 19.0D / 10.0D + 71.0D); 
    if (probability > 45.0D)
      i = (int)Math.round((probability - 45.0D) * 9.0D / 55.0D + 91.0D); 
    if (Logger2.isLoggable())
      Logger2.log(4, "GpsEvaluateCore", "xgboosttree result=" + i, null); 
    return i;
  }
  
  /**
   * Reads only features[1] as a fraction: up to 0.25 it maps to 0 to 90, and above that it maps to
   * 91 and up, reaching 100 at 1.0. For example, 0.5 gives 25 * 9 / 75 + 91 = 94. The result is
   * not clamped, so 2.0 gives 112.
   */
  static int ratioScore(double[] features) {
    int i;
    double d = features[1] * 100.0D;
    if (d <= 25.0D) {
      i = (int)Math.round(d * 90.0D / 25.0D);
    } else {
      i = (int)Math.round((d - 25.0D) * 9.0D / 75.0D + 91.0D);
    } 
    return i;
  }
}
