/*
 * Keeps a view shifted vertically by a chosen offset from its laid-out top, and returns its left
 * edge to the laid-out left.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewOffsetHelper {
    /**
     * Stays 0 until set, so the caller must record the laid-out positions before offsetting.
     */
    public int layoutTop;
    public int layoutLeft;
    public int offset;
    public final View view;

    public final void applyOffsets() {
        View view = this.view;
        // Only the difference is applied. With layoutTop 100, offset 20 and current top 110, the
        // view moves 10 down to 120.
        int offset = this.offset - (view.getTop() - this.layoutTop);
        WeakHashMap weakHashMap = ViewCompatTags.tags;
        view.offsetTopAndBottom(offset);
        int offset2 = 0 - (view.getLeft() - this.layoutLeft);
        view.offsetLeftAndRight(offset2);
    }

    /**
     * Returns true only when the offset changed, and repositions the view only in that case.
     */
    public final boolean setTopAndBottomOffset(int i) {
        if (this.offset != i) {
            this.offset = i;
            applyOffsets();
            return true;
        }
        return false;
    }

    public ViewOffsetHelper(View view) {
        this.view = view;
    }
}
