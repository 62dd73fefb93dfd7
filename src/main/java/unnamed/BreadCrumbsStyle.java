/*
 * Gives every crumb after the first a leading gap wide enough for a divider, then draws the
 * divider inside that gap. Both getItemOffsets and onDraw pick the drawable through
 * currentDivider, so changing selectMode changes both the reserved width and the drawn image. The
 * public fields are set from outside and read on each layout and draw pass.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.libraryasustorbreadcrumbs.BreadCrumbsView;

/**
 * Item decoration of a BreadCrumbsView: the root crumb keeps its own offsets, every later crumb
 * is preceded by the divider drawable (the select-mode one in select mode) with its offsets.
 */
public final class BreadCrumbsStyle extends RecyclerView.ItemDecoration {
    public final BreadCrumbsView breadCrumbsView;

    public boolean selectMode;
    public Drawable divideDrawable;
    public Drawable divideSelectModeDrawable;

    public int rootStartOffset;
    public int rootTopOffset;
    public int rootEndOffset;
    public int rootBottomOffset;

    public int dividerStartOffset;
    public int dividerTopOffset;
    public int dividerEndOffset;
    public int dividerBottomOffset;

    public BreadCrumbsStyle(BreadCrumbsView breadCrumbsView) {
        this.breadCrumbsView = breadCrumbsView;
    }

    private Drawable currentDivider() {
        return selectMode ? divideSelectModeDrawable : divideDrawable;
    }

    private int dividerWidth() {
        Drawable divider = currentDivider();
        // A missing divider counts as zero width, so its start and end offsets are still reserved.
        return divider == null ? 0 : divider.getIntrinsicWidth();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position is left with the insets it was given.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (position == 0) {
            outRect.set(rootStartOffset, rootTopOffset, rootEndOffset, rootBottomOffset);
        } else {
            // With dividerStartOffset 4, a divider 12 wide and dividerEndOffset 6, the crumb is
            // pushed right by 22. Its right inset stays 0.
            outRect.set(dividerStartOffset + dividerWidth() + dividerEndOffset, dividerTopOffset, 0, dividerBottomOffset);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        Drawable divider = currentDivider();
        if (divider == null) {
            return;
        }
        int width = divider.getIntrinsicWidth();
        int height = divider.getIntrinsicHeight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // This skips the root crumb (0) and views without a position (-1).
            if (position <= 0) {
                continue;
            }
            // With child left 100, dividerEndOffset 6 and width 12, the divider spans 82 to 94,
            // ending dividerEndOffset short of the crumb.
            int right = child.getLeft() - dividerEndOffset;
            int left = right - width;
            // This centres the divider vertically: child height 40 and divider height 10 put its
            // top 15 below the child's. Odd differences round down.
            int top = child.getTop() + (child.getHeight() - height) / 2;
            divider.setBounds(left, top, right, top + height);
            divider.draw(canvas);
        }
    }
}
