package com.tencent.map.navi.ui.car;

import com.tencent.map.navi.car.DayNightMode;
import com.tencent.map.navi.car.NaviMode;

/*
 * Stand-in for the navigation SDK's settings view (a closed renderer). For now it holds only its
 * listener interface; the car navigation view's stand-in fills it.
 */
public class NaviSettingView {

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
}
