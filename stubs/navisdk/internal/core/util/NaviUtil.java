package navisdk.internal.core.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.map.ama.data.route.RouteHolder;
import com.tencent.map.ama.data.route.RouteItem;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navigation.guidance.data.GreenTravelEventPointItem;

import java.util.ArrayList;

/*
 * Stand-in for the navigation SDK's helpers (closed code): the SDK key check, routes as the app
 * sees them, and turn icons.
 *
 * The key check stands for Tencent's key service, a licence check that can't be had here: like any
 * licence server's stand-in it always refuses, so walk and ride searches end in 2006 (鉴权失败).
 */
public final class NaviUtil {

    private NaviUtil() {
    }

    public static boolean isKeyValid(Context context) {
        return false;
    }

    public static ArrayList<RouteData> toRouteDataList(ArrayList<RouteHolder> routes) {
        ArrayList<RouteData> list = new ArrayList<>();
        for (RouteHolder holder : routes) {
            list.add(toRouteData(holder.route));
        }
        return list;
    }

    /** The route services know no traffic (car routes neither): one smooth stretch over the whole route. */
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

    /** The asset name of the icon of a turn kind (GreenTravelEventPointItem's kinds). */
    public static String getTurnIconName(int turnKind) {
        switch (turnKind) {
            case GreenTravelEventPointItem.TURN_LEFT:
                return "tnk_turn_left.png";
            case GreenTravelEventPointItem.TURN_RIGHT:
                return "tnk_turn_right.png";
            case GreenTravelEventPointItem.DESTINATION:
                return "tnk_turn_end.png";
            default:
                return "tnk_turn_straight.png";
        }
    }

    /** An icon the views may draw on: a mutable ARGB copy. */
    public static Bitmap processTurnIcon(Bitmap icon) {
        return icon == null ? null : icon.copy(Bitmap.Config.ARGB_8888, true);
    }
}
