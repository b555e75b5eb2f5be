/*
 * Runnable that passes the stored matched-location info to the controller's processLocation when
 * run, always with 0 as the second argument.
 */
package app.navi.guidance;

import com.tencent.pangu.mapbase.common.MatchLocationInfo;

class MatchLocationTask implements Runnable {
    final GuidanceController controller;
    final MatchLocationInfo locationInfo;

    MatchLocationTask(GuidanceController controller, MatchLocationInfo matchLocationInfo) {
        this.controller = controller;
        this.locationInfo = matchLocationInfo;
    }

    @Override
    public void run() {
        this.controller.processLocation(this.locationInfo, 0);
    }
}
