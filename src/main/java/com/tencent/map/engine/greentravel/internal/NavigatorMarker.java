package com.tencent.map.engine.greentravel.internal;

/**
 * 导航组件的标记接口
 */
public interface NavigatorMarker {
}
