package navi.sdk.internal.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Icons of the navigation SDK's default elements, kept in the app's assets. The app that hides
 * the default elements (isDefaultRes false) gets none of them.
 */
public class ResUtil {

    /** Null when the default elements are hidden or the icon is missing. */
    public static Bitmap getBitmap(Context context, String name, boolean isDefaultRes) {
        return isDefaultRes ? app.util.ResUtil.loadBitmap(context, name, true) : null;
    }
}
