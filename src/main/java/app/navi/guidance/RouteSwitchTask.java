/*
 * Runnable that switches the selected route to routeId. It returns early when the current route or
 * the target route is missing, or when both are the same object. Otherwise it resets the cached
 * guidance info and index and the shown cameras, and it updates the engine and the display only if
 * the route set accepts the selection. busy is cleared on both paths.
 */
package app.navi.guidance;

import com.tencent.map.ama.data.route.RouteItem;

class RouteSwitchTask implements Runnable {
    final GuidanceController controller;
    final String routeId;

    RouteSwitchTask(GuidanceController controller, String routeId) {
        this.controller = controller;
        this.routeId = routeId;
    }

    @Override
    public void run() {
        RouteItem currentRoute = this.controller.routeSet.getSelectedRoute();
        RouteItem route = this.controller.routeSet.getRoute(this.routeId);
        if (currentRoute == null || route == null || currentRoute == route) {
            this.controller.busy = false;
            return;
        }
        this.controller.lastGuidanceInfo = null;
        this.controller.lastGuidanceIndex = -1;
        this.controller.shownCameras.clear();
        int currentRouteValue = currentRoute.distance;
        int targetRouteValue = route.distance;
        if (this.controller.routeSet.selectRoute(this.routeId)) {
            this.controller.engine.ac(this.routeId);
            this.controller.updateRouteDisplay();
        }
        this.controller.busy = false;
    }
}
