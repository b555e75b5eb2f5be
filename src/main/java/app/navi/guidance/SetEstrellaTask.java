/*
 * Runnable that calls setEstrella on the controller's engine with 1 when enabled and 0 otherwise.
 */
package app.navi.guidance;

class SetEstrellaTask implements Runnable {
    final GuidanceController controller;
    final boolean enabled;

    SetEstrellaTask(GuidanceController controller, boolean enabled) {
        this.controller = controller;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        int value = this.enabled ? 1 : 0;
        this.controller.engine.setEstrella(value);
    }
}
