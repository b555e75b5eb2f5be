/*
 * Wraps a GreenTravelEngine set to one route type and relays its events to a GuidanceCallback
 * through the main looper. init() must run before setRoute, updateMatchLocation or release, since
 * those use the engine it creates. The callback is read only when each posted event runs, so
 * events still queued after release() or setCallback(null) are dropped, and TTS requests are
 * always reported as handled.
 */
package navisdk.internal.core.engine.guidance.adapter;

import android.os.Handler;
import android.os.Looper;

import app.navi.guidance.engine.api.greentravel.GreenTravelEngineCallback;

import com.tencent.map.ama.data.route.RouteItem;
import com.tencent.map.engine.greentravel.internal.GreenTravelEngine;
import com.tencent.map.engine.miscellaneous.NavAttachedPoint;
import com.tencent.map.engine.miscellaneous.NavDriveEventInfo;
import com.tencent.map.engine.miscellaneous.NaviUpdateInfo;
import com.tencent.map.navigation.guidance.data.PlayTtsInfo;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;

/*
 * Stand-in for the navigation SDK's guidance engine adapter (closed code), for walk (type 1) and
 * ride (type 2): its engine runs the project's GreenTravelEngine and hands its events to the
 * manager's GuidanceCallback on the main thread, update infos as NaviUpdateInfo.
 */
public class GuidanceEngineAdapter {

    private final Engine engine;

    public GuidanceEngineAdapter(int routeType) {
        engine = new Engine(routeType);
    }

    public Engine getEngine() {
        return engine;
    }

    public static class Engine {

        private final int routeType;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private GreenTravelEngine greenTravelEngine;
        private volatile GuidanceCallback callback;

        Engine(int routeType) {
            this.routeType = routeType;
        }

        public void init() {
            greenTravelEngine = new GreenTravelEngine();
            greenTravelEngine.setRouteType(routeType);
            greenTravelEngine.setEngineCallback(new EventForwarder());
            greenTravelEngine.registerEventListener();
        }

        public void setCallback(GuidanceCallback callback) {
            this.callback = callback;
        }

        /** routeForWhat: 0 a new navigation, 1 a reroute. */
        public void setRoute(RouteItem route, int routeForWhat) {
            greenTravelEngine.applyRoute(route, routeForWhat);
        }

        public void updateMatchLocation(MatchLocationInfo matchLocationInfo) {
            greenTravelEngine.setMatchLocationInfo(matchLocationInfo);
        }

        /** No event reaches the callback afterwards. */
        public void release() {
            callback = null;
            greenTravelEngine.release();
        }

        private void post(java.util.function.Consumer<GuidanceCallback> event) {
            mainHandler.post(() -> {
                GuidanceCallback target = callback;
                if (target != null) {
                    event.accept(target);
                }
            });
        }

        private class EventForwarder implements GreenTravelEngineCallback {

            @Override
            public void onAttachedPointUpdate(NavAttachedPoint attachedPoint, Object attachedPointStatus) {
                post(target -> target.onAttachedLocation(attachedPoint));
            }

            @Override
            public void onEventInfoUpdate(NavDriveEventInfo eventInfo) {
                NaviUpdateInfo naviData = new NaviUpdateInfo(eventInfo);
                post(target -> target.onUpdateNavData(naviData));
            }

            @Override
            public void onArrivalDestination() {
                post(GuidanceCallback::onArriveDestination);
            }

            @Override
            public void onOffCourse() {
                post(GuidanceCallback::onOffRoute);
            }

            @Override
            public boolean onTTSPlay(PlayTtsInfo ttsInfo) {
                post(target -> target.onPlayTts(ttsInfo.text));
                return true;
            }
        }
    }
}
