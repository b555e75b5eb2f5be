package sdk.nav.internal.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.IOException;

/*
 * Stand-in for the walk SDK's resource loader (closed code): the navigation SDK's
 * (navisdk.internal.core.util.ResUtil).
 */
public final class ResUtil {

    private ResUtil() {
    }

    public static Bitmap loadBitmap(Context context, String name, float scale) throws IOException {
        return navisdk.internal.core.util.ResUtil.loadBitmap(context, name, scale);
    }
}
