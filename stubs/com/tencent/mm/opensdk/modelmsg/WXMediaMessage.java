// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), a closed sign-in/share service:
// the content of a share (its object and thumbnail bytes).
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    /** What a share carries (an image, ...). */
    public interface IMediaObject {
    }

    public IMediaObject mediaObject;
    public byte[] thumbData;
}
