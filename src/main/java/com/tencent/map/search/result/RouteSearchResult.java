package com.tencent.map.search.result;

import com.tencent.map.ama.data.route.RouteItem;

import java.util.ArrayList;

/**
 * The route service's answer to a walk or ride search: errorCode 0 and the routes, or an error
 * code and message. Type TYPE_NO_ROUTE means the service found no route.
 */
public class RouteSearchResult {

    public static final int TYPE_NO_ROUTE = 7;
    /** No answer came back from the route service. */
    public static final int ERROR_NO_RESULT = -1;

    public int errorCode;
    public String errorMsg;
    public int type;
    public ArrayList<RouteItem> routes = new ArrayList<>();
    /** The service's raw answer. */
    public byte[] data;

    /** Stands for a search that got no answer. */
    public static RouteSearchResult noResult() {
        RouteSearchResult result = new RouteSearchResult();
        result.errorCode = ERROR_NO_RESULT;
        result.errorMsg = "no answer from the route service";
        return result;
    }
}
