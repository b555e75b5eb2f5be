package sdk.nav.internal.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.map.ama.data.route.RouteHolder;
import com.tencent.map.ama.data.route.RoutePlan;
import com.tencent.map.navi.data.RouteData;

import java.util.ArrayList;

/*
 * Stand-in for the walk SDK's helpers (closed code): the same as the navigation SDK's
 * (navisdk.internal.core.util.NaviUtil), over RoutePlan lists.
 */
public final class NaviUtil {

    private NaviUtil() {
    }

    public static boolean isKeyValid(Context context) {
        return navisdk.internal.core.util.NaviUtil.isKeyValid(context);
    }

    public static ArrayList<RouteData> toRouteDataList(ArrayList<RoutePlan> routes) {
        ArrayList<RouteHolder> holders = new ArrayList<>();
        for (RoutePlan plan : routes) {
            holders.add(new RouteHolder(plan.route));
        }
        return navisdk.internal.core.util.NaviUtil.toRouteDataList(holders);
    }

    public static String getTurnIconName(int turnKind) {
        return navisdk.internal.core.util.NaviUtil.getTurnIconName(turnKind);
    }

    public static Bitmap processTurnIcon(Bitmap icon) {
        return navisdk.internal.core.util.NaviUtil.processTurnIcon(icon);
    }
}
