package com.tencent.v2xlib.bean.webMsg;

/**
 * texts[0] is shown, texts[1] is spoken.
 */
public class TxtWebMsg {
    public String[] texts;
}
