/*
 * An accessibility delegate whose behaviour is chosen by the integer mode passed to the
 * constructor. Mode 3 makes a NestedScrollView report itself as a ScrollView with its scroll
 * position, range and scroll actions, and performs page-sized scrolls for those actions. For node
 * info, modes 0 and 2 run the original delegate and then call i(null), mode 1 marks the node not
 * scrollable, and any other mode hides the node from the user. Event setup and action handling use
 * the superclass behaviour for every mode except 3, which casts the view and so needs a
 * NestedScrollView.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

public final class ScrollViewAccessibilityDelegate extends AccessibilityDelegateCompat {
    /**
     * Fixed at construction and read by each callback, so one instance keeps one behaviour for its
     * whole lifetime.
     */
    public final int mode;

    public ScrollViewAccessibilityDelegate(int i) {
        super();
        mode = i;
    }

    @Override
    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        switch (mode) {
            case 3:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                accessibilityEvent.setClassName(ScrollView.class.getName());
                // A scroll range of 0, meaning the content fits, reports the view as not
                // scrollable.
                accessibilityEvent.setScrollable(nestedScrollView.getScrollRange() > 0);
                accessibilityEvent.setScrollX(nestedScrollView.getScrollX());
                accessibilityEvent.setScrollY(nestedScrollView.getScrollY());
                // Max horizontal scroll is reported as the current horizontal offset, so the event
                // shows no horizontal room beyond where the view already is.
                accessibilityEvent.setMaxScrollX(nestedScrollView.getScrollX());
                accessibilityEvent.setMaxScrollY(nestedScrollView.getScrollRange());
                return;
            default:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        int scrollRange;
        switch (mode) {
            case 0:
                // The original delegate fills the node first, so each mode's adjustments override
                // what it set.
                this.mOriginalDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat.mInfo);
                accessibilityNodeInfoCompat.i(null);
                return;
            case 1:
                this.mOriginalDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat.mInfo);
                accessibilityNodeInfoCompat.setScrollable(false);
                return;
            case 2:
                this.mOriginalDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat.mInfo);
                accessibilityNodeInfoCompat.i(null);
                return;
            case 3:
                this.mOriginalDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat.mInfo);
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                accessibilityNodeInfoCompat.setClassName(ScrollView.class.getName());
                // When the view is disabled or its content fits, nothing beyond the ScrollView
                // class name is added to the node.
                if (nestedScrollView.isEnabled() && (scrollRange = nestedScrollView.getScrollRange()) > 0) {
                    accessibilityNodeInfoCompat.setScrollable(true);
                    // Backward and up are offered only when scrolled away from the top, forward
                    // and down only while below the range; for example, scrollY 0 with range 500
                    // offers forward and down only.
                    if (nestedScrollView.getScrollY() > 0) {
                        accessibilityNodeInfoCompat.addAction(AccessibilityActionCompat.ACTION_SCROLL_BACKWARD);
                        accessibilityNodeInfoCompat.addAction(AccessibilityActionCompat.ACTION_SCROLL_UP);
                    }
                    if (nestedScrollView.getScrollY() < scrollRange) {
                        accessibilityNodeInfoCompat.addAction(AccessibilityActionCompat.ACTION_SCROLL_FORWARD);
                        accessibilityNodeInfoCompat.addAction(AccessibilityActionCompat.ACTION_SCROLL_DOWN);
                        return;
                    }
                    return;
                }
                return;
            default:
                // The node stays in the tree but is marked as not visible to the user.
                AccessibilityNodeInfo accessibilityNodeInfo = accessibilityNodeInfoCompat.mInfo;
                this.mOriginalDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                accessibilityNodeInfo.setVisibleToUser(false);
                return;
        }
    }

    @Override
    public boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        switch (mode) {
            case 3:
                // The superclass gets the first chance at the action, and the page scroll runs
                // only when it does not handle it.
                if (super.performAccessibilityAction(view, i, bundle)) {
                    return true;
                }
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                if (!nestedScrollView.isEnabled()) {
                    return false;
                }
                // Page height starts as the view height and becomes the on-screen visible height
                // when the view is untransformed and at least partly visible, so a clipped view
                // scrolls by what the user sees.
                int height = nestedScrollView.getHeight();
                Rect rect = new Rect();
                if (nestedScrollView.getMatrix().isIdentity() && nestedScrollView.getGlobalVisibleRect(rect)) {
                    height = rect.height();
                }
                if (i == 8192 || i == android.R.id.accessibilityActionScrollUp) {
                    // Scroll back by one visible page
                    int pageHeight = height - nestedScrollView.getPaddingBottom() - nestedScrollView.getPaddingTop();
                    // For example, height 1000 with top and bottom padding of 50 gives a page of
                    // 900; from scrollY 400 the target is max(400 - 900, 0) = 0, the top.
                    int targetY = Math.max(nestedScrollView.getScrollY() - pageHeight, 0);
                    // Already at the limit, nothing moves and false reports the action as not
                    // performed.
                    if (targetY != nestedScrollView.getScrollY()) {
                        // The deltas passed are the offsets from the current position to x 0 and
                        // to targetY.
                        nestedScrollView.u(0 - nestedScrollView.getScrollX(), targetY - nestedScrollView.getScrollY(), true);
                        return true;
                    }
                    return false;
                }
                if (i == 4096 || i == android.R.id.accessibilityActionScrollDown) {
                    // Scroll forward by one visible page
                    int pageHeight = height - nestedScrollView.getPaddingBottom() - nestedScrollView.getPaddingTop();
                    // With the same page of 900, scrollY 400 and range 1000, the target is
                    // min(1300, 1000) = 1000, the bottom.
                    int targetY = Math.min(nestedScrollView.getScrollY() + pageHeight, nestedScrollView.getScrollRange());
                    if (targetY != nestedScrollView.getScrollY()) {
                        nestedScrollView.u(0 - nestedScrollView.getScrollX(), targetY - nestedScrollView.getScrollY(), true);
                        return true;
                    }
                }
                // Reached for any other action and for a forward scroll already at the bottom.
                return false;
            default:
                return super.performAccessibilityAction(view, i, bundle);
        }
    }
}
