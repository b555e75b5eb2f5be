/*
 * Holds the endpoint settings for route search as static fields, all set once when the class is
 * initialised. Routing goes to routeUrl, while the traffic, key-check, SSO and offline-navigation
 * endpoints each have a matching on/off flag.
 */
package com.tencent.map.search;

public class RouteSearchUrls {
    public static Boolean apiKeyFlag;
    public static String apiKeyCheckUrl;
    public static Boolean debugFlag;
    public static Boolean offlineNavFlag;
    public static String offlineNavUrl;
    public static String routeUrl;
    public static Boolean ssoFlag;
    public static String ssoUrl;
    public static String trafficUrl;
    public static Boolean trafficFlag;

    static {
        // The host is read from a system property and defaults to a local loopback port, then
        // "/nav/route" is appended. It is read only at class initialisation, so setting the
        // property later changes nothing.
        RouteSearchUrls.routeUrl = System.getProperty("tecentdrive.route.server", "http://127.0.0.1:8092") + "/nav/route";
        RouteSearchUrls.trafficUrl = "https://gateway.example/nav/traffic";
        RouteSearchUrls.apiKeyCheckUrl = "https://apikey.example/mkey/index.php/mkey/check";
        RouteSearchUrls.ssoFlag = Boolean.valueOf(true);
        RouteSearchUrls.ssoUrl = "https://sso.example";
        RouteSearchUrls.offlineNavFlag = Boolean.valueOf(true);
        RouteSearchUrls.offlineNavUrl = "https://offlinenav.example";
        RouteSearchUrls.trafficFlag = Boolean.valueOf(true);
        RouteSearchUrls.apiKeyFlag = Boolean.valueOf(true);
        RouteSearchUrls.debugFlag = Boolean.valueOf(false);
    }
}
