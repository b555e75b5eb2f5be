/*
 * Watches touches on the ride view to detect map dragging by counting move events per gesture;
 * once a drag is detected it either leaves the current mode or pushes back the pending bounce, and
 * it tells the view-state callback the map moved.
 */
package com.tencent.map.navi.ride;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.map.navi.car.NaviMode;

class NaviTouchListener implements View.OnTouchListener {
    final RideNaviView naviView;

    NaviTouchListener(RideNaviView naviView) {
        this.naviView = naviView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Actions 0, 2 and 1 are MotionEvent ACTION_DOWN, ACTION_MOVE and ACTION_UP; a down resets
        // the count for a new gesture.
        if (event.getAction() == 0) {
            naviView.moveCount = 0;
        } else if (event.getAction() == 2) {
            naviView.moveCount++;
        } else if (event.getAction() == 1) {
            view.performClick();
        }
        // A drag needs at least three move events, e.g. a down followed by three moves gives 3 >
        // 2; the check also fires on every later event of the same gesture, including the up.
        if (naviView.moveCount > 2) {
            if (naviView.naviMode != NaviMode.MODE_BOUNCE || naviView.handler == null || naviView.bounceRunnable == null) {
                naviView.setNoneMode(naviView.naviMode);
            } else {
                naviView.handler.removeCallbacks(naviView.bounceRunnable);
                if (naviView.autoBounce) {
                    // With auto bounce on, the timer restarts on each qualifying event, so it
                    // fires bounceDelay after the last one.
                    naviView.handler.postDelayed(naviView.bounceRunnable, naviView.bounceDelay);
                }
            }
            if (naviView.viewStateCallback != null) {
                naviView.viewStateCallback.onMapMoved();
            }
        }
        // Returning false leaves the event unconsumed so the map still receives it.
        return false;
    }
}
