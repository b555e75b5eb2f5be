package com.tencent.map.navi;

/**
 * A listener registered with a walk or ride manager (addTencentNaviListener). The managers keep
 * them in one list and hand each one the events of its own kind.
 */
public interface TencentNaviListener {
}
