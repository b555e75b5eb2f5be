package routeserver;

import com.tencent.map.ama.protocol.routesearch.CarRouteReq;
import com.tencent.map.ama.protocol.routesearch.CarRouteRsp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The route service stand-in on a free port, keeping each request that it answers. */
public class RecordingRouteServer extends RouteServer {
    public final List<CarRouteReq> requests = new CopyOnWriteArrayList<>();

    public RecordingRouteServer() {
        super(0);
    }

    @Override
    CarRouteRsp route(CarRouteReq req, String imageBase) {
        requests.add(req);
        return super.route(req, imageBase);
    }
}
