package navisdk.internal.core.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.tencent.map.ama.data.route.RouteHolder;
import com.tencent.map.ama.data.route.RouteItem;
import com.tencent.map.navi.data.RouteData;

import java.util.ArrayList;

/*
 * Stand-in for the navigation SDK's helpers (closed code): the SDK key check, routes as the app
 * sees them, and turn icons.
 *
 * The key check: the SDK's key is the app's "TencentMapSDK" meta-data and is checked by Tencent's
 * key service, which is not reproduced here. What can be checked without it is kept: a key the
 * app declares must not be blank.
 */
public final class NaviUtil {

    private static final String KEY_META_DATA = "TencentMapSDK";

    private NaviUtil() {
    }

    public static boolean isKeyValid(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null || !metaData.containsKey(KEY_META_DATA)) {
                return true;
            }
            String key = metaData.getString(KEY_META_DATA);
            return key != null && !key.trim().isEmpty();
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static ArrayList<RouteData> toRouteDataList(ArrayList<RouteHolder> routes) {
        ArrayList<RouteData> list = new ArrayList<>();
        for (RouteHolder holder : routes) {
            list.add(toRouteData(holder.route));
        }
        return list;
    }

    /** Walk and ride routes carry no traffic: one smooth stretch over the whole route. */
    public static RouteData toRouteData(RouteItem route) {
        RouteData data = new RouteData();
        data.setRoutePoints(new ArrayList<>(route.points));
        data.setDistance(route.distance);
        data.setTime(route.time);
        data.setTrafficLightNumber(route.trafficLights == null ? 0 : route.trafficLights.size());
        ArrayList<Integer> traffic = new ArrayList<>();
        traffic.add(0);
        traffic.add(0);
        traffic.add(route.points.size() - 1);
        data.setTrafficIndexList(traffic);
        return data;
    }

    /** The asset name of the icon of a turn kind. */
    public static String getTurnIconName(int turnKind) {
        return "navi_turn_" + turnKind + ".png";
    }

    /** An icon the views may draw on: a mutable ARGB copy. */
    public static Bitmap processTurnIcon(Bitmap icon) {
        return icon == null ? null : icon.copy(Bitmap.Config.ARGB_8888, true);
    }
}
