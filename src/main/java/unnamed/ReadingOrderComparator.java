/*
 * Orders accessibility nodes by their on-screen bounds: top edge first, then left edge, then
 * bottom, then right. The left and right comparisons are reversed for right-to-left layouts.
 */
package unnamed;

import android.graphics.Rect;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Comparator;

public final class ReadingOrderComparator implements Comparator {
    /**
     * Scratch rectangles reused by every compare call, so one instance must not serve two sorts
     * running at once.
     */
    public final Rect firstBounds = new Rect();
    public final Rect secondBounds = new Rect();
    public final boolean isRtl;
    public final LoginStore owner;

    public ReadingOrderComparator(boolean isRtl, LoginStore loginStore) {
        this.isRtl = isRtl;
        this.owner = loginStore;
    }

    @Override
    public final int compare(Object obj, Object other) {
        // getClass here only throws when owner is null; its result is unused.
        this.owner.getClass();
        AccessibilityNodeInfo accessibilityNodeInfo = ((AccessibilityNodeInfoCompat) obj).info;
        Rect rect = this.firstBounds;
        accessibilityNodeInfo.getBoundsInScreen(rect);
        AccessibilityNodeInfo otherNodeInfo = ((AccessibilityNodeInfoCompat) other).info;
        Rect otherRect = this.secondBounds;
        otherNodeInfo.getBoundsInScreen(otherRect);
        int top = rect.top;
        int otherTop = otherRect.top;
        if (top < otherTop) {
            return -1;
        }
        if (top > otherTop) {
            return 1;
        }
        // With equal tops and lefts of 10 and 50, left-to-right returns -1 and right-to-left
        // returns 1, which puts the right-hand node first.
        int left = rect.left;
        int otherLeft = otherRect.left;
        if (left < otherLeft) {
            return this.isRtl ? 1 : -1;
        }
        if (left > otherLeft) {
            return this.isRtl ? -1 : 1;
        }
        int bottom = rect.bottom;
        int otherBottom = otherRect.bottom;
        if (bottom < otherBottom) {
            return -1;
        }
        if (bottom > otherBottom) {
            return 1;
        }
        int right = rect.right;
        int otherRight = otherRect.right;
        if (right < otherRight) {
            return this.isRtl ? 1 : -1;
        }
        // Bounds equal on all four edges compare as 0.
        if (right <= otherRight) {
            return 0;
        }
        return this.isRtl ? -1 : 1;
    }
}
