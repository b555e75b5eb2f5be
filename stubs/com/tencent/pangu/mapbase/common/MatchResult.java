package com.tencent.pangu.mapbase.common;

/*
 * Stand-in for the map engine's matching result (closed engine code): the position put on the
 * route and the index of the route point it follows, -1 when it is off the route.
 */
public class MatchResult {

    private final PosPoint matchPos;
    private final int matchedIndex;

    public MatchResult(PosPoint matchPos, int matchedIndex) {
        this.matchPos = matchPos;
        this.matchedIndex = matchedIndex;
    }

    public PosPoint getMatchPos() {
        return matchPos;
    }

    public int getMatchedIndex() {
        return matchedIndex;
    }
}
