/*
 * Holds two separate helpers. observeFlow registers a callback, wrapped in a BackPressHandler,
 * with a FlowHost for one lifecycle state. bitmaskToIconIds turns the low five bits of a mask into
 * a list of fixed integer ids.
 */
package unnamed;

import java.util.ArrayList;

public abstract class FlowUtils2 {
    public static void observeFlow(FlowHost flowHost, LifecycleState lifecycleState, SingleArgFunction callback) {
        Intrinsics.checkNotNullParameter(flowHost, "<this>");
        flowHost.observe(lifecycleState, new BackPressHandler(callback));
    }

    public static ArrayList bitmaskToIconIds(long j) {
        ArrayList arrayList = new ArrayList<>();
        // A negative mask yields an empty list.
        if (j >= 0) {
            RadixUtil.validate(2);
            // Round trip through a base-2 string. Long.toString and Integer.parseInt give the same
            // value back for masks up to Integer.MAX_VALUE; larger masks throw
            // NumberFormatException. Example: 5 becomes "101", then 5 again, so the ids for bit 1
            // and bit 4 are added in bit order.
            String numberToString = Long.toString(j, 2);
            Intrinsics.checkNotNullExpressionValue(numberToString, "toString(...)");
            RadixUtil.validate(2);
            int parseInt = Integer.parseInt(numberToString, 2);
            if ((parseInt & 1) == 1) {
                arrayList.add(Integer.valueOf(9234));
            }
            if ((parseInt & 2) == 2) {
                arrayList.add(Integer.valueOf(9235));
            }
            if ((parseInt & 4) == 4) {
                arrayList.add(Integer.valueOf(9236));
            }
            if ((parseInt & 8) == 8) {
                arrayList.add(Integer.valueOf(9239));
            }
            if ((parseInt & 16) == 16) {
                arrayList.add(Integer.valueOf(9231));
            }
        }
        return arrayList;
    }
}
