package com.tencent.map.navigation.guidance.data;

/*
 * Stand-in for the green-travel guidance engine's next event (closed engine code): the segment the
 * traveller is on, its road and the next one, the distance to the event (m) and its turn kind.
 */
public class GreenTravelEventPointItem {

    /** Turn kinds. */
    public static final int STRAIGHT = 1;
    public static final int TURN_LEFT = 2;
    public static final int TURN_RIGHT = 3;
    public static final int DESTINATION = 9;

    public int segmentIndex;
    public String roadName;
    public String nextRoadName;
    public int distance;
    public int intersectionType;
}
