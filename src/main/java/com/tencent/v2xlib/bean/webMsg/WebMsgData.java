package com.tencent.v2xlib.bean.webMsg;

/**
 * A message pushed from the web console: text, an image, or both.
 */
public class WebMsgData {
    public TxtWebMsg txtMsg;
    public ImgWebMsg imgMsg;
}
