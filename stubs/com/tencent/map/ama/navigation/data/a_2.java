package com.tencent.map.ama.navigation.data;

/*
 * Stand-in for the car guidance engine's navigation data event (closed engine code), handed to
 * NaviStateListener.onNavigationDataEvent: a voice prompt (text), the turn into the next road
 * (value: carnav.CarGuidanceEngine.TURN_*), sent before each guidance update, or the enlarged
 * intersection to show (value: the index of the route segment whose crossing it is).
 */
public class a_2 {
    public static final int TYPE_TTS = 1;
    public static final int TYPE_TURN = 2;
    public static final int TYPE_ENLARGED_MAP = 3;

    public final int type;
    public final int value;
    public final String text;

    public a_2(int type, int value, String text) {
        this.type = type;
        this.value = value;
        this.text = text;
    }
}
