package carnav;

import android.os.Handler;
import android.os.Looper;

import com.tencent.map.ama.data.route.RouteItem;
import com.tencent.map.navi.data.TrafficLight;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for the closed car guidance engine. It follows the car along one route: in simulation
 * it moves the car itself (a step of 50 m every 200 ms), otherwise it matches each fix it is given
 * to the route. Each position is reported with what is left of the route, the road it is on and
 * the next one; the roads of a route are its stretches between turns (named 道路1, 道路2, ...).
 * A fix more than 50 m off the route is reported as off route (once per route); way points are
 * reported as they are passed, and the end of the route as arrival, after which it stops. Each
 * turn and each traffic light is reported when the car comes within 200 m of it, and again once
 * passed.
 */
public class CarGuidanceEngine {

    public static final int TURN_STRAIGHT = 0;
    public static final int TURN_LEFT = 1;
    public static final int TURN_RIGHT = 2;
    public static final int TURN_DESTINATION = 3;

    static final long SIMULATION_TICK_MS = 200;
    static final double SIMULATION_STEP_M = 50;
    static final double OFF_ROUTE_M = 50;
    static final double ARRIVAL_M = 20;
    /** A turn is announced once, when the car comes this close to it. */
    static final double ANNOUNCE_M = 200;

    /** Told of the guidance, on the engine's looper. */
    public interface Callback {

        void onGuidanceUpdate(GuidanceInfo info);

        void onPassedWayPoint(int index);

        void onOffRoute(LatLng location);

        void onArrived();

        void onTts(String text);

        /** The turn at the end of road (0 the first road) comes near; turn: TURN_*. */
        void onTurnAhead(int road, int turn);

        void onTurnPassed(int road);

        /** The traffic light of that index (in the route's order) comes near. */
        void onLightAhead(int index);

        void onLightPassed(int index);
    }

    /** One position of the car on its route. Distances in metres, times in minutes. */
    public static class GuidanceInfo {
        public LatLng location;
        public float bearing;
        public int pointIndex;
        public int leftDistance;
        public int leftTime;
        public int leftTrafficLights;
        public String currentRoadName;
        public String nextRoadName;
        public int distanceToNextRoad;
        public int turn;
        public float speed;
    }

    private final Handler handler;
    private final Callback callback;
    private final Runnable tick = this::simulationStep;

    private RouteItem route;
    private RouteGeometry geometry;
    /** Metres along the route of each turn, and its kind. */
    private final ArrayList<double[]> turns = new ArrayList<>();
    private double[] wayPointAlong = new double[0];
    private double[] lightAlong = new double[0];
    private double along;
    private int segment;
    private int nextWayPoint;
    private int announcedTurn = -1;
    private int passedTurn = -1;
    /** Lights reported near, and passed. */
    private int lightsAhead;
    private int lightsPassed;
    private boolean offRouteReported;
    private boolean running;
    private boolean simulating;

    public CarGuidanceEngine(Looper looper, Callback callback) {
        this.handler = new Handler(looper);
        this.callback = callback;
    }

    /**
     * The route to follow, from where from lies on it (its start when from is null); wayPoints
     * ahead, in the order they are passed.
     */
    public void setRoute(RouteItem route, List<LatLng> wayPoints, LatLng from) {
        this.route = route;
        geometry = new RouteGeometry(route.points);
        turns.clear();
        for (int i = 1; i + 1 < route.points.size(); i++) {
            double angle = CarRouteService.turnAngle(geometry.headingOfSegment(i - 1), geometry.headingOfSegment(i));
            if (Math.abs(angle) >= CarRouteService.TURN_ANGLE) {
                turns.add(new double[]{geometry.cum[i], angle > 0 ? TURN_RIGHT : TURN_LEFT});
            }
        }
        wayPointAlong = new double[wayPoints.size()];
        int fromSegment = 0;
        for (int i = 0; i < wayPoints.size(); i++) {
            RouteGeometry.Place place = geometry.locate(wayPoints.get(i), fromSegment);
            wayPointAlong[i] = place.along;
            fromSegment = place.segment;
        }
        ArrayList<TrafficLight> lights = route.trafficLights != null ? route.trafficLights : new ArrayList<>();
        lightAlong = new double[lights.size()];
        for (int i = 0; i < lights.size(); i++) {
            lightAlong[i] = geometry.locate(new LatLng(lights.get(i).getLatitude(), lights.get(i).getLongitude()), 0).along;
        }
        along = from == null ? 0 : geometry.locate(from, 0).along;
        segment = Math.max(0, geometry.segmentAt(along));
        nextWayPoint = 0;
        announcedTurn = -1;
        passedTurn = -1;
        lightsAhead = 0;
        while (lightsAhead < lightAlong.length && lightAlong[lightsAhead] < along) {
            lightsAhead++;
        }
        lightsPassed = lightsAhead;
        offRouteReported = false;
    }

