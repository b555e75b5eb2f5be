package com.tencent.map.navi.car;

/**
 * Camera mode of a navigation view. MODE_BOUNCE is the free mode after the user moved the map;
 * the view returns to the mode it had before when the bounce ends.
 */
public enum NaviMode {
    MODE_3DCAR_TOWARDS_UP,
    MODE_2DMAP_TOWARDS_NORTH,
    MODE_OVERVIEW,
    MODE_BOUNCE
}
