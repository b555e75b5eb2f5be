/*
 * Runnable that hands the stored byte array to the controller's engine method m when run.
 */
package app.navi.guidance;

class ApplyBytesTask implements Runnable {
    final GuidanceController controller;
    final byte[] data;

    ApplyBytesTask(GuidanceController controller, byte[] data) {
        this.controller = controller;
        this.data = data;
    }

    @Override
    public void run() {
        this.controller.engine.m(this.data);
    }
}
