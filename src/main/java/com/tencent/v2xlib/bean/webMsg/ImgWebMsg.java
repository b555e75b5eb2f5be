/*
 * Holds the address of the image in a web console message.
 */
package com.tencent.v2xlib.bean.webMsg;

public class ImgWebMsg {
    public String imgUrl;
}
