package navisdk.internal.core.engine.guidance.adapter;

import com.tencent.map.engine.miscellaneous.NavAttachedPoint;
import com.tencent.map.engine.miscellaneous.NaviUpdateInfo;

/*
 * Stand-in for the navigation SDK's guidance callback (closed code): what a guidance engine tells
 * its navigation manager, on the main thread.
 */
public interface GuidanceCallback {

    void onAttachedLocation(NavAttachedPoint attachedPoint);

    void onUpdateNavData(NaviUpdateInfo naviData);

    void onOffRoute();

    void onArriveDestination();

    void onPlayTts(String text);
}
