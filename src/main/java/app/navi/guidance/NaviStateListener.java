/*
 * Callback interface for navigation state: arrival at the destination, leaving the route,
 * attached-point updates with their match result, and navigation data events, which return a
 * boolean.
 */
package app.navi.guidance;

import com.tencent.map.ama.navigation.data.a_2;
import com.tencent.map.engine.miscellaneous.NavAttachedPoint;
import com.tencent.pangu.mapbase.common.MatchResult;

public interface NaviStateListener {
    void onArrivedDestination();

    void onNavAttachedPoint(NavAttachedPoint navAttachedPoint, MatchResult attachedPointStatus);

    boolean onNavigationDataEvent(a_2 navigationDataEvent);

    void onOffRoute();
}
