package com.tencent.map.navi;

/**
 * Ride navigation listener. The ride manager's reroute forwarder hands successful reroutes to the
 * listeners that are TencentWalkNaviListener, so a ride listener is one as well.
 */
public interface TencentRideNaviListener extends TencentWalkNaviListener {
}
