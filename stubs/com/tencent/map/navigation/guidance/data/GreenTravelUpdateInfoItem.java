package com.tencent.map.navigation.guidance.data;

import com.tencent.pangu.mapbase.common.MatchResult;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for one green-travel guidance update (closed engine code): where the traveller was put
 * on the route, the events ahead, and the distance left (m).
 */
public class GreenTravelUpdateInfoItem {

    public MatchResult matchResult;
    public List<GreenTravelEventPointItem> eventPoints = new ArrayList<>();
    public int totalDistanceLeft;
}
