package com.tencent.map.navigation.guidance.data;

import java.util.ArrayList;

/*
 * Stand-in for the green-travel guidance engine's segment update (closed engine code): the updates
 * of one location fix.
 */
public class GreenTravelUpdateInfo {

    public ArrayList<GreenTravelUpdateInfoItem> items = new ArrayList<>();
}
