package app.util;

public class FlagUtil {
    /** Off: ImageCache neither stores nor returns bitmaps. */
    public static volatile boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }
}
