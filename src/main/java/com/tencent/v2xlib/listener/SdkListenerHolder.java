/*
 * Keeps one slot per message kind for the app's listeners, plus isNeedEncode flags for the around,
 * collision and traffic light kinds. Each set call replaces whatever listener held that slot. Each
 * on* method forwards to the slot's listener when one is set and drops the message otherwise. It
 * passes the raw JSON only when the flag for that kind is on.
 */
package com.tencent.v2xlib.listener;

import com.tencent.v2xlib.bean.GPSInfo;
import com.tencent.v2xlib.bean.around.AroundData;
import com.tencent.v2xlib.bean.collision.CollisionData;
import com.tencent.v2xlib.bean.trafficlight.TrafficLightData;
import com.tencent.v2xlib.bean.trafficlight.TrafficLightDataV2;
import com.tencent.v2xlib.bean.webMsg.VideoWebMsg;
import com.tencent.v2xlib.bean.webMsg.WebMsgData;

import okhttp3.WebSocket;

/**
 * The app's listeners. V2xServices hands each message to the on* method of its kind on the main
 * thread; a listener that is not set (or released) gets nothing. isNeedEncode: the listener also
 * gets the message's JSON.
 */
public class SdkListenerHolder {
    private HGpsInfoListener hGpsInfoListener;
    private AroundInfoListener aroundInfoListener;
    /**
     * When false, onAroundData hands the listener null in place of the JSON.
     */
    private boolean aroundNeedEncode;
    private CollisionInfoListener mColListener;
    private boolean colNeedEncode;
    private LaneInfoListener mLaneListener;
    private TrafficLightInfoListener mTrafficlightListener;
    private boolean trafficlightNeedEncode;
    private VideoInfoListener mVideoInfoListener;
    private WebInfoListener mWebMsgListener;
    private WebSocketOpenListener webSocketOpenListener;

    public void setHGpsInfoListener(HGpsInfoListener listener) {
        hGpsInfoListener = listener;
    }

    /**
     * The flag and the listener are replaced together; passing a null listener stops delivery of
     * around messages.
     */
    public void setAroundInfoListener(boolean isNeedEncode, AroundInfoListener listener) {
        aroundNeedEncode = isNeedEncode;
        aroundInfoListener = listener;
    }

    public void setmColListener(boolean isNeedEncode, CollisionInfoListener listener) {
        colNeedEncode = isNeedEncode;
        mColListener = listener;
    }

    public void setmLaneListener(LaneInfoListener listener) {
        mLaneListener = listener;
    }

    public void setmTrafficlightListener(boolean isNeedEncode, TrafficLightInfoListener listener) {
        trafficlightNeedEncode = isNeedEncode;
        mTrafficlightListener = listener;
    }

    public void setmVideoInfoListener(VideoInfoListener listener) {
        mVideoInfoListener = listener;
    }

    public void setmWebMsgListener(WebInfoListener listener) {
        mWebMsgListener = listener;
    }

    public void setWebSocketOpenListener(WebSocketOpenListener listener) {
        webSocketOpenListener = listener;
    }

    /**
     * Clears every listener slot so later messages are dropped. The encode flags keep their values
     * until the next set call replaces them.
     */
    public void releaseAll() {
        hGpsInfoListener = null;
        aroundInfoListener = null;
        mColListener = null;
        mLaneListener = null;
        mTrafficlightListener = null;
        mVideoInfoListener = null;
        mWebMsgListener = null;
        webSocketOpenListener = null;
    }

    public void onHGpsInfo(GPSInfo gpsInfo) {
        if (hGpsInfoListener != null) {
            hGpsInfoListener.onHGpsInfo(gpsInfo);
        }
    }

    public void onAroundData(AroundData data, String json) {
        if (aroundInfoListener != null) {
            // Example: with a listener set with isNeedEncode false, a message whose JSON is
            // present still arrives as (data, null).
            aroundInfoListener.onAroundData(data, aroundNeedEncode ? json : null);
        }
    }

    public void onCollisionData(CollisionData[] datas, String json) {
        if (mColListener != null) {
            mColListener.onCollisionData(datas, colNeedEncode ? json : null);
        }
    }

    /**
     * The lane listener always gets the JSON; this kind has no encode flag.
     */
    public void onLaneInfo(String json) {
        if (mLaneListener != null) {
            mLaneListener.onLaneInfo(json);
        }
    }

    /**
     * Both forms of one message go to the same listener, the first form before the second. Each
     * gets the same JSON, or null.
     */
    public void onTrafficLight(TrafficLightData data, TrafficLightDataV2 dataV2, String json) {
        if (mTrafficlightListener != null) {
            mTrafficlightListener.onTrafficLightData(data, trafficlightNeedEncode ? json : null);
            mTrafficlightListener.onTrafficLightDataV2(dataV2, trafficlightNeedEncode ? json : null);
        }
    }

    public void onVideoData(VideoWebMsg data) {
        if (mVideoInfoListener != null) {
            mVideoInfoListener.onVideoData(data);
        }
    }

    public void onWebMsgData(WebMsgData data) {
        if (mWebMsgListener != null) {
            mWebMsgListener.onWebMsgData(data);
        }
    }

    /**
     * Passes the opened OkHttp WebSocket itself to the listener.
     */
    public void onWebSocketOpen(WebSocket webSocket) {
        if (webSocketOpenListener != null) {
            webSocketOpenListener.onWebSocketOpenListener(webSocket);
        }
    }
}
