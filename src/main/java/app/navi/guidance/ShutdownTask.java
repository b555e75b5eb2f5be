/*
 * Runnable that tears down the engine side. It calls the engine's dg, nulls the engine, drops
 * every pending callback and message on the engine handler, quits that handler's looper and nulls
 * the handler.
 */
package app.navi.guidance;

class ShutdownTask implements Runnable {
    final GuidanceController controller;

    ShutdownTask(GuidanceController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        this.controller.engine.dg();
        this.controller.engine = null;
        this.controller.engineHandler.removeCallbacksAndMessages(null);
        this.controller.engineHandler.getLooper().quit();
        this.controller.engineHandler = null;
    }
}
