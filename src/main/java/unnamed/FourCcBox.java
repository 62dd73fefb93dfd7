/*
 * Base for APNG chunk records that hold payload and header sizes, with an empty readFrom for
 * subclasses to override and a helper that packs a four-character code into an int.
 */
package unnamed;

import android.text.TextUtils;

import com.github.penfeizhou.animation.apng.io.APNGReader;
import java.io.IOException;

public class FourCcBox {
    public int payloadSize;
    public int headerSize;

    public void readFrom(APNGReader input) throws IOException {
    }

    // packs the low bytes of four characters, first character lowest
    public static int packFourCc(String str) {
        // Null, empty or wrong-length input returns a fixed value instead of a packed code.
        if (TextUtils.isEmpty(str) || str.length() != 4) {
            return -1159790593;
        }
        // For "ABCD" this gives 0x44434241, with 'A' in the lowest byte.
        return ((str.charAt(3) & 0xff) << 24) | ((str.charAt(2) & 0xff) << 16) | ((str.charAt(1) & 0xff) << 8) | (str.charAt(0) & 0xff);
    }
}
