package com.tencent.map.navi.ui.car;

/*
 * Stand-in for the navigation SDK's car navigation panel view (a closed renderer). For now it
 * holds only its listener interface; the car navigation view's stand-in fills it.
 */
public class NaviPanel {

    /** Told when the user shows, hides or closes the panel. */
    public interface PanelListener {

        void onShowPanel();

        void onHidePanel();

        void onClosePanel();
    }
}
