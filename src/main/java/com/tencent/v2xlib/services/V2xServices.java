/*
 * Runs the V2X link as an Android service that is both started and bound. onCreate opens a
 * websocket to the control server and schedules report on one background thread, which sends the
 * latest position each period. The position sits in the volatile curGpsInfo, written by the GPS
 * listener on the main looper or by setNavCarInfo, and the last write wins. Incoming text frames
 * go through dispatch, which parses them with Gson and posts each one to the SdkListenerHolder on
 * the main thread through HandlerUtil, so HandlerUtil.init must have run before any message or
 * report arrives. A failed socket is reopened on the reporter thread after one period, until
 * onDestroy shuts that thread down.
 */
package com.tencent.v2xlib.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.infelt.ilog.Logger;
import com.tencent.v2xlib.V2XConfig;
import com.tencent.v2xlib.V2XModule;
import com.tencent.v2xlib.bean.CurState;
import com.tencent.v2xlib.bean.GPSInfo;
import com.tencent.v2xlib.bean.GSpeed;
import com.tencent.v2xlib.bean.around.AroundData;
import com.tencent.v2xlib.bean.collision.CollisionData;
import com.tencent.v2xlib.bean.login.LoginCacheInfo;
import com.tencent.v2xlib.bean.trafficlight.LightInfo;
import com.tencent.v2xlib.bean.trafficlight.TrafficLightData;
import com.tencent.v2xlib.bean.trafficlight.TrafficLightDataV2;
import com.tencent.v2xlib.bean.trafficlight.TrafficLights;
import com.tencent.v2xlib.bean.webMsg.VideoWebMsg;
import com.tencent.v2xlib.bean.webMsg.WebMsgData;
import com.tencent.v2xlib.listener.SdkListenerHolder;
import com.tencent.v2xlib.login.LoginManager;
import com.tencent.v2xlib.util.HandlerUtil;
import com.tencent.v2xlib.util.PermissionUtil;
import com.tencent.v2xlib.util.ToastUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import config.SdkConfig;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The V2X connection while V2XModule is started: a websocket to the control server (path
 * /v2x/ws) that reports the car's position every V2XConfig.getRequestTimer() ms and hands what
 * the server pushes to V2XModule's listeners on the main thread.
 * <p>
 * Car to server: {"type":"position","mark","open_id","lat","lng","heading","speed"}. Server to
 * car: {"type":T,"data":D}, T one of trafficlight (D a TrafficLightDataV2), collision (a
 * CollisionData array), around (an AroundData), web (a WebMsgData), video (a VideoWebMsg), lane.
 * The position comes from the GPS, or from setNavCarInfo, whichever came last.
 */
public class V2xServices extends Service {
    private static final String TAG = "V2xServices";

    /**
     * Returned by onBind, so a client bound in the same process can call getService and use
     * setNavCarInfo and getCurGpsInfo directly.
     */
    public class ServiceBinder extends Binder {
        public V2xServices getService() {
            return V2xServices.this;
        }
    }

