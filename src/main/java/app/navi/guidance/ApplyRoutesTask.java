package app.navi.guidance;

import com.tencent.map.ama.data.route.g_2;
import com.tencent.map.ama.data.route.m_2;
import com.tencent.map.ama.data.route.n_2;

import java.util.ArrayList;
import java.util.Iterator;

class ApplyRoutesTask implements Runnable {
    final GuidanceController controller;
    /**
     * Raw list; every element must be an n_2, or the cast in run throws.
     */
    final ArrayList routes;
    final m_2 routeResult;

    ApplyRoutesTask(GuidanceController controller, ArrayList routeSummaries, m_2 routeResult) {
        this.controller = controller;
        this.routes = routeSummaries;
        this.routeResult = routeResult;
    }

    /**
     * Copies each summary's xg onto the matching route first, so the later calls see updated
     * routes. Summaries with an unknown routeID are skipped.
     */
    @Override
    public void run() {
        Iterator it = this.routes.iterator();
        while (it.hasNext()) {
            n_2 summary = (n_2) it.next();
            g_2 route = this.controller.routeSet.getRoute(summary.routeID);
            if (route != null) {
                route.xg = summary.xg;
            }
        }
        this.controller.handleRouteResult(this.routes, this.routeResult.xr);
        this.controller.updateRouteSummaries(this.routes);
    }
}
