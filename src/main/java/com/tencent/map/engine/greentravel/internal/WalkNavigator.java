/*
 * Runs walk navigation on its own handler thread. The constructor starts the thread and posts the
 * creation of the WalkNavigationApi, and every NavigatorCore call is posted as a task that uses
 * that API on the thread. Because one Handler runs posts in order, creation comes before any later
 * task. ReleaseTask quits the thread. Calls made while workHandler is null are dropped.
 */
package com.tencent.map.engine.greentravel.internal;

import android.os.Handler;

import com.tencent.map.navigation.guidance.data.GreenTravelUpdateInfo;
import com.tencent.map.navigation.guidance.data.PlayTtsInfo;
import com.tencent.map.navigation.guidance.param.GreenTravelSetRouteParam;
import com.tencent.map.navigation.guidance.walk.WalkEventListener;
import com.tencent.map.navigation.guidance.walk.WalkNavigationApi;
import com.tencent.pangu.mapbase.GreenTravelRoutePlan;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;

public class WalkNavigator extends GreenTravelHandlerEngine implements GreenTravelNavigator {

    /**
     * Created by CreateWalkApiTask and used only from tasks on the work thread.
     */
    WalkNavigationApi walkNavigationApi;

    @Override
    public void release() {
        // Reads the field once, so the null check and the post use the same handler.
        Handler workHandler = this.workHandler;
        if (workHandler != null) {
            workHandler.post(new ReleaseTask(this));
        }
    }

    @Override
    public void setMatchPoint(MatchLocationInfo matchPoint) {
        Handler workHandler = this.workHandler;
        if (workHandler != null) {
            workHandler.post(new SetMatchPointTask(this, matchPoint));
        }
    }

    @Override
    public void setMatchService(long serviceId) {
        Handler workHandler = this.workHandler;
        if (workHandler != null) {
            workHandler.post(new SetMatchServiceTask(this, serviceId));
        }
    }

    @Override
    public void setRoute(final GreenTravelRoutePlan routePlan, final GreenTravelSetRouteParam routeParam) {
        Handler workHandler = this.workHandler;
        if (workHandler != null) {
            workHandler.post(new SetRouteTask(this, routePlan, routeParam));
        }
    }

    @Override
    public void setListener(final GreenTravelEngine.GreenTravelCallback callback) {
        Handler workHandler = this.workHandler;
        if (workHandler != null) {
            workHandler.post(new SetListenerTask(this, callback));
        }
    }

    /**
     * startHandlerThread must leave workHandler set, since it is dereferenced right after.
     */
    public WalkNavigator() {
        //初始化handlerThread
        startHandlerThread();
        workHandler.post(new CreateWalkApiTask(this));
    }

    /**
     * Forwards each WalkEventListener event unchanged to the wrapped callback, including
     * onTTSPlay's return value.
     */
    static class CallbackAdapter extends WalkEventListener {

        GreenTravelEngine.GreenTravelCallback callback;

        CallbackAdapter(GreenTravelEngine.GreenTravelCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onArrivalDestination() {
            this.callback.onArrivalDestination();
        }

        @Override
        public void onOffCourse() {
            this.callback.onOffCourse();
        }

        @Override
        public void onSegmentUpdate(GreenTravelUpdateInfo updateInfo) {
            this.callback.onSegmentUpdate(updateInfo);
        }

        @Override
        public boolean onTTSPlay(PlayTtsInfo ttsInfo) {
            return this.callback.onTTSPlay(ttsInfo);
        }
    }
}
