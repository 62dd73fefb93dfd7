/*
 * Measures a container as its padding plus the size of its first child, never less than the
 * minimum size. For the solver, it pins that child to the same four anchors of the container with
 * both biases at one half. onMeasure reads the child's current width and height, so the child
 * should already be sized when it runs.
 */
package unnamed;

// Wraps its single child plus padding and centers that child
public final class CenteredConstraintLayout extends ConstraintContainer {
    @Override
    public final void onMeasure(int widthMode, int widthSize, int heightMode, int heightSize) {
        int paddingLeft = this.mPaddingLeft;
        int paddingRight = this.mPaddingRight;
        int paddingTop = this.mPaddingTop;
        int paddingBottom = this.mPaddingBottom;
        int width = paddingLeft + paddingRight;
        int height = paddingTop + paddingBottom;
        int count = this.mCount;
        boolean needsLayout = false;
        if (count > 0) {
            // Only the first child counts; any further children add nothing to the wanted size.
            width += this.mConstraintViews[0].getWidth();
            height += this.mConstraintViews[0].getHeight();
        }
        int maxWidth = Math.max(this.mMinWidth, width);
        int maxHeight = Math.max(this.mMinHeight, height);
        // A mode of 1073741824 keeps the given size. MIN_VALUE caps it at the wanted size, so
        // wanted 120 with given 100 gives 100. 0 takes the wanted size, and any other mode gives
        // 0.
        if (widthMode != 1073741824) {
            if (widthMode == Integer.MIN_VALUE) {
                widthSize = Math.min(maxWidth, widthSize);
            } else if (widthMode == 0) {
                widthSize = maxWidth;
            } else {
                widthSize = 0;
            }
        }
        if (heightMode != 1073741824) {
            if (heightMode == Integer.MIN_VALUE) {
                heightSize = Math.min(maxHeight, heightSize);
            } else if (heightMode == 0) {
                heightSize = maxHeight;
            } else {
                heightSize = 0;
            }
        }
        this.mMeasuredWidth = widthSize;
        this.mMeasuredHeight = heightSize;
        this.setWidth(widthSize);
        this.setHeight(heightSize);
        // needsLayout is still false here, so this is true exactly when there is a child.
        this.mNeedsLayout = this.mCount > 0 ? true : needsLayout;
    }

    @Override
    public final void addToSolver(EquationSystem system, boolean optimize) {
        super.addToSolver(system, optimize);
        if (this.mCount > 0) {
            LayoutWidget item = this.mConstraintViews[0];
            // The child is reset and then gets its biases and connections again on every call,
            // with zero margin on each.
            item.reset();
            item.verticalBias = 0.5F;
            item.horizontalBias = 0.5F;
            item.connect(2, this, 2, 0);
            item.connect(4, this, 4, 0);
            item.connect(3, this, 3, 0);
            item.connect(5, this, 5, 0);
        }
    }
}
