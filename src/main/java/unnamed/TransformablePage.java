/*
 * Immutable page of data tagged with one original page offset, stored both as a one-element array
 * and as the hint offset. EMPTY uses offset 0 and an empty list.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class TransformablePage {
    public static final TransformablePage EMPTY;

    public final int[] originalPageOffsets;
    public final List data;
    public final int hintOriginalPageOffset;

    static {
        kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
        EMPTY = new TransformablePage(0, emptyList);
    }

    public TransformablePage(int i, List list) {
        // For example, offset 3 gives originalPageOffsets [3] and hintOriginalPageOffset 3.
        int[] originalPageOffsets = {i};
        Intrinsics.checkNotNullParameter(list, "data");
        this.originalPageOffsets = originalPageOffsets;
        this.data = list;
        this.hintOriginalPageOffset = i;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // An exact class match is required, and the offsets are compared by content through
            // Arrays.equals, not by array identity.
            if (obj == null || TransformablePage.class != obj.getClass()) {
                return false;
            }
            TransformablePage transformablePage = (TransformablePage) obj;
            if (!Arrays.equals(this.originalPageOffsets, transformablePage.originalPageOffsets) || !Intrinsics.areEqual(this.data, transformablePage.data) || this.hintOriginalPageOffset != transformablePage.hintOriginalPageOffset) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        return (ApiServiceFactory.combine(this.data.hashCode(), Arrays.hashCode(this.originalPageOffsets) * 31, 31) + this.hintOriginalPageOffset) * 31;
    }

    public String toString() {
        // hintOriginalIndices is always printed as null.
        return "TransformablePage(originalPageOffsets=" + Arrays.toString(this.originalPageOffsets) + ", data=" + this.data + ", hintOriginalPageOffset=" + this.hintOriginalPageOffset + ", hintOriginalIndices=" + ((Object) null) + ')';
    }
}
