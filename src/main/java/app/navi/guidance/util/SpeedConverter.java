package app.navi.guidance.util;

/**
 * Speeds are measured in m/s and shown in km/h.
 */
public final class SpeedConverter {

    private static final float MPS_TO_KMH = 3.6f;

    private SpeedConverter() {
    }

    /** What a speed in m/s is multiplied by to show it. */
    public static float getFactor() {
        return MPS_TO_KMH;
    }
}
