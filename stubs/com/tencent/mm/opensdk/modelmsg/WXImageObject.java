// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), a closed sign-in/share service:
// an image to share. The pixels are copied (as PNG) when it is made, so the caller may recycle
// the bitmap afterwards.
package com.tencent.mm.opensdk.modelmsg;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WXImageObject implements WXMediaMessage.IMediaObject {
    public byte[] imageData;

    public WXImageObject(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        imageData = out.toByteArray();
    }
}
