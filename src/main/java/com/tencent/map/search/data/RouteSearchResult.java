package com.tencent.map.search.data;

import com.tencent.map.ama.data.route.RouteItem;

import java.util.ArrayList;

/**
 * The routes of one car route search or reroute, under the id of its request.
 */
public class RouteSearchResult {

    public String requestId;
    public ArrayList<RouteItem> routes;

    public RouteSearchResult(String requestId, ArrayList<RouteItem> routes) {
        this.requestId = requestId;
        this.routes = routes;
    }
}
