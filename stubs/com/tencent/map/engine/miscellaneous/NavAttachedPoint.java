package com.tencent.map.engine.miscellaneous;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/*
 * Stand-in for the guidance engine's attached point (closed engine code): a fix and where it was
 * put on the route (attachedLocation, attachedIndex, segmentIndex), valid when it is on the route.
 * Course and road direction in degrees, accuracy in m, velocity in m/s, time in ms.
 */
public class NavAttachedPoint {

    public boolean isValidAttach;
    public LatLng location;
    public LatLng attachedLocation;
    public double altitude;
    public float course;
    public float accuracy;
    public int source;
    public long timeStamp;
    public float velocity;
    public String provider;
    public float roadDirection;
    public int attachedIndex;
    public int segmentIndex;
}
