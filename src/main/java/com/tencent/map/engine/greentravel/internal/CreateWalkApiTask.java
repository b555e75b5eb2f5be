/*
 * Builds the WalkNavigationApi for a WalkNavigator; it is posted from the constructor so it runs
 * on the work thread.
 */
package com.tencent.map.engine.greentravel.internal;

import com.tencent.map.navigation.guidance.walk.WalkNavigationApi;

class CreateWalkApiTask implements Runnable {

    final WalkNavigator walkNavigator;

    CreateWalkApiTask(WalkNavigator walkNavigator) {
        this.walkNavigator = walkNavigator;
    }

    @Override
    public void run() {
        walkNavigator.walkNavigationApi = new WalkNavigationApi();
    }
}
