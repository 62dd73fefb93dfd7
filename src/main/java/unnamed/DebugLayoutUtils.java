/*
 * Reads the debug.layout system property through reflection. Also writes value slots relative to
 * the current frame of a ValueStack. The reflected class and method are cached in static fields of
 * AndroidComposeView, so later calls skip each lookup once it has succeeded.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

import java.lang.reflect.Method;

public abstract class DebugLayoutUtils {
    public static boolean isDebugLayoutEnabled() {
        try {
            if (AndroidComposeView.B1 == null) {
                AndroidComposeView.B1 = Class.forName("android.os.SystemProperties");
            }
            if (AndroidComposeView.C1 == null) {
                Class cls = AndroidComposeView.B1;
                AndroidComposeView.C1 = cls != null ? cls.getDeclaredMethod("getBoolean", String.class, Boolean.TYPE) : null;
            }
            Method method = AndroidComposeView.C1;
            // A missing method, a non-Boolean result or any exception makes the method return
            // false.
            Object invoke = method != null ? method.invoke(null, "debug.layout", Boolean.FALSE) : null;
            Boolean bool = invoke instanceof Boolean ? (Boolean) invoke : null;
            return Intrinsics.areEqual(bool, Boolean.TRUE);
        } catch (Exception e) {
            return false;
        }
    }

    public static final void setStackValue(ValueStack valueStack, int i, Object obj) {
        // Slot i is counted from the start of the top frame: with top 10 and a top-frame slotCount
        // of 4, i = 1 writes values[7].
        valueStack.values[(valueStack.top - valueStack.frames[valueStack.frameCount - 1].slotCount) + i] = obj;
    }

    public static final void setStackValues(ValueStack valueStack, int i, Object obj, int otherIndex, Object otherObj) {
        int base = valueStack.top - valueStack.frames[valueStack.frameCount - 1].slotCount;
        Object[] objArr = valueStack.values;
        objArr[base + i] = obj;
        objArr[base + otherIndex] = otherObj;
    }
}
