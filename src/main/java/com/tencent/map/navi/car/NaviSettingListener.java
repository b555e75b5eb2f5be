/*
 * Passes choices from the settings view on to the navigation view and its listeners. These cover
 * mode and day/night changes, leaving the full overview, reroute clicks and road type changes;
 * onClose does nothing.
 */
package com.tencent.map.navi.car;

import com.tencent.map.navi.ui.car.NaviSettingView;

class NaviSettingListener implements NaviSettingView.OnSettingListener {
    final CarNaviView carNaviView;

    NaviSettingListener(CarNaviView carNaviView) {
        this.carNaviView = carNaviView;
    }

    @Override
    public void onNaviModeChange(NaviMode naviMode) {
        carNaviView.setNaviMode(naviMode);
    }

    @Override
    public void onDayNightModeChange(DayNightMode dayNightMode) {
        carNaviView.setDayNightMode(dayNightMode);
    }

    @Override
    public void quitEullView() {
        carNaviView.exitFullViewMode();
    }


    @Override
    public void continueNavi(int from) {
        // Acts only during a bounce with a restore task present. The delayed restore is cancelled
        // and posted again with zero delay, so the previous mode returns as soon as the UI thread
        // runs it, and then the panel is told that navigation continues.
        if(carNaviView.currentNaviMode == NaviMode.MODE_BOUNCE && carNaviView.uiHandler != null && carNaviView.bounceRestoreTask != null ){
            carNaviView.uiHandler.removeCallbacks(carNaviView.bounceRestoreTask);
            carNaviView.uiHandler.postDelayed(carNaviView.bounceRestoreTask,0);
            if (carNaviView.panelView != null) {
                carNaviView.panelView.onContinueNavi();
            }
        }
    }

    @Override
    public void onRerouteClick() {
        // The listener is optional, and when none is set the click has no effect.
        if (carNaviView.rerouteClickListener != null) {
            carNaviView.rerouteClickListener.onRerouteClick();
        }
    }

    @Override
    public void onClose() {
    }

    @Override
    public void changeRoadType(int roadType) {
        if (carNaviView.roadTypeUpdateListener != null) {
            carNaviView.roadTypeUpdateListener.onUpdateRoadType(roadType);
        }
    }
}
