package navisdk.internal.core.location;

import com.tencent.pangu.mapbase.common.PosPoint;

/*
 * Stand-in for the navigation SDK's location listener (closed code): told of each fix.
 */
public interface NaviLocationListener {

    void onLocationChanged(PosPoint location);
}
