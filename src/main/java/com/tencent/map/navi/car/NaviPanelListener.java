/*
 * Reacts to the panel's show, hide and close events for the navigation view. Show and hide first
 * leave the Xcover state if it is active. They then post a task that moves the panel to offset 88
 * or 60, skipping the post when the panel already sits at that offset.
 */
package com.tencent.map.navi.car;

import com.tencent.map.navi.ui.car.NaviPanel;

class NaviPanelListener implements NaviPanel.PanelListener {
    final CarNaviView carNaviView;

    NaviPanelListener(CarNaviView carNaviView) {
        this.carNaviView = carNaviView;
    }

    @Override
    public void onShowPanel() {
        if (carNaviView.isXcover) {
            carNaviView.exitXcover();
        }
        if (this.carNaviView.uiHandler != null && carNaviView.panelY != 88) {
            this.carNaviView.uiHandler.post(new ShowPanelTask(this));
        }
    }

    @Override
    public void onHidePanel() {
        if (carNaviView.isXcover) {
            carNaviView.exitXcover();
        }
        if (this.carNaviView.uiHandler != null && carNaviView.panelY != 60) {
            this.carNaviView.uiHandler.post(new HidePanelTask(this));
        }
    }

    @Override
    public void onClosePanel() {
        // Zero marks the panel as closed, so a later show or hide is posted again.
        carNaviView.panelY = 0;
        carNaviView.closePanel();
    }
}
