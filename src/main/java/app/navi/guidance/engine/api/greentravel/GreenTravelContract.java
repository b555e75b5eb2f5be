package app.navi.guidance.engine.api.greentravel;

import com.tencent.map.ama.data.route.RouteItem;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;

/**
 * The green-travel (walk and ride) guidance engine as its users see it.
 */
public interface GreenTravelContract {

    interface GreenTravelEngineApi {

        /** 1 walk, 2 ride; before any other call. */
        void setRouteType(int routeType);

        void applyRoute(RouteItem route, int routeForWhat);

        void setMatchLocationInfo(MatchLocationInfo matchLocationInfo);

        void setEngineCallback(GreenTravelEngineCallback callback);

        /** Starts the engine's events towards the callback. */
        void registerEventListener();

        void setMatchServiceId(long serviceId);

        void release();
    }
}
