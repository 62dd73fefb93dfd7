/*
 * Encrypts and decrypts UTF-8 strings with Triple DES in CBC mode, using a key and IV supplied by
 * the caller, and carries the ciphertext as Base64 text.
 */
package com.velveza.libraryasustorlogin.utilities;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@Deprecated
public class DESTool {
    private static final String TRANSFORMATION = "DESede/CBC/PKCS5Padding";

    private DESTool() {
    }

    public static String encode(String key, String iv, String data) throws Exception {
        // The key bytes go straight into the spec with no null check, so cipher.init throws if
        // they are not a length DESede accepts.
        SecretKey secretKey = new SecretKeySpec(key.getBytes(), "DESede");
        // The IV must be exactly 8 bytes, the DES block size, or init throws; decode needs the
        // same IV that encode used.
        IvParameterSpec ivPS = new IvParameterSpec(iv.getBytes());
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivPS);
        byte[] bytes = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    public static String decode(String key, String iv, String data) throws Exception {
        SecretKey secretKey = new SecretKeySpec(key.getBytes(), "DESede");
        IvParameterSpec ivPS = new IvParameterSpec(iv.getBytes());
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, secretKey, ivPS);
        byte[] bytes = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
        return new String(bytes, StandardCharsets.UTF_8);
    }

}
