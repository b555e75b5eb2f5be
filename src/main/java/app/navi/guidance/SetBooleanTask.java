/*
 * Runnable that passes the controller's stateFlag, read when the task runs rather than when it was
 * built, together with the stored flag to engine method a.
 */
package app.navi.guidance;

class SetBooleanTask implements Runnable {
    final GuidanceController controller;
    final boolean flag;

    SetBooleanTask(GuidanceController controller, boolean flag) {
        this.controller = controller;
        this.flag = flag;
    }

    @Override
    public void run() {
        this.controller.engine.a(Boolean.valueOf(this.controller.stateFlag), Boolean.valueOf(this.flag));
    }
}
