package com.tencent.map.ama.data.route;

/**
 * A stretch of a route from one turn to the next, as the route service gives it: the enlarged
 * image of the crossing at its end, or null where the service gives none.
 */
public class RouteSegment {

    public IntersectionInfo intersectionInfo;
}
