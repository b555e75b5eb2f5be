package com.tencent.map.navi.data;

/**
 * The fix matched onto the route; handed to TencentNaviCallback.onUpdateAttachedLocation. No code reads its contents.
 */
public class AttachedLocation {
}
