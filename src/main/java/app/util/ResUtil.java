package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.TypedValue;

import java.io.IOException;
import java.io.InputStream;

/**
 * Sizes in pixels, and bitmaps from the assets. A night bitmap (dayMode false) is read from the
 * "night" folder beside the day one, else the day one is used.
 */
public class ResUtil {

    public static int dpToPx(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static Bitmap loadBitmap(Context context, String name, boolean dayMode) {
        return loadBitmap(context, null, name, dayMode);
    }

    /**
     * Null when the asset is missing or does not decode.
     */
    public static Bitmap loadBitmap(Context context, String dir, String name, boolean dayMode) {
        String folder = StringUtil.isEmpty(dir) ? "" : dir + "/";
        Bitmap bitmap = dayMode ? null : decodeAsset(context, folder + "night/" + name);
        return bitmap != null ? bitmap : decodeAsset(context, folder + name);
    }

    private static Bitmap decodeAsset(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
