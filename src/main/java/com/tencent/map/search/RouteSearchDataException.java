package com.tencent.map.search;

/**
 * A route request that cannot be built from its data.
 */
public class RouteSearchDataException extends Exception {
    public RouteSearchDataException(String message) {
        super(message);
    }
}