    /**
     * The service is started before it is bound, so unbinding alone does not destroy it;
     * stopV2xServices therefore calls stopService as well.
     */
    public static void startV2xServices(Context context, ServiceConnection connection) {
        Intent intent = new Intent(context, V2xServices.class);
        context.startService(intent);
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * @param connection the one bound by startV2xServices, or null when it is not bound
     */
    public static void stopV2xServices(Context context, ServiceConnection connection) {
        // V2XModule.stop also runs when init never did (walk and ride navigation).
        if (context == null) {
            return;
        }
        if (connection != null) {
            context.unbindService(connection);
        }
        // stopService runs even when connection is null, so a service that was started but never
        // bound still gets stopped.
        context.stopService(new Intent(context, V2xServices.class));
    }

    private final IBinder binder = new ServiceBinder();
    private final Gson gson = new Gson();
    private final LocationListener locationListener = this::onLocation;
    private OkHttpClient client;
    /**
     * Volatile because the reconnect in onFailure replaces it on the reporter thread while report
     * and onDestroy read it.
     */
    private volatile WebSocket webSocket;
    private ScheduledExecutorService reporter;
    private LocationManager locationManager;
    /**
     * Written from the main looper (onLocation) or a binder caller (setNavCarInfo) and read on the
     * reporter thread. Each write puts in a new object and never changes an old one, so the
     * volatile reference is enough for report to see a whole position.
     */
    private volatile GPSInfo curGpsInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        startLocation();
        client = new OkHttpClient();
        reporter = Executors.newSingleThreadScheduledExecutor();
        // The same request is kept for every reconnect in onFailure.
        Request request = new Request.Builder().url(V2XConfig.getControlServerURL() + "/v2x/ws").build();
        webSocket = client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                Logger.debug(TAG, "websocket open");
                ToastUtil.show("V2X connected");
                HandlerUtil.post(() -> holder().onWebSocketOpen(ws));
            }

