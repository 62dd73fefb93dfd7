/*
 * Holds the battery-not-low tracker's log tag, built once at class load by WorkLogger's prefixing
 * helper.
 */
package unnamed;

public abstract class BatteryNotLowTag {
    public static final String TAG;

    static {
        String tag = WorkLogger.tagWithPrefix("BatteryNotLowTracker");
        Intrinsics.e(tag, "tagWithPrefix(\"BatteryNotLowTracker\")");
        TAG = tag;
    }
}
