package navisdk.internal.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/*
 * Stand-in for the navigation SDK's resource loader (closed code): a bitmap from the app's assets,
 * scaled. The SDK's own icon assets are not part of the project, so a missing one throws.
 */
public final class ResUtil {

    private ResUtil() {
    }

    public static Bitmap loadBitmap(Context context, String name, float scale) throws IOException {
        Bitmap bitmap;
        try (InputStream in = context.getAssets().open(name)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("not an image: " + name);
        }
        if (scale == 1f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
