/*
 * Formats a distance, treated as metres, into a display string with the unit 米 or 公里. Examples:
 * 999 gives "999米", 1234 gives "1.2公里", and 2000 gives "2.0", which is trimmed to "2公里".
 */
package app.util.codec;

public class DistanceFormat {
    public static String formatDistance(int distance) {
        String s = "";
        // Distances of 25 or less, including zero and negatives, give an empty string.
        if (distance <= 25) {
            return s;
        }
        StringBuilder sb = new StringBuilder();
        if (distance < 1000) {
            sb.append(distance);
            sb.append("米");
        } else {
            sb.append(String.format("%.1f", new Object[]{Double.valueOf(((double) distance) / 1000.0d)}));
            s = sb.toString();
            // Drops a trailing ".0" so whole kilometres print without a decimal part.
            if (s.endsWith(".0")) {
                s = s.substring(0, s.length() - 2);
            }
            sb.setLength(0);
            sb.append(s);
            sb.append("公里");
        }
        return sb.toString();
    }
}
