package app.navi.guidance;

import com.tencent.map.ama.data.route.RouteItem;
import com.tencent.map.navi.car.CarRouteSet;
import com.tencent.map.navigation.guidance.param.SetRouteParam;
import com.tencent.pangu.mapbase.RoutePlanVisitor;

import java.util.ArrayList;

class SetRouteTask implements Runnable {
    final CarRouteSet carRoute;
    final GuidanceController controller;
    final int planMode;

    SetRouteTask(GuidanceController controller, CarRouteSet carRoute, int planMode) {
        this.controller = controller;
        this.carRoute = carRoute;
        this.planMode = planMode;
    }

    /**
     * The old route is cleared before the new set is installed. currentRoute must not be null: its
     * wp feeds the visitor, and it goes with planMode and otherRouteIds into the route params.
     */
    @Override
    public void run() {
        this.controller.clearRoute();
        this.controller.routeSet = this.carRoute;
        RouteItem currentRoute = this.controller.routeSet.getSelectedRoute();
        ArrayList<String> idList = this.carRoute.otherRouteIds;
        RoutePlanVisitor visitor = RoutePlanVisitor.createWithCarRouteRsp(currentRoute.wp, true);
        SetRouteParam param = this.controller.buildSetRouteParam(this.planMode, currentRoute, idList);
        this.controller.engine.setRoute(visitor, param);
    }
}
