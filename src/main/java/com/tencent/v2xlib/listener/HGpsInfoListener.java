package com.tencent.v2xlib.listener;

import com.tencent.v2xlib.bean.GPSInfo;

/**
 * Called on the main thread with each position V2xServices reports.
 */
public interface HGpsInfoListener {
    void onHGpsInfo(GPSInfo gpsInfo);
}
