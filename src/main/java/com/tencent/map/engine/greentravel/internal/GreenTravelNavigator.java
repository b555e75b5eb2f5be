package com.tencent.map.engine.greentravel.internal;

/**
 * 导航引擎
 */
public interface GreenTravelNavigator extends NavigatorCore,NavigatorMarker {
}
