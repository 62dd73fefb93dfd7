/*
 * Helpers for building HTTP request bodies from text and for filtering headers. stringToBody picks
 * a charset from the headers and encodes the text into a buffer. It returns the buffer, its byte
 * count and the headers the charset lookup gave back. isEndToEndHeader checks header names without
 * regard to case.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class HttpUtil {
    public static Result stringToBody(String stringToBody, Headers2 headers) {
        // first holds the charset to encode with, and second holds the headers that are placed on
        // the returned body.
        ResultPair gzipOutputStream = CharsetResolver.resolve(headers);
        Charset charset2 = (Charset) gzipOutputStream.first;
        Headers2 gzipOutputStream2 = (Headers2) gzipOutputStream.second;
        Buffer2 buffer = new Buffer2();
        Intrinsics.checkNotNullParameter(charset2, "charset");
        int length2 = stringToBody.length();
        Intrinsics.checkNotNullParameter(stringToBody, "string");
        Intrinsics.checkNotNullParameter(charset2, "charset");
        int i = 0;
        if (length2 < 0) {
            throw new IllegalArgumentException(FloatUtils.format(length2, i, "endIndex < beginIndex: ", " < ").toString());
        }
        if (length2 > stringToBody.length()) {
            StringBuilder stringBuilder2 = ApiServiceFactory.startBuilder(length2, "endIndex > string.length: ", " > ");
            stringBuilder2.append(stringToBody.length());
            throw new IllegalArgumentException(stringBuilder2.toString().toString());
        }
        // UTF-8 is written straight into the buffer, and any other charset goes through getBytes,
        // so "é" takes two bytes in UTF-8 but one in ISO-8859-1.
        if (charset2.equals(DefaultCharsets.UTF_8)) {
            buffer.writeUtf8(i, length2, stringToBody);
        } else {
            String str = stringToBody.substring(i, length2);
            Intrinsics.checkNotNullExpressionValue(str, "substring(...)");
            byte[] bArr = str.getBytes(charset2);
            Intrinsics.checkNotNullExpressionValue(bArr, "getBytes(...)");
            buffer.write(bArr, i, bArr.length);
        }
        // buffer.size is read after writing, so the length is the encoded byte count, not the
        // character count.
        return new Result(gzipOutputStream2, buffer.size, buffer);
    }

    public static boolean isEndToEndHeader(String name) {
        // Returns false for each hop-by-hop name listed, in any letter case, so "keep-alive" gives
        // false and "Content-Type" gives true.
        return !"Connection".equalsIgnoreCase(name) && !"Keep-Alive".equalsIgnoreCase(name) && !"Proxy-Authenticate".equalsIgnoreCase(name) && !"Proxy-Authorization".equalsIgnoreCase(name) && !"TE".equalsIgnoreCase(name) && !"Trailers".equalsIgnoreCase(name) && !"Transfer-Encoding".equalsIgnoreCase(name) && !"Upgrade".equalsIgnoreCase(name);
    }
}
