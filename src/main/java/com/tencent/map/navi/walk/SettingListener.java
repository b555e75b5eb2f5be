/*
 * Handles the navigation settings panel for walking navigation. Only continuing navigation,
 * leaving full view and changing the navigation mode act on the walking view; rerouting, road
 * type, day-night and close do nothing here.
 */
package com.tencent.map.navi.walk;

import com.tencent.map.navi.car.DayNightMode;
import com.tencent.map.navi.car.NaviMode;
import com.tencent.map.navi.ui.car.NaviSettingView;

class SettingListener implements NaviSettingView.OnSettingListener {
    final WalkNaviView walkNaviView;
    SettingListener(WalkNaviView walkNaviView) {
        this.walkNaviView = walkNaviView;
    }

    @Override
    public void onRerouteClick() {

    }

    @Override
    public void changeRoadType(int planIndex) {

    }

    @Override
    public void continueNavi(int switchTime) {
        // Continuing only acts while the view is in bounce mode with a handler and runnable ready;
        // the switch time argument is not used.
        if (NaviMode.MODE_BOUNCE == walkNaviView.naviMode && walkNaviView.handler != null && walkNaviView.bounceRunnable != null) {
            // Pending copies are removed first and the runnable is reposted with zero delay, so
            // the restore runs on the handler's next pass with at most one copy queued.
            walkNaviView.handler.removeCallbacks(walkNaviView.bounceRunnable);
            walkNaviView.handler.postDelayed(walkNaviView.bounceRunnable, 0);
        }
    }

    @Override
    public void quitEullView() {
       walkNaviView.exitFullViewMode();
    }

    @Override
    public void onNaviModeChange(NaviMode mode) {
        walkNaviView.setNaviMode(mode);
    }

    @Override
    public void onDayNightModeChange(DayNightMode dayNightMode) {

    }

    @Override
    public void onClose() {

    }
}
