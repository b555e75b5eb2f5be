package app.navi.guidance;

import com.tencent.map.ama.data.route.RouteItem;
import com.tencent.map.search.data.RouteSearchResult;

import java.util.ArrayList;
import java.util.Iterator;

class ApplyRoutesTask implements Runnable {
    final GuidanceController controller;
    /**
     * Raw list; every element must be a RouteItem, or the cast in run throws.
     */
    final ArrayList routes;
    final RouteSearchResult routeResult;

    ApplyRoutesTask(GuidanceController controller, ArrayList routeSummaries, RouteSearchResult routeResult) {
        this.controller = controller;
        this.routes = routeSummaries;
        this.routeResult = routeResult;
    }

    /**
     * Copies each summary's time onto the matching route first, so the later calls see updated
     * routes. Summaries with an unknown route id are skipped.
     */
    @Override
    public void run() {
        Iterator it = this.routes.iterator();
        while (it.hasNext()) {
            RouteItem summary = (RouteItem) it.next();
            RouteItem route = this.controller.routeSet.getRoute(summary.routeId);
            if (route != null) {
                route.time = summary.time;
            }
        }
        this.controller.handleRouteResult(this.routes, this.routeResult.requestId);
        this.controller.updateRouteSummaries(this.routes);
    }
}
