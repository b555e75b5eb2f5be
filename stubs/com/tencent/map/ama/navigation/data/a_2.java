package com.tencent.map.ama.navigation.data;

/*
 * Stand-in for the car guidance engine's navigation data event (closed engine code), handed to
 * NaviStateListener.onNavigationDataEvent. The engine stand-in sends none.
 */
public class a_2 {
}
