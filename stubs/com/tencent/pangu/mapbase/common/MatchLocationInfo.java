package com.tencent.pangu.mapbase.common;

/*
 * Stand-in for the map engine's location-matching input (closed engine code): the raw position a
 * guidance engine matches to its route.
 */
public class MatchLocationInfo {

    private final PosPoint originPos;

    public MatchLocationInfo(PosPoint originPos) {
        this.originPos = originPos;
    }

    public PosPoint getOriginPos() {
        return originPos;
    }
}
