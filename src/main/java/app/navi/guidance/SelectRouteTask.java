/*
 * Runnable that selects routeId in the controller's route set, if there is one, without telling
 * the engine, and then clears busy.
 */
package app.navi.guidance;

class SelectRouteTask implements Runnable {
    final GuidanceController controller;
    final String routeId;

    SelectRouteTask(GuidanceController controller, String routeId) {
        this.controller = controller;
        this.routeId = routeId;
    }

    @Override
    public void run() {
        if (this.controller.routeSet != null) {
            this.controller.routeSet.selectRoute(this.routeId);
        }
        this.controller.busy = false;
    }
}
