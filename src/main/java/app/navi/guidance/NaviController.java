package app.navi.guidance;

import com.tencent.map.ama.data.route.m_2;
import com.tencent.map.navi.car.u_2;
import com.tencent.map.search.car.g_2;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;

/**
 * Commands to guidance: route setup, selection and switching, location input, mute, enable and
 * release.
 */
public interface NaviController {
    /**
     * Listeners are registered under a string key.
     */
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

    void setRoute(u_2 carRoute, int planMode);

    void setRouteResult(m_2 routeResult);

    void setSearchResult(g_2 searchResult);

    void switchRoute(String routeId);

    void updateLocation(MatchLocationInfo matchLocationInfo);
}
