/*
 * Sends every touch on the attached view to the navigation view, and the returned value decides
 * whether Android treats the event as consumed.
 */
package com.tencent.map.navi.car;

import android.view.MotionEvent;
import android.view.View;

class TouchListener implements View.OnTouchListener {
    final CarNaviView carNaviView;

    TouchListener(CarNaviView carNaviView) {
        this.carNaviView = carNaviView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return carNaviView.handleTouch(v, event);
    }
}
