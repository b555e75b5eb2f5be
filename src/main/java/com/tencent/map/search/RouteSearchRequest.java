package com.tencent.map.search;

import android.content.Context;

import navsdk.internal.core.search.route.model.RoutePoi;

/**
 * A route request: where it goes from and to, the service URL it is sent to, and its encoded
 * body.
 */
public interface RouteSearchRequest {
    RoutePoi getFrom();

    RoutePoi getTo();

    String getUrl();

    byte[] buildRequestBytes(Context context) throws RouteSearchDataException;
}
