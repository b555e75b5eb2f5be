/*
 * Restores the navigation mode saved in the walking view, then refreshes the mode controls,
 * recenters the camera and tells the view's listeners that the mode changed back.
 */
package com.tencent.map.navi.walk;

import com.tencent.map.navi.car.NaviMode;

class ModeSwitchRunnable implements Runnable {
    final WalkNaviView walkNaviView;
    ModeSwitchRunnable(WalkNaviView walkNaviView) {
        this.walkNaviView = walkNaviView;
    }

    @Override
    public void run() {
        walkNaviView.naviMode = walkNaviView.savedNaviMode;
        // The saved slot is reset to bounce once it is used, so it no longer holds the restored
        // mode.
        walkNaviView.savedNaviMode = NaviMode.MODE_BOUNCE;
        walkNaviView.updateNaviModeView();
        // The camera move waits until a location is known, but the listeners are told either way.
        if (walkNaviView.currentLocation != null) {
            walkNaviView.moveCamera(walkNaviView.currentLocation, walkNaviView.currentBearing,walkNaviView.naviMode,walkNaviView.naviMode);
        }
        if (walkNaviView.naviViewListener != null) {
            walkNaviView.naviViewListener.onNaviModeChanged(walkNaviView.naviMode);
        }
        if (walkNaviView.operationListener!=null) {
            walkNaviView.operationListener.onNaviModeRestored();
        }
    }
}
