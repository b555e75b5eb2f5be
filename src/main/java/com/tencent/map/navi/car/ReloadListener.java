/*
 * Relays the reload request from the reload view to the navigation view, which performs the
 * reload.
 */
package com.tencent.map.navi.car;

import com.tencent.map.navi.ui.car.ReloadView;

class ReloadListener implements ReloadView.OnReloadListener {
    final CarNaviView carNaviView;

    ReloadListener(CarNaviView carNaviView) {
        this.carNaviView = carNaviView;
    }

    @Override
    public void onReload() {
        carNaviView.reload();
    }
}
