/*
 * Interface for a navigation controller. It takes routes, route and search results, matched
 * locations, raw bytes and a match-service handle. It controls route selection and switching,
 * pausing, muting and enablement, and registers NaviStateListener objects, either under a string
 * key or through setListener.
 */
package app.navi.guidance;

import com.tencent.map.navi.car.CarRouteSet;
import com.tencent.map.search.data.RouteSearchResult;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;

public interface NaviController {
    void addStateListener(String key, NaviStateListener naviStateListener);

    void applyBytes(byte[] data);

    void forceReflux();

    void pauseNavi();

    void release();

    void selectRoute(String routeId);

    void setEnabled(boolean enabled);

    void setListener(NaviStateListener naviStateListener);

    void setMatchService(long matchService);

    void setMute(boolean mute);

    void setRoute(CarRouteSet carRoute, int planMode);

    void setRouteResult(RouteSearchResult routeResult);

    void setSearchResult(RouteSearchResult searchResult);

    void switchRoute(String routeId);

    void updateLocation(MatchLocationInfo matchLocationInfo);
}
