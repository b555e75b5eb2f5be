/*
 * Runnable that calls the controller's refresh when run.
 */
package app.navi.guidance;

class RefreshTask implements Runnable {
    final GuidanceController controller;

    RefreshTask(GuidanceController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        this.controller.refresh();
    }
}
