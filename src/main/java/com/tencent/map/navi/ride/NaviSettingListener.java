/*
 * Forwards actions from the settings view to the ride view: road type changes go to its road-type
 * listener, mode changes and full-view exit go to view methods, and continuing navigation fires a
 * pending bounce early.
 */
package com.tencent.map.navi.ride;

import com.tencent.map.navi.car.DayNightMode;
import com.tencent.map.navi.car.NaviMode;
import com.tencent.map.navi.ui.car.NaviSettingView;

class NaviSettingListener implements NaviSettingView.OnSettingListener {
    final RideNaviView naviView;

    NaviSettingListener(RideNaviView naviView) {
        this.naviView = naviView;
    }

    @Override
    public void onRerouteClick() {
    }

    @Override
    public void changeRoadType(int roadType) {
        if (naviView.roadTypeListener != null) {
            naviView.roadTypeListener.onUpdateRoadType(roadType);
        }
    }

    @Override
    public void continueNavi(int mode) {
        // Acts only in MODE_BOUNCE with both a handler and a bounce runnable present; otherwise
        // the call does nothing.
        if (naviView.naviMode == NaviMode.MODE_BOUNCE && naviView.handler != null && naviView.bounceRunnable != null) {
            // Removing first keeps a single copy queued, and reposting with zero delay runs it on
            // the handler's next turn instead of after the remaining delay.
            naviView.handler.removeCallbacks(naviView.bounceRunnable);
            naviView.handler.postDelayed(naviView.bounceRunnable, 0);
        }
    }

    @Override
    public void quitEullView() {
        naviView.exitFullViewMode();
    }

    @Override
    public void onNaviModeChange(NaviMode naviMode) {
        naviView.setNaviMode(naviMode);
    }

    @Override
    public void onDayNightModeChange(DayNightMode dayNightMode) {
    }

    @Override
    public void onClose() {
    }
}
