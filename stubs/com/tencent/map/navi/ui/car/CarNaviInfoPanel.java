package com.tencent.map.navi.ui.car;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.map.navi.data.NavigationData;

import app.util.codec.DistanceFormat;

/*
 * Stand-in for the navigation SDK's navigation info panel (a closed renderer): on top of a
 * navigation view, the turn icon (none when the guidance gives none), then plain text lines, the
 * next road with the distance to it, and the distance and time left; a traffic bar and a bottom
 * panel that the app can switch off.
 */
public class CarNaviInfoPanel extends LinearLayout {

    /** What the panel shows besides the guidance text. */
    public static class NaviInfoPanelConfig {

        private boolean buttomPanelEnable = true;

        public void setButtomPanelEnable(boolean enable) {
            this.buttomPanelEnable = enable;
        }

        public boolean isButtomPanelEnable() {
            return buttomPanelEnable;
        }
    }

    private final ImageView turnIcon;
    private final TextView nextRoadText;
    private final TextView leftText;
    private final TextView trafficBar;
    private final TextView bottomPanel;

    public CarNaviInfoPanel(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xCC202A36);
        turnIcon = new ImageView(context);
        addView(turnIcon);
        nextRoadText = addLine(context, 0xFFFFFFFF);
        leftText = addLine(context, 0xFFE0E0E0);
        trafficBar = addLine(context, 0xFF4CAF50);
        trafficBar.setText("━━━━━━━━");
        bottomPanel = addLine(context, 0xFFE0E0E0);
        bottomPanel.setText("导航中");
    }

    private TextView addLine(Context context, int color) {
        TextView line = new TextView(context);
        line.setTextColor(color);
        line.setPadding(24, 6, 24, 6);
        addView(line);
        return line;
    }

    public void setNaviInfoPanelConfig(NaviInfoPanelConfig config) {
        bottomPanel.setVisibility(config.isButtomPanelEnable() ? VISIBLE : GONE);
    }

    public void setTrafficBarVisible(boolean visible) {
        trafficBar.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Shows one guidance update: distances in metres, time in minutes. */
    public void updateNaviInfo(NavigationData data) {
        turnIcon.setImageBitmap(data.getTurnIcon());
        nextRoadText.setText(distanceText(data.getDistanceToNextRoad()) + " 进入 " + data.getNextRoadName());
        leftText.setText("剩余 " + distanceText(data.getLeftDistance()) + " " + data.getLeftTime() + "分钟");
    }

    private static String distanceText(int metres) {
        return metres <= 25 ? metres + "米" : DistanceFormat.formatDistance(metres);
    }
}
