/*
 * Runnable that applies a route search result. It merges the result into the controller's route
 * set if one exists, passes the result's routes to mCallback if it is set, and then updates the
 * route display. A null result does nothing.
 */
package app.navi.guidance;

import com.tencent.map.search.data.RouteSearchResult;

class RouteResultTask implements Runnable {
    final GuidanceController controller;
    final RouteSearchResult result;

    RouteResultTask(GuidanceController controller, RouteSearchResult searchResult) {
        this.controller = controller;
        this.result = searchResult;
    }

    @Override
    public void run() {
        if (this.result != null) {
            if (this.controller.routeSet != null) {
                this.controller.routeSet.merge(this.result);
            }
            if (this.controller.mCallback != null) {
                this.controller.mCallback.onRoutesUpdate(this.result.routes);
            }
            this.controller.updateRouteDisplay();
        }
    }
}
