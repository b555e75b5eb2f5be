package navi.sdk.internal.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Icons of the navigation SDK, kept in the app's assets. The SDK's default set lies in the
 * assets folder "default"; without it (or when the default set is not asked for) the icon of the
 * same name at the assets' top is used.
 */
public class ResUtil {

    private static final String DEFAULT_DIR = "default";

    /** Null when neither set has the icon. */
    public static Bitmap getBitmap(Context context, String name, boolean isDefaultRes) {
        Bitmap bitmap = isDefaultRes ? app.util.ResUtil.loadBitmap(context, DEFAULT_DIR, name, true) : null;
        return bitmap != null ? bitmap : app.util.ResUtil.loadBitmap(context, name, true);
    }
}
