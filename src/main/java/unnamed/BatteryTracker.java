/*
 * Holds only a logging tag, built once at class load from a prefixed tracker name.
 */
package unnamed;

public abstract class BatteryTracker {
   public static final String TAG;

   static {
      String tag = WorkLogger.tagWithPrefix("BatteryChrgTracker");
      Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"BatteryChrgTracker\")");
      TAG = tag;
   }
}
