package com.tencent.map.navi.ui.car;

import android.content.Context;
import android.widget.TextView;

/*
 * Stand-in for the navigation SDK's car navigation panel (a closed renderer): a plain text strip
 * at the bottom of the car navigation view. A tap on it asks its listener to show the panel when
 * it is folded, else to hide it; while the map is moved by hand it offers to continue navigation.
 */
public class NaviPanel extends TextView {

    /** Told when the user shows, hides or closes the panel. */
    public interface PanelListener {

        void onShowPanel();

        void onHidePanel();

        void onClosePanel();
    }

    private PanelListener panelListener;
    private boolean folded = true;

    public NaviPanel(Context context) {
        super(context);
        setBackgroundColor(0xCC202A36);
        setTextColor(0xFFFFFFFF);
        setPadding(24, 12, 24, 12);
        setOnClickListener(v -> {
            if (panelListener != null) {
                if (folded) {
                    panelListener.onShowPanel();
                } else {
                    panelListener.onHidePanel();
                }
            }
            folded = !folded;
        });
    }

    public void setPanelListener(PanelListener panelListener) {
        this.panelListener = panelListener;
    }

    /** The map was moved by hand: offer the way back to the navigation camera. */
    public void onBounce() {
        setText("继续导航");
    }

    /** The user asked to go on navigating after moving the map by hand. */
    public void onContinueNavi() {
        setText("");
    }

    /** The navigation camera is back after the map was moved by hand. */
    public void onNaviModeRestored() {
        setText("");
    }
}
