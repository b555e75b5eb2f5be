package navi.internal.common.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Picks the day or night look of a drawable. A night look is a drawable of the same name with
 * "_night" appended; a drawable without one looks the same by night.
 */
public class DrawableUtil {

    /** Whether the navigation views show their night style; shared by all of them. */
    public static boolean nightMode;

    public static int resolveDrawable(Context context, int resId) {
        if (!nightMode) {
            return resId;
        }
        Resources res = context.getResources();
        int nightId = res.getIdentifier(res.getResourceEntryName(resId) + "_night",
                res.getResourceTypeName(resId), res.getResourcePackageName(resId));
        return nightId != 0 ? nightId : resId;
    }
}