            @Override
            public void onMessage(WebSocket ws, String text) {
                dispatch(text);
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                Logger.error(TAG, "websocket failed: " + t);
                ToastUtil.show("V2X connection failed");
                WebSocketListener listener = this;
                // The reconnect reuses this same listener, so each new socket that fails schedules
                // the next attempt in turn, one period apart, with no limit on attempts. After
                // onDestroy has shut the reporter down nothing is scheduled, because scheduling on
                // a shut-down executor would throw.
                if (!reporter.isShutdown()) {
                    reporter.schedule(() -> {
                        webSocket = client.newWebSocket(request, listener);
                    }, V2XConfig.getRequestTimer(), TimeUnit.MILLISECONDS);
                }
            }
        });
        // One period drives the GPS update interval, the report rate and the reconnect delay. The
        // first report comes one period after onCreate; with 1000 ms, reports go out at 1 s, 2 s,
        // 3 s and so on.
        int period = V2XConfig.getRequestTimer();
        reporter.scheduleAtFixedRate(this::report, period, period, TimeUnit.MILLISECONDS);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // The reporter is shut down first, so no report or reconnect runs while the socket closes;
        // 1000 is the websocket normal-closure code.
        reporter.shutdownNow();
        webSocket.close(1000, "stop");
        // Shutting down OkHttp's dispatcher executor lets its threads end.
        client.dispatcher().executorService().shutdown();
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }

    public GPSInfo getCurGpsInfo() {
        return curGpsInfo;
    }

    /**
     * @param carinfo the car's position from the navigation, as GPSInfo JSON
     *                ({"lat":..,"lng":..,"heading":..,"speed":..})
     */
    public void setNavCarInfo(String carinfo) {
        // The nav value holds until the next GPS fix replaces it. Gson returns null for a null
        // carinfo, which clears the position, so report sends nothing until a new fix arrives.
        curGpsInfo = gson.fromJson(carinfo, GPSInfo.class);
    }

    private SdkListenerHolder holder() {
        return V2XModule.getInstance().getSdkListenerHolder();
    }

    private void startLocation() {
        // Both location permissions are needed. Without them no listener is registered and
        // locationManager stays null, which onDestroy checks before removing updates.
        if (!PermissionUtil.checkMustPermission(this)) {
            Logger.error(TAG, "no location permission: the position comes only from setNavCarInfo");
            return;
        }
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // minTime is the report period and minDistance is 0, so updates come by time alone. The
        // main looper makes onLocation run on the main thread.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, V2XConfig.getRequestTimer(), 0, locationListener, Looper.getMainLooper());
    }

    private void onLocation(Location location) {
        GPSInfo info = new GPSInfo();
        info.lat = location.getLatitude();
        info.lng = location.getLongitude();
        info.heading = location.getBearing();
        // Location.getSpeed is in metres per second; times 3.6 gives km/h, so 10 m/s becomes 36.0.
        info.speed = location.getSpeed() * 3.6;
        curGpsInfo = info;
    }

    private void report() {
        // The reference is read once, so every field of one report comes from the same object even
        // if a new fix lands in the middle.
        GPSInfo info = curGpsInfo;
        if (info == null) {
            return;
        }
        // With SdkConfig.gpsSpeedEnabled the speed comes from GSpeed instead of the fix. Either
        // way, CurState gets the same speed that is sent.
        double speed = SdkConfig.gpsSpeedEnabled ? GSpeed.getgSpeed() : info.speed;
        CurState.setSpeed(speed);
        LoginCacheInfo login = LoginManager.getInstance().getLoginUserInfo();
        JsonObject msg = new JsonObject();
        msg.addProperty("type", "position");
        // With no logged-in user, the message goes out without mark and open_id.
        if (login != null) {
            msg.addProperty("mark", login.carId);
            msg.addProperty("open_id", login.openId);
        }
        msg.addProperty("lat", info.lat);
        msg.addProperty("lng", info.lng);
        msg.addProperty("heading", info.heading);
        msg.addProperty("speed", speed);
        // OkHttp's send only queues the text and returns false instead of throwing once the socket
        // has closed or failed, so reports made before a reconnect succeeds are dropped.
        webSocket.send(msg.toString());
        // Listeners get the position object itself, whose speed field can differ from the speed
        // sent when gpsSpeedEnabled is on.
        HandlerUtil.post(() -> holder().onHGpsInfo(info));
    }

    private void dispatch(String text) {
        JsonObject msg = JsonParser.parseString(text).getAsJsonObject();
        String type = msg.get("type").getAsString();
        // data is used twice: Gson maps the JsonElement to a bean, and its JSON text json goes raw
        // to the traffic light, collision, around and lane listeners.
        JsonElement data = msg.get("data");
        String json = data.toString();
        switch (type) {
            case "trafficlight":
                // Traffic-light listeners get both the V2 bean and the older V1 form that toV1
                // builds from it.
                TrafficLightDataV2 dataV2 = gson.fromJson(data, TrafficLightDataV2.class);
                TrafficLightData dataV1 = toV1(dataV2);
                HandlerUtil.post(() -> holder().onTrafficLight(dataV1, dataV2, json));
                break;
            case "collision":
                CollisionData[] collisions = gson.fromJson(data, CollisionData[].class);
                HandlerUtil.post(() -> holder().onCollisionData(collisions, json));
                break;
            case "around":
                AroundData around = gson.fromJson(data, AroundData.class);
                HandlerUtil.post(() -> holder().onAroundData(around, json));
                break;
            case "web":
                WebMsgData web = gson.fromJson(data, WebMsgData.class);
                HandlerUtil.post(() -> holder().onWebMsgData(web));
                break;
            case "video":
                VideoWebMsg video = gson.fromJson(data, VideoWebMsg.class);
                HandlerUtil.post(() -> holder().onVideoData(video));
                break;
            case "lane":
                HandlerUtil.post(() -> holder().onLaneInfo(json));
                break;
            default:
                Logger.debug(TAG, "unknown message " + type);
        }
    }

    /**
     * Copies position and distance, then takes color and time from the first light present, in the
     * order straight, left, right, back; with only left and back present, left's values are used.
     * With no lights object, or all four null, color and time keep TrafficLightData's defaults.
     */
    private static TrafficLightData toV1(TrafficLightDataV2 dataV2) {
        TrafficLightData data = new TrafficLightData();
        data.lat = dataV2.lat;
        data.lng = dataV2.lng;
        data.dis = dataV2.dis;
        TrafficLights lights = dataV2.lights;
        LightInfo main = null;
        if (lights != null) {
            main = lights.straight != null ? lights.straight
                    : lights.left != null ? lights.left
                    : lights.right != null ? lights.right : lights.back;
        }
        if (main != null) {
            data.color = main.color;
            data.time = main.time;
        }
        return data;
    }
}
