package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * One character of a share-folder name as the NAS writes names in hex (filename_hex): its UTF-8
 * bytes, two lowercase hex digits each.
 */
public final class HexEncoder {
    private HexEncoder() {
    }

    public static String encode(char c) {
        StringBuilder sb = new StringBuilder();
        for (byte b : String.valueOf(c).getBytes(StandardCharsets.UTF_8)) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
