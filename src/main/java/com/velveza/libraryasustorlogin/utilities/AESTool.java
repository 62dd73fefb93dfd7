/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, and carries the
 * ciphertext as Base64 text. Both methods build the same IV, a block of zero bytes, so decode can
 * only read output that encode produced with the same key.
 */
package com.velveza.libraryasustorlogin.utilities;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESTool {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private AESTool() {
    }

    public static String encode(String key, String str) throws Exception {
        // Null or empty text, or a null key or one whose length is not a multiple of 8, skips
        // encryption and is returned unchanged instead of throwing.
        if (key == null ||
                key.length() % 8 != 0 ||
                str == null ||
                str.length() == 0
        ) {
            return str;
        }
        byte[] raw = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(new byte[cipher.getBlockSize()]));
        byte[] encrypted = cipher.doFinal(str.getBytes(StandardCharsets.UTF_8));
        // Example: 5 UTF-8 bytes pad to one 16-byte block, which gives 24 Base64 characters; the
        // DEFAULT flags also append a line break.
        return Base64.encodeToString(encrypted, Base64.DEFAULT);
    }

    public static String decode(String key, String str) throws Exception {
        if (key == null ||
                key.length() % 8 != 0 ||
                str == null ||
                str.length() == 0
        ) {
            return str;
        }
        byte[] raw = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(new byte[cipher.getBlockSize()]));
        byte[] b64 = Base64.decode(str, Base64.DEFAULT);
        // Non-empty input can still decode to zero bytes, and that case is reported as an argument
        // error before doFinal runs.
        if (b64.length == 0) {
            throw new IllegalArgumentException("can not decode to Base64!");
        }
        byte[] decrypted = cipher.doFinal(b64);
        return new String(decrypted, StandardCharsets.UTF_8);
    }

}
