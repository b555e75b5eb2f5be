/*
 * Passes a match service id to the walk API on the work thread, after CreateWalkApiTask has run
 * there.
 */
package com.tencent.map.engine.greentravel.internal;

class SetMatchServiceTask implements Runnable {

    final WalkNavigator walkNavigator;

    final long matchServiceId;

    SetMatchServiceTask(WalkNavigator walkNavigator, long matchServiceId) {
        this.walkNavigator = walkNavigator;
        this.matchServiceId = matchServiceId;
    }

    @Override
    public void run() {
        walkNavigator.walkNavigationApi.setMatchService(matchServiceId);
    }
}
