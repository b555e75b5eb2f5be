package com.google.webp;

/**
 * Stand-in for Google's libwebp JNI binding (native, not available; the code uses it only below API 17):
 * no decoder is written, so nothing is decoded and the caller keeps its data as it is.
 */
public class libwebp {

    /** Always null (not decoded); width and height stay as given. */
    public static byte[] WebPDecodeARGB(byte[] data, int length, int[] width, int[] height) {
        return null;
    }
}
