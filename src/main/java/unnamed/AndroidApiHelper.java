/*
 * Static one-line wrappers that forward to Android framework methods on Context,
 * AccessibilityNodeInfo, AccessibilityManager, AccessibilityEvent, VelocityTracker,
 * ViewConfiguration and TextView. None of them checks the platform version or its arguments, so
 * callers may only invoke them where the platform provides the forwarded method.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

public abstract class AndroidApiHelper {

    /**
     * Returns a new context tied to the given device id; the context passed in is left unchanged.
     */
    public static Context createDeviceContext(Context context, int i10) {
        return context.createDeviceContext(i10);
    }

    public static AccessibilityNodeInfo.AccessibilityAction getScrollInDirectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }

    /**
     * The int is a MotionEvent axis constant, and the value comes from the tracker's last
     * computeCurrentVelocity call.
     */
    public static float getAxisVelocity(VelocityTracker velocityTracker, int i10) {
        return velocityTracker.getAxisVelocity(i10);
    }

    /**
     * Fills the caller's Rect in place instead of returning one, so the Rect must be non-null.
     */
    public static void getBoundsInWindow(AccessibilityNodeInfo accessibilityNodeInfo, Rect rect) {
        accessibilityNodeInfo.getBoundsInWindow(rect);
    }

    public static CharSequence getContainerTitle(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getContainerTitle();
    }

    public static int getDeviceId(Context context) {
        return context.getDeviceId();
    }

    /**
     * Arguments are input device id, axis and source, in that order, for both fling-velocity
     * helpers.
     */
    public static int getScaledMaxFlingVelocity(ViewConfiguration viewConfiguration, int i10, int i11, int i12) {
        return viewConfiguration.getScaledMaximumFlingVelocity(i10, i11, i12);
    }

    public static int getScaledMinFlingVelocity(ViewConfiguration viewConfiguration, int i10, int i11, int i12) {
        return viewConfiguration.getScaledMinimumFlingVelocity(i10, i11, i12);
    }

    /**
     * This getter and the two setters below work on the framework's accessibility-data-sensitive
     * flag, on a node or on an event.
     */
    public static boolean isAccessibilityDataSensitive(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isAccessibilityDataSensitive();
    }

    public static boolean isRequestFromAccessibilityTool(AccessibilityManager accessibilityManager) {
        return accessibilityManager.isRequestFromAccessibilityTool();
    }

    public static void setEventDataSensitive(AccessibilityEvent accessibilityEvent, boolean z10) {
        accessibilityEvent.setAccessibilityDataSensitive(z10);
    }

    public static void setNodeDataSensitive(AccessibilityNodeInfo accessibilityNodeInfo, boolean z10) {
        accessibilityNodeInfo.setAccessibilityDataSensitive(z10);
    }

    /**
     * The int is a TypedValue complex unit and the float is the line height in that unit.
     */
    public static void setLineHeight(TextView textView, int i10, float f10) {
        textView.setLineHeight(i10, f10);
    }
}
