/*
 * Holds a log tag built once at class load by WorkLogger.tagWithPrefix; a null tag fails class
 * initialization.
 */
package unnamed;

public abstract class StorageNotLowLogTag {
    public static final String TAG;

    static {
        String tag = WorkLogger.tagWithPrefix("StorageNotLowTracker");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"StorageNotLowTracker\")");
        TAG = tag;
    }
}
