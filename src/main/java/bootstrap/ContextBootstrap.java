package bootstrap;

import android.content.Context;

import com.infelt.ilog.Logger;
import com.tencent.v2xlib.util.PermissionUtil;

/**
 * Context-dependent start-up of the full SDK: tells in the log when the permissions V2xServices
 * needs for the car's GPS position are missing, since the service then reports no position.
 */
public class ContextBootstrap {
    private static final String TAG = "ContextBootstrap";

    public static void init(Context context) {
        if (!PermissionUtil.checkMustPermission(context)) {
            Logger.error(TAG, "location permissions missing: V2X gets no GPS position");
        }
    }
}
