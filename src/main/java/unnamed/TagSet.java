/*
 * Wraps an ArrayMap of tags; EMPTY shares one empty map, and toString returns a fixed string, not
 * the tags.
 */
package unnamed;

import android.util.ArrayMap;

public class TagSet {
    public static final TagSet EMPTY = new TagSet(new ArrayMap());
    public final ArrayMap mTagMap;

    public TagSet(ArrayMap tags) {
        this.mTagMap = tags;
    }

    @Override
    public final String toString() {
        return "android.hardware.camera2.CaptureRequest.setTag.CX";
    }
}
