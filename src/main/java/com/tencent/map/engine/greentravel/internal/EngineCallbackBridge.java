package com.tencent.map.engine.greentravel.internal;

import com.tencent.map.navigation.guidance.data.GreenTravelUpdateInfo;
import com.tencent.map.navigation.guidance.data.PlayTtsInfo;

/**
 * Hands the navigator's events to the engine: segment updates become attached points and event
 * infos (dispatchUpdateInfo); the rest go to the engine's callback as they are.
 */
class EngineCallbackBridge implements GreenTravelEngine.GreenTravelCallback {

    private final GreenTravelEngine engine;

    EngineCallbackBridge(GreenTravelEngine engine) {
        this.engine = engine;
    }

    @Override
    public void onArrivalDestination() {
        if (engine.mCallback != null) {
            engine.mCallback.onArrivalDestination();
        }
    }

    @Override
    public void onOffCourse() {
        if (engine.mCallback != null) {
            engine.mCallback.onOffCourse();
        }
    }

    @Override
    public void onSegmentUpdate(GreenTravelUpdateInfo updateInfo) {
        engine.dispatchUpdateInfo(updateInfo.items);
    }

    @Override
    public boolean onTTSPlay(PlayTtsInfo ttsInfo) {
        return engine.mCallback != null && engine.mCallback.onTTSPlay(ttsInfo);
    }
}
