/*
 * Holds one process-wide SDK entry object that is set up once from an Activity, then starts and
 * stops a bound background service and passes listener registrations to a shared holder. init must
 * run before the listener setters, start and stop, because it creates the holder and stores the
 * static application context they use. The service binder arrives through the connection callback,
 * so calls that read it return null or do nothing until the service connects, and again after stop
 * or disconnect.
 */
package com.tencent.v2xlib;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.gson.Gson;
import com.infelt.ilog.Logger;
import com.infelt.ilog.LoggerHelper;
import com.tencent.v2xlib.bean.CurState;
import com.tencent.v2xlib.bean.GPSInfo;
import com.tencent.v2xlib.bean.GSpeed;
import com.tencent.v2xlib.listener.AroundInfoListener;
import com.tencent.v2xlib.listener.CollisionInfoListener;
import com.tencent.v2xlib.listener.HGpsInfoListener;
import com.tencent.v2xlib.listener.LaneInfoListener;
import com.tencent.v2xlib.listener.SdkListenerHolder;
import com.tencent.v2xlib.listener.TrafficLightInfoListener;
import com.tencent.v2xlib.listener.VideoInfoListener;
import com.tencent.v2xlib.listener.WebInfoListener;
import com.tencent.v2xlib.listener.WebSocketOpenListener;
import com.tencent.v2xlib.login.LoginManager;
import com.tencent.v2xlib.services.V2xServices;
import com.tencent.v2xlib.util.HandlerUtil;
import com.tencent.v2xlib.util.ToastUtil;

import java.lang.ref.WeakReference;

import config.SdkConfig;
import bootstrap.ContextBootstrap;
import lifecycle.ActivityTracker;

public class V2XModule {
    private static final String TAG = "V2XModule";

    /**
     * The nested holder class is loaded only on the first getInstance call, and Java class
     * initialization makes that single construction thread-safe without locking.
     */
    private static class InstanceHolder {
        public static V2XModule instance = new V2XModule();
    }
    public static V2XModule getInstance() {
        return InstanceHolder.instance;
    }
    private V2XModule() {

    }


