package com.tencent.map.navi.data;

/**
 * Whether the car is on a road that has a parallel road (main or side road); handed to
 * TencentNaviCallback.onUpdateParallelRoadStatus. No code reads its contents.
 */
public class ParallelRoadStatus {
}
