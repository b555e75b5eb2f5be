/*
 * Runnable that, when a route set exists, keeps only its selected route and calls engine method
 * df, then clears busy in either case.
 */
package app.navi.guidance;

class StopFlagTask implements Runnable {
    final GuidanceController controller;

    StopFlagTask(GuidanceController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (this.controller.routeSet != null) {
            this.controller.routeSet.keepSelectedRouteOnly();
            this.controller.engine.df();
        }
        this.controller.busy = false;
    }
}
