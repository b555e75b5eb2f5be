package com.tencent.map.navi.data;

/**
 * Traffic state of a whole route; handed to INaviView.onUpdateTraffic and
 * onUpdateBackupRoutesTraffic. No code reads its contents.
 */
public class RouteTrafficStatus {
}
