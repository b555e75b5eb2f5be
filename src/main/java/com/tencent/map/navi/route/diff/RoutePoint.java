/*
 * Carries one label point: coordinates, screen position, label size and corner code; distance and
 * heading start at -1, read by RouteFilter as not yet computed.
 */
package com.tencent.map.navi.route.diff;

import android.graphics.Point;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * 保存用于路线对比的点及点的位置
 * 
 */
public class RoutePoint {

    public LatLng latlng;
    public Point screenPoint;
    public int position;
    public double distance = -1d;
    public double score = -1d;
    
    public double heading = -1d;

    /**
     * Width then height; LabelLayout ignores it unless it has exactly two entries.
     */
    public int[] labelSize;
}
