package com.tencent.map.navi.ui.car;

import android.content.Context;
import android.view.View;

import com.tencent.map.navi.car.DayNightMode;
import com.tencent.map.navi.car.NaviMode;

/*
 * Stand-in for the navigation SDK's settings view (a closed renderer). It draws nothing; it holds
 * the listener that the user's choices would go to.
 */
public class NaviSettingView extends View {

    /** Told of the user's choices in the settings view. */
    public interface OnSettingListener {

        void onNaviModeChange(NaviMode naviMode);

        void onDayNightModeChange(DayNightMode dayNightMode);

        void quitEullView();

        void continueNavi(int from);

        void onRerouteClick();

        void onClose();

        void changeRoadType(int roadType);
    }

    private OnSettingListener onSettingListener;

    public NaviSettingView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void setOnSettingListener(OnSettingListener onSettingListener) {
        this.onSettingListener = onSettingListener;
    }
}
