package com.tencent.map.navigation.guidance.walk;

import com.tencent.map.navigation.guidance.data.GreenTravelUpdateInfo;
import com.tencent.map.navigation.guidance.data.PlayTtsInfo;

/*
 * Stand-in for the green-travel guidance engine's event listener (closed engine code).
 */
public abstract class WalkEventListener {

    public abstract void onArrivalDestination();

    public abstract void onOffCourse();

    public abstract void onSegmentUpdate(GreenTravelUpdateInfo updateInfo);

    /** Returns whether the prompt was played. */
    public abstract boolean onTTSPlay(PlayTtsInfo ttsInfo);
}
