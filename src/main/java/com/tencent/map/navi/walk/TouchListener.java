/*
 * Detects when the user drags the walking navigation map and reacts. In bounce mode it restarts
 * the delayed bounce runnable; otherwise it leaves the current navigation mode. In both cases it
 * reports the touch.
 */
package com.tencent.map.navi.walk;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.map.navi.car.NaviMode;

class TouchListener implements View.OnTouchListener {
	final WalkNaviView walkNaviView;

	TouchListener(WalkNaviView walkNaviView) {
		this.walkNaviView = walkNaviView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// ACTION_DOWN resets the count and each move adds one, so the third move after a press is
		// the first to count as a drag. The count is not reset on release, so the release that
		// ends a drag also passes the check.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			walkNaviView.moveCount = 0;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			walkNaviView.moveCount++;
		}  else if (event.getAction() == MotionEvent.ACTION_UP) {
			v.performClick();
		}
		// treat the touch as a drag only after a few move events
		if (walkNaviView.moveCount > 2) {
			if (walkNaviView.naviMode == NaviMode.MODE_BOUNCE && walkNaviView.handler != null &&  walkNaviView.bounceRunnable != null) {
			    walkNaviView.handler.removeCallbacks(walkNaviView. bounceRunnable);
			    // The runnable is removed first so the delay restarts from this event; with auto
			    // bounce off, it stays removed.
			    if (walkNaviView.autoBounceEnabled) {
			        walkNaviView.handler.postDelayed(walkNaviView. bounceRunnable, walkNaviView.bounceDelay);
			    }
			} else {
			   walkNaviView.setNoneMode(walkNaviView.naviMode);
			}
			if (walkNaviView.operationListener!=null) {
                walkNaviView.operationListener.onMapTouched();
            }
		}
		// Returning false leaves the event unconsumed, so the map still handles the gesture.
		return false;
	}
}
