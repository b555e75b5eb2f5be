/*
 * When run, restores the ride view's navigation mode from its saved mode, refreshes the mode views
 * and the map, then notifies the mode listener and the view-state callback.
 */
package com.tencent.map.navi.ride;

import com.tencent.map.navi.car.NaviMode;

class ModeResetRunnable implements Runnable {
    final RideNaviView naviView;

    ModeResetRunnable(RideNaviView naviView) {
        this.naviView = naviView;
    }

    @Override
    public void run() {
        // The restore must come first so the view updates and listener calls below see the
        // restored mode.
        naviView.naviMode = naviView.savedNaviMode;
        // MODE_BOUNCE is left behind as the saved value.
        naviView.savedNaviMode = NaviMode.MODE_BOUNCE;
        naviView.updateModeViews();
        // Redraws only if a location has been received, passing the restored mode as both mode
        // arguments.
        if (naviView.lastLocation != null) {
            naviView.updateNaviView(naviView.lastLocation, naviView.lastLocationInfo, naviView.naviMode, naviView.naviMode);
        }
        if (naviView.naviModeListener != null) {
            naviView.naviModeListener.onNaviModeChanged(naviView.naviMode);
        }
        if (naviView.viewStateCallback != null) {
            naviView.viewStateCallback.onBounceFinished();
        }
    }
}
