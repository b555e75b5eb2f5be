package com.tencent.map.navigation.guidance.data;

/*
 * Stand-in for a guidance engine's voice prompt (closed engine code): the text to speak.
 */
public class PlayTtsInfo {

    public String text;

    public PlayTtsInfo(String text) {
        this.text = text;
    }
}
