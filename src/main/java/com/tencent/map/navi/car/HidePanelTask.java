/*
 * Runnable posted by the panel listener. It detaches the panel view from the navigation view and
 * moves the panel to the hide offset of 60; if any step throws, it closes the panel instead and
 * logs the message.
 */
package com.tencent.map.navi.car;

import com.tencent.navi.surport.logutil.TLog;

class HidePanelTask implements Runnable {
    final NaviPanelListener panelListener;

    HidePanelTask(NaviPanelListener panelListener) {
        this.panelListener = panelListener;
    }

    @Override
    public void run() {
        try {
            panelListener.carNaviView.removeView(panelListener.carNaviView.panelView);
            // 60 is the value the listener checks so that it does not post another hide.
            panelListener.carNaviView.panelY = 60;
            panelListener.carNaviView.updatePanelY(panelListener.carNaviView.panelY);
        } catch (Exception e) {
            panelListener.carNaviView.closePanel();
            TLog.e("[CarNavigation]", 1, "hide nest panel err : " + e.getMessage());
        }
    }
}
