/*
 * Hands one matched location to the walk API on the work thread, after CreateWalkApiTask has run
 * on the same handler.
 */
package com.tencent.map.engine.greentravel.internal;

import com.tencent.pangu.mapbase.common.MatchLocationInfo;

class SetMatchPointTask implements Runnable {

    final WalkNavigator walkNavigator;

    final MatchLocationInfo matchInfo;

    SetMatchPointTask(WalkNavigator walkNavigator, MatchLocationInfo matchInfo) {
        this.walkNavigator = walkNavigator;
        this.matchInfo = matchInfo;
    }

    @Override
    public void run() {
        walkNavigator.walkNavigationApi.setMatchPoint(matchInfo);
    }
}
