/*
 * Holds the display calls a navigation manager makes on each registered view. The methods return
 * nothing, so a view only shows what it is told.
 */
package com.tencent.map.navi;

import android.graphics.Bitmap;

import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.data.RouteTrafficStatus;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

/**
 * A view fed by a navigation manager (addNaviView): guidance data, routes, traffic, GPS signal,
 * enlarged intersections and lane guidance.
 */
public interface INaviView {

    /**
     * Comes from the GPS watchdog through NaviDataDispatcher when the signal leaves its weak state
     * or recovers.
     */
    void onGpsStrongNotify();

    /**
     * Retries of a weak signal call this again, so a view may get it several times in a row.
     */
    void onGpsWeakNotify();

    /**
     * The base manager passes the strength given to setGpsStatus as level.
     */
    void onGpsRssiChanged(int level);

    void onUpdateNavigationData(NavigationData navigationData);

    void onDeleteBackupRoutes(ArrayList<String> routeIds);

    void onAddBackupRoutes(ArrayList<RouteData> backupRoutes);

    void onUpdateBackupRoutesTraffic(ArrayList<RouteTrafficStatus> routeTrafficStatus);

    void onUpdateTraffic(RouteTrafficStatus routeTrafficStatus);

    void onUpdateTraffic(String routeId, int trafficStart, int trafficEnd, ArrayList<LatLng> trafficPoints,
                         ArrayList<TrafficItem> trafficItems, boolean isReplace);

    /**
     * The car manager builds trafficItems from the main route's traffic index list, three values
     * per item (traffic, fromIndex, toIndex). The walk and ride dispatcher passes an empty list.
     */
    void onRouteDidChange(RouteData mainRoute, ArrayList<TrafficItem> trafficItems);

    /**
     * The car manager calls this, and onShowGuidedLane, only with a bitmap that was actually made.
     */
    void onShowEnlargedIntersection(Bitmap bitmap);

    void onHideEnlargedIntersection();

    void onShowGuidedLane(Bitmap bitmap);

    void onHideGuidedLane();

    void onSmartLocStart();

    void onSmartLocEnd();
}