    /**
     * Set by onServiceConnected and cleared on disconnect or stop; both methods that read it check
     * for null first.
     */
    private V2xServices v2xBinder;
    /**
     * True between start and stop; stop reads it to decide whether to pass the real connection
     * when stopping the service.
     */
    private boolean serviceStarted;
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder)
        {
            Logger.debug(TAG,"V2xServices onServiceConnected");
            v2xBinder = ((V2xServices.ServiceBinder) iBinder).getService();
        }
        @Override
        public void onServiceDisconnected(ComponentName componentName)
        {
            Logger.debug(TAG,"V2xServices onServiceDisconnected");
            v2xBinder = null;
        }
    };

    /**
     * Application context from the first successful init; a non-null value marks the SDK as
     * initialized, and stop never clears it, so any later init keeps returning false.
     */
    private static Context context;
    private SdkListenerHolder listenerHolder;

    /**
     *
     * 部分API仅仅方案包（非开放包）可用 ，开放包使用如下API会返回false
     * setHGpsInfoListener
     */

    public boolean init(Activity activity) {
        if (context != null) {
            Logger.error(TAG,"already init ,return false !!");
            return false;
        }

        LoggerHelper.initLogger(activity, SdkConfig.loggerConfig);
        // The application context is stored instead of the Activity, so this static field does not
        // keep the Activity alive; the Activity itself is kept only through a WeakReference.
        context = activity.getApplicationContext();
        listenerHolder = new SdkListenerHolder();
        ActivityTracker.activityRef = new WeakReference<>(activity);
        ActivityTracker.application = activity.getApplication();
        // The callbacks are registered on the Application, so they keep receiving events for every
        // Activity, not only the one passed in.
        ActivityTracker.application.registerActivityLifecycleCallbacks(ActivityTracker.lifecycleCallbacks);
        LoginManager.init(context);
        HandlerUtil.init();
        ToastUtil.init(context);
        String flavor = SdkConfig.flavor;
        if (!SdkConfig.simplifyVersion) {
            ContextBootstrap.init(context);
        }
        Logger.debug(TAG, "init sdk ->  flavor : simplify version : 1.0.0.15");
        return true;
    }

    /**
     * Static and independent of the service, so it can be called before start; it reads the
     * current speed from CurState.
     */
    public static double getCurSpeed() {
        return CurState.getSpeed();
    }

    public GPSInfo getCurGpsInfo() {
        if (v2xBinder == null) {
            return null;
        }
        return v2xBinder.getCurGpsInfo();
    }

    public SdkListenerHolder getSdkListenerHolder() {
        return listenerHolder;
    }

    /**
     * Always returns false; when gpsSpeedEnabled is set, only the speed of gpsInfo is passed on to
     * GSpeed, and gpsInfo is otherwise unread.
     */
    @Deprecated
    public boolean offerCustomGpsInfo(GPSInfo gpsInfo) {
        if (SdkConfig.gpsSpeedEnabled) {
            Gson gson = new Gson();
            GSpeed.setgSpeed(gpsInfo.speed);
        }
        return false;
    }

    /**
     * 获取某种hgps 信息 ，
     */
    @Deprecated
    //仅方案包可用
    public boolean setHGpsInfoListener(int internal,HGpsInfoListener listener) {
        // Returns true only when simplifyVersion is set, internal is positive and listener is
        // non-null; internal is checked but never stored, so any positive value behaves the same.
        if (SdkConfig.simplifyVersion && internal > 0 && listener != null) {
            listenerHolder.setHGpsInfoListener(listener);
            return true;
        }
        return false;
    }

    public void setNavCarInfo( String carinfo) {
        // The car info is dropped without notice when the service has not connected yet.
        if (v2xBinder != null) {
            v2xBinder.setNavCarInfo(carinfo);
        }
    }

    /**
     * 设置附近车辆信息回调
     * @param isNeedEncode : 是否需要反解析
     * @param listener : 高频回调接口，注意防止阻塞和可能的anr
     */
    public void setV2XAroundInfoListener(boolean isNeedEncode,AroundInfoListener listener) {
        // Uses the holder created in init, so this and the other listener setters must run after
        // init.
        listenerHolder.setAroundInfoListener(isNeedEncode ,listener);
    }

    /**
     * 设置碰撞预警的信息
     *
     * @param isNeedEncode : 是否需要反解析
     * @param colListener : 碰撞预警的回调
     */
    public void setV2XCollisionInfoListener(boolean isNeedEncode, CollisionInfoListener colListener) {
        listenerHolder.setmColListener(isNeedEncode,colListener);
    }

    /**
     * 设置LaneInfo车道线信息回调
     */
    @Deprecated
    public void setV2XLaneInfoListener(LaneInfoListener laneListener) {
        listenerHolder.setmLaneListener(laneListener);
    }

    /**
     *
     * 设置红绿灯回调信息
     * @param isNeedEncode : 是否需要反解析
     * @param trafficlightListener : 红绿灯回调
     */
    public void setV2XTrafficLightInfoListener(boolean isNeedEncode,TrafficLightInfoListener trafficlightListener) {
        listenerHolder.setmTrafficlightListener(isNeedEncode,trafficlightListener);
    }

    /**
     *
     * 设置视频回调信息
     * @param videoInfoListener : 视频回调
     */
    public void setV2XVideoInfoListener(VideoInfoListener videoInfoListener) {
        listenerHolder.setmVideoInfoListener(videoInfoListener);
    }

    /**
     *
     * 设置web 下发回调信息
     *
     * @param webMsgListener :  web回调
     */
    public void setV2XWebInfoListener(WebInfoListener webMsgListener) {
        listenerHolder.setmWebMsgListener(webMsgListener);
    }

    /**
     *
     * 设置websocket  open回调信息 （当启动服务开启webSocket后的回调）
     *
     * @param webSocketOpenListener websocket  open回调
     */
    public void setV2XWebSocketOpenListener(WebSocketOpenListener webSocketOpenListener) {
        listenerHolder.setWebSocketOpenListener(webSocketOpenListener);
    }

    public boolean start() {
        Logger.debug(TAG,"V2XModule start");
        // Only requests the start; v2xBinder stays null until onServiceConnected fires, and the
        // method returns true regardless.
        V2xServices.startV2xServices(context,connection);
        serviceStarted = true;
        return true;
    }

    public boolean stop() {
        // The null check avoids touching the holder when init has not run.
        if (listenerHolder != null) {
            listenerHolder.releaseAll();
        }
        // The binder is cleared before stopping so getters return null at once. The connection is
        // passed only while the service is started; otherwise null is passed in its place.
        if (serviceStarted) {
            v2xBinder = null;
            serviceStarted = false;
            V2xServices.stopV2xServices(context,connection);
        } else {
            V2xServices.stopV2xServices(context,null);
        }
        return true;
    }
}
