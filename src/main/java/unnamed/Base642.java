/*
 * Holds the standard Base64 alphabet as the bytes of its UTF-8 encoding. The URL-safe alphabet is
 * also encoded at class load, but the result is not stored.
 */
package unnamed;

import okio.ByteString;

public abstract class Base642 {
    public static final byte[] BASE64_ALPHABET;

    static {
        ByteString defaultValue = ByteString.EMPTY;
        BASE64_ALPHABET = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
        ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
