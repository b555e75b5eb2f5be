package com.tencent.map.navigation.guidance.data;

/*
 * Stand-in for the car guidance engine's data (closed engine code): an update of a drawn enlarged
 * intersection. The engine stand-in makes none.
 */
public class UpdateDynamicEnlargedMapInfo {
}
