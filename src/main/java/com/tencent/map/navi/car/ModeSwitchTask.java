/*
 * Runnable that restores the navigation mode saved before a bounce. It swaps the saved mode back
 * in as the current one and applies it. Then it notifies the mode observer, the mode listener,
 * each overlay and the mode view, in that order.
 */
package com.tencent.map.navi.car;

import com.tencent.map.navi.overlay.OverlayCallback;

class ModeSwitchTask implements Runnable {
    final CarNaviView carNaviView;

    ModeSwitchTask(CarNaviView carNaviView) {
        this.carNaviView = carNaviView;
    }

    @Override
    public void run() {
        carNaviView.currentNaviMode = carNaviView.previousNaviMode;
        // Reset here so that the notification reports bounce as the previous mode.
        carNaviView.previousNaviMode = NaviMode.MODE_BOUNCE;
        carNaviView.applyNaviMode();
        if (carNaviView.modeObserver != null) {
            carNaviView.notifyNaviModeChanged(carNaviView.modeObserver, carNaviView.modeObserverData, carNaviView.currentNaviMode,
                    carNaviView.previousNaviMode);
        }
        if (carNaviView.naviModeChangeListener != null) {
            carNaviView.naviModeChangeListener.onNaviModeChanged(carNaviView.currentNaviMode);
        }
        for (OverlayCallback overlay : carNaviView.overlays) {
            overlay.onNaviModeChanged(carNaviView.currentNaviMode);
        }

        if (carNaviView.naviModeView != null) {
            carNaviView.naviModeView.onNaviModeRestored();
        }
    }
}
