/*
 * On the work thread, sets the walk API's listener to a CallbackAdapter around the given callback,
 * so walk events reach GreenTravelCallback.
 */
package com.tencent.map.engine.greentravel.internal;

class SetListenerTask implements Runnable {

    final WalkNavigator walkNavigator;

    final GreenTravelEngine.GreenTravelCallback listener;

    SetListenerTask(WalkNavigator walkNavigator, GreenTravelEngine.GreenTravelCallback listener) {
        this.walkNavigator = walkNavigator;
        this.listener = listener;
    }

    @Override
    public void run() {
        walkNavigator.walkNavigationApi.setListener(new WalkNavigator.CallbackAdapter(listener));
    }
}
