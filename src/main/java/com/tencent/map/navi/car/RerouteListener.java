/*
 * Turns a reroute button click into a route change on the manager with the initiative-reroute
 * reason, which maps to external reason 3.
 */
package com.tencent.map.navi.car;

import com.tencent.map.navi.protocol.RerouteClickListener;

class RerouteListener implements RerouteClickListener {
    final TencentCarNaviManager manager;

    RerouteListener(TencentCarNaviManager manager) {
        this.manager = manager;
    }

    @Override
    public void onRerouteClick() {
        manager.changeNaviRoute(SearchReason.SEARCH_REASON_INITIATIVE_REROUTE);
    }
}
