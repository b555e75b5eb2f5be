/*
 * Runnable that hands the stored match-service id to the controller's engine and then clears the
 * controller's busy flag.
 */
package app.navi.guidance;

class SetMatchServiceTask implements Runnable {
    final GuidanceController controller;
    final long matchServiceId;

    SetMatchServiceTask(GuidanceController controller, long matchServiceId) {
        this.controller = controller;
        this.matchServiceId = matchServiceId;
    }

    @Override
    public void run() {
        this.controller.engine.setMatchService(this.matchServiceId);
        this.controller.busy = false;
    }
}
