package app.navi.guidance.engine.api.greentravel;

import com.tencent.map.engine.miscellaneous.NavAttachedPoint;
import com.tencent.map.engine.miscellaneous.NavDriveEventInfo;
import com.tencent.map.navigation.guidance.data.PlayTtsInfo;

/**
 * What a green-travel (walk or ride) engine tells its user. Calls come on the engine's work
 * thread. For each location update the attached point comes before the event info.
 */
public interface GreenTravelEngineCallback {

    /**
     * The fix as put on the route. The status is the car engine's; green travel passes null.
     */
    void onAttachedPointUpdate(NavAttachedPoint attachedPoint, Object attachedPointStatus);

    void onEventInfoUpdate(NavDriveEventInfo eventInfo);

    void onArrivalDestination();

    void onOffCourse();

    /** Returns whether the prompt was played. */
    boolean onTTSPlay(PlayTtsInfo ttsInfo);
}
