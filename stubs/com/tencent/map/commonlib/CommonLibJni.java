package com.tencent.map.commonlib;

/**
 * Stand-in for the map SDK's native common library (JNI, not available): the decryption of
 * enlarged-intersection images is not reproduced; the data is left as it is (copied when out differs).
 */
public class CommonLibJni {

    public static void decryptEnlargeImageData(byte[] in, byte[] out) {
        if (in != out) {
            System.arraycopy(in, 0, out, 0, Math.min(in.length, out.length));
        }
    }
}
