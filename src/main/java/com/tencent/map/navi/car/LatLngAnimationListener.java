/*
 * Moves the navigation view's point along a straight line in latitude and longitude while a value
 * animator runs.
 */
package com.tencent.map.navi.car;

import android.animation.ValueAnimator;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

class LatLngAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    final CarNaviView carNaviView;
    final LatLng startPoint;
    final LatLng endPoint;

    /**
     * The end point comes before the start point in this parameter list.
     */
    LatLngAnimationListener(CarNaviView carNaviView, LatLng endPoint, LatLng startPoint) {
        this.carNaviView = carNaviView;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated fraction blends the two points linearly. At 0.25 from (30, 120) to (31,
        // 121), the point is (30.25, 120.25).
        float value = (Float) animation.getAnimatedValue();
        LatLng point = new LatLng(startPoint.latitude + value * (endPoint.latitude - startPoint.latitude),
                startPoint.longitude + value * (endPoint.longitude - startPoint.longitude));
        carNaviView.moveToPoint(point);
    }
}
