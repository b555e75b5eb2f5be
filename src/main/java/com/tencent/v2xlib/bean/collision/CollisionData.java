package com.tencent.v2xlib.bean.collision;

/**
 * A warning. coltype is the kind (1 rear-end risk, 20 speed advice, ...), objtype what it is
 * about (1 vehicle, 2 pedestrian, 22 speed limit, ...), orientation where it is seen from the car
 * (1 front, 2 rear, 3 right, 4 left, 5 right front, 6 right rear, 7 left front, 8 left rear).
 * distance is in m, or the speed in km/h for the speed kinds.
 */
public class CollisionData {
    public int coltype;
    public int objtype;
    public int orientation;
    public double distance;
}
