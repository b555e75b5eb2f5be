/*
 * Runnable that calls forceReflux on the controller's engine when run.
 */
package app.navi.guidance;

class ForceRefluxTask implements Runnable {
    final GuidanceController controller;

    ForceRefluxTask(GuidanceController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        this.controller.engine.forceReflux();
    }
}
