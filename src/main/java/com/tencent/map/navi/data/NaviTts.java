package com.tencent.map.navi.data;

/**
 * A voice prompt of the guidance (TencentNaviCallback.onVoiceBroadcast).
 */
public class NaviTts {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