    /** Follows the route by the fixes given to updateLocation. */
    public void start() {
        running = true;
        simulating = false;
        report(0);
    }

    /** Moves the car along the route by itself. */
    public void startSimulation() {
        running = true;
        simulating = true;
        report((float) (SIMULATION_STEP_M * 1000 / SIMULATION_TICK_MS));
        handler.removeCallbacks(tick); // one simulation at a time, however often it is (re)started
        handler.postDelayed(tick, SIMULATION_TICK_MS);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public boolean isSimulating() {
        return running && simulating;
    }

    /** A fix of the car (live following only); speed in m/s. */
    public void updateLocation(LatLng location, float speed) {
        if (!running || simulating) {
            return;
        }
        // The car does not go back on its route: only the segments from a little behind it count.
        RouteGeometry.Place place = geometry.locate(location, segment - 2);
        if (place.off > OFF_ROUTE_M) {
            if (!offRouteReported) {
                offRouteReported = true;
                callback.onOffRoute(location);
            }
            return;
        }
        along = Math.max(along, place.along);
        segment = geometry.segmentAt(along);
        report(speed);
    }

    /** What is left of route from where location lies on it: {metres, minutes, traffic lights}. */
    public static int[] remainOf(RouteItem route, LatLng location) {
        RouteGeometry g = new RouteGeometry(route.points);
        double at = g.locate(location, 0).along;
        double left = g.length() - at;
        int lights = 0;
        if (route.trafficLights != null) {
            for (TrafficLight light : route.trafficLights) {
                if (g.locate(new LatLng(light.getLatitude(), light.getLongitude()), 0).along > at) {
                    lights++;
                }
            }
        }
        return new int[]{(int) Math.round(left), minutesFor(route, left), lights};
    }

    private static int minutesFor(RouteItem route, double metres) {
        return route.distance == 0 ? 0 : (int) Math.ceil(route.time * metres / route.distance);
    }

    private void simulationStep() {
        if (!running) {
            return;
        }
        along = Math.min(geometry.length(), along + SIMULATION_STEP_M);
        segment = geometry.segmentAt(along);
        report((float) (SIMULATION_STEP_M * 1000 / SIMULATION_TICK_MS));
        if (running) {
            handler.removeCallbacks(tick); // a restart from another thread may have posted one too
            handler.postDelayed(tick, SIMULATION_TICK_MS);
        }
    }

    private void report(float speed) {
        double total = geometry.length();
        while (nextWayPoint < wayPointAlong.length && along >= wayPointAlong[nextWayPoint] - ARRIVAL_M) {
            callback.onPassedWayPoint(nextWayPoint++);
        }
        int road = 0;
        while (road < turns.size() && turns.get(road)[0] <= along) {
            road++;
        }
        GuidanceInfo info = new GuidanceInfo();
        info.location = geometry.pointAt(along);
        info.bearing = segment >= 0 ? (float) geometry.headingOfSegment(segment) : 0f;
        info.pointIndex = Math.max(0, segment);
        info.leftDistance = (int) Math.round(total - along);
        info.leftTime = minutesFor(route, total - along);
        for (double lightAt : lightAlong) {
            if (lightAt > along) {
                info.leftTrafficLights++;
            }
        }
        info.currentRoadName = roadName(road);
        info.speed = speed;
        if (road < turns.size()) {
            info.nextRoadName = roadName(road + 1);
            info.distanceToNextRoad = (int) Math.round(turns.get(road)[0] - along);
            info.turn = (int) turns.get(road)[1];
        } else {
            info.nextRoadName = "终点";
            info.distanceToNextRoad = info.leftDistance;
            info.turn = TURN_DESTINATION;
        }
        while (lightsAhead < lightAlong.length && lightAlong[lightsAhead] - along <= ANNOUNCE_M) {
            callback.onLightAhead(lightsAhead++);
        }
        while (lightsPassed < lightsAhead && lightAlong[lightsPassed] < along) {
            callback.onLightPassed(lightsPassed++);
        }
        if (announcedTurn > passedTurn && announcedTurn < road) {
            passedTurn = announcedTurn;
            callback.onTurnPassed(passedTurn);
        }
        if (info.distanceToNextRoad <= ANNOUNCE_M && announcedTurn < road && info.turn != TURN_DESTINATION) {
            announcedTurn = road;
            callback.onTts("前方" + info.distanceToNextRoad + "米" + (info.turn == TURN_LEFT ? "左转" : "右转")
                    + "进入" + info.nextRoadName);
            callback.onTurnAhead(road, info.turn);
        }
        callback.onGuidanceUpdate(info);
        if (total - along <= ARRIVAL_M) {
            stop();
            callback.onArrived();
        }
    }

    private static String roadName(int road) {
        return "道路" + (road + 1);
    }
}
