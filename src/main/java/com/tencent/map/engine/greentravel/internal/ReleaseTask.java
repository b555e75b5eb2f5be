/*
 * Runs on the work thread. It detaches the walk API's listener, clears the API, then quits the
 * handler thread.
 */
package com.tencent.map.engine.greentravel.internal;

class ReleaseTask implements Runnable {

    final WalkNavigator walkNavigator;

    ReleaseTask(WalkNavigator walkNavigator) {
        this.walkNavigator = walkNavigator;
    }

    @Override
    public void run() {
        //清除自身回调
        walkNavigator.walkNavigationApi.setListener(null);
        walkNavigator.walkNavigationApi.clear();
        walkNavigator.quitHandlerThread();
    }
}
