package com.torvivan.tecentdrive.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the phone number and the SMS code before they are sent: DES/ECB/PKCS5Padding with the
 * shared 8-byte key, as Base64 without line breaks. The backend decrypts with the same KEY.
 */
public class DESUtils {
    /** The key both sides share; DES takes exactly 8 bytes. */
    public static final String KEY = "tDrv8Key";

    public static String encrypt(String data) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "DES"));
            byte[] bytes = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(bytes);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
