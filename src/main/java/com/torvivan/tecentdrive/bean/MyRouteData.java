/*
 * Wraps a list of map coordinates, which stays null until it is assigned.
 */
package com.torvivan.tecentdrive.bean;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public class MyRouteData {
   public List<LatLng> mRoutePoints;
}
