/*
 * Runnable posted by the panel listener. It detaches the panel view from the navigation view and
 * moves the panel to the show offset of 88; on any exception it closes the panel and logs the
 * message.
 */
package com.tencent.map.navi.car;

import com.tencent.navi.surport.logutil.TLog;

class ShowPanelTask implements Runnable {
    final NaviPanelListener panelListener;

    ShowPanelTask(NaviPanelListener panelListener) {
        this.panelListener = panelListener;
    }

    @Override
    public void run() {
        try {
            panelListener.carNaviView.removeView(panelListener.carNaviView.panelView);
            // 88 is the offset the listener compares against so that it does not post a repeated
            // show.
            panelListener.carNaviView.panelY = 88;
            panelListener.carNaviView.updatePanelY(panelListener.carNaviView.panelY);
        } catch (Exception e) {
            panelListener.carNaviView.closePanel();
            TLog.e("[CarNavigation]", 1, "show panel err : " + e.getMessage());
        }
    }
}
