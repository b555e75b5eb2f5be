package com.tencent.v2xlib.bean.webMsg;

import java.util.List;

/**
 * Video streams pushed from the web console (e.g. a camera at the crossing ahead).
 */
public class VideoWebMsg {
    private List<String> urls;

    public List<String> getUrls() {
        return urls;
    }
}
