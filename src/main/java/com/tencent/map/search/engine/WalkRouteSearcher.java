/*
 * Plans walk routes with the inherited ride searcher by switching its mode to walking. searchRoute
 * passes a start, optional way points and an end straight through. reroute maps a RerouteRequest
 * onto a RecalculateRequest. Both calls block and return null when the service refuses.
 */
package com.tencent.map.search.engine;

import android.content.Context;

import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.ride.RideRouteSearchOptions;
import com.tencent.map.search.RerouteRequest;
import com.tencent.map.search.result.RouteSearchResult;
import com.tencent.map.search.service.RecalculateRequest;
import com.tencent.map.search.service.RouteSearcher;

import java.util.ArrayList;

import navisdk.internal.core.search.GreenRouteService;

/**
 * Asks the route service for walk routes, as RouteSearcher does for ride routes. Blocking.
 */
public class WalkRouteSearcher extends RouteSearcher {

    public WalkRouteSearcher(Context context) {
        super(context);
        // Set after super so that the inherited plan step asks GreenRouteService for walking
        // routes instead of the ride default.
        mode = GreenRouteService.MODE_WALK;
    }

    public RouteSearchResult searchRoute(NaviPoi from, NaviPoi to, ArrayList<NaviPoi> wayPoints, RideRouteSearchOptions options) {
        return search(from, to, wayPoints, options);
    }

    public RouteSearchResult reroute(RerouteRequest request) {
        // The inherited search builds its two stops from startLocation and destination alone. The
        // RecalculateRequest type is left unset, so it stays 0.
        RecalculateRequest recalculateRequest = new RecalculateRequest();
        recalculateRequest.originalRouteId = request.originalRouteId;
        recalculateRequest.currentRouteId = request.currentRouteId;
        recalculateRequest.rerouteFlag = request.rerouteType;
        recalculateRequest.destination = request.destination;
        recalculateRequest.startLocation = request.currentLocation;
        return search(recalculateRequest);
    }
}
