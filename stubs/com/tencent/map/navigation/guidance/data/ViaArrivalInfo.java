package com.tencent.map.navigation.guidance.data;

/*
 * Stand-in for the car guidance engine's data (closed engine code): a way point was reached: its
 * index among the way points.
 */
public class ViaArrivalInfo {
    public int viaIndex;

    public ViaArrivalInfo(int viaIndex) {
        this.viaIndex = viaIndex;
    }
}
