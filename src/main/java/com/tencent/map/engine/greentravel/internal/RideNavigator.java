/*
 * Puts one WalkNavigationApi behind the GreenTravelNavigator calls and sends every call through
 * run. run either calls the api at once or posts the call to the work thread, where calls keep the
 * order they were made in. release clears the api's listener and state. With a work thread,
 * release also quits that thread from inside its own task, so calls made after release are
 * dropped.
 */
package com.tencent.map.engine.greentravel.internal;

import android.os.Handler;

import com.tencent.map.navigation.guidance.param.GreenTravelSetRouteParam;
import com.tencent.map.navigation.guidance.walk.WalkNavigationApi;
import com.tencent.pangu.mapbase.GreenTravelRoutePlan;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;

/**
 * The ride navigator. The green-travel api guides rides as it guides walks (the route plan says
 * which). With onWorkThread the calls run in order on the navigator's own thread, as
 * WalkNavigator's do; without, on the caller's thread.
 */
public class RideNavigator extends GreenTravelHandlerEngine implements GreenTravelNavigator {

    private final boolean onWorkThread;
    private final WalkNavigationApi rideApi = new WalkNavigationApi();

    public RideNavigator(boolean onWorkThread) {
        this.onWorkThread = onWorkThread;
        if (onWorkThread) {
            startHandlerThread();
        }
    }

    /**
     * On the work thread a task runs later, not at once, so the caller must not rely on the api
     * having changed when the method returns.
     */
    private void run(Runnable task) {
        if (!onWorkThread) {
            task.run();
            return;
        }
        // The volatile handler is read once into a local, so a quit that happens between the null
        // check and the post cannot make post run on null. After the quit, the handler is null and
        // the task is skipped.
        Handler workHandler = this.workHandler;
        if (workHandler != null) {
            workHandler.post(task);
        }
    }

    @Override
    public void release() {
        run(() -> {
            rideApi.setListener(null);
            rideApi.clear();
            // Quitting from inside the posted task lets every call posted before release run
            // first.
            if (onWorkThread) {
                quitHandlerThread();
            }
        });
    }

    @Override
    public void setMatchPoint(MatchLocationInfo matchPoint) {
        run(() -> rideApi.setMatchPoint(matchPoint));
    }

    @Override
    public void setMatchService(long serviceId) {
        run(() -> rideApi.setMatchService(serviceId));
    }

    @Override
    public void setRoute(GreenTravelRoutePlan routePlan, GreenTravelSetRouteParam routeParam) {
        run(() -> rideApi.setRoute(routePlan, routeParam));
    }

    @Override
    public void setListener(GreenTravelEngine.GreenTravelCallback callback) {
        // A null callback clears the api's listener instead of wrapping null in the adapter.
        run(() -> rideApi.setListener(callback == null ? null : new WalkNavigator.CallbackAdapter(callback)));
    }
}
