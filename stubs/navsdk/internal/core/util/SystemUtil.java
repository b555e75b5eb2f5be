package navsdk.internal.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

/*
 * Stand-in for the navigation SDK's internal device helpers (closed code): the common query
 * parameters sent with a route request, and the kind of network the device is on.
 */
public class SystemUtil {

    /** os, os version and device model as query parameters. */
    public static String getCommonParams() {
        return "os=android&osv=" + Build.VERSION.SDK_INT + "&model=" + String.valueOf(Build.MODEL).replace(' ', '_');
    }

    /** "wifi", "mobile", "other", or "none" without a connection. */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? "mobile" : "other";
    }
}
