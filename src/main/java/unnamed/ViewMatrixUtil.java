/*
 * Builds the matrix that maps a view's local coordinates into a CoordinatorLayout's coordinates by
 * walking up the parent chain.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewMatrixUtil {

    public static final ThreadLocal matrixCache = new ThreadLocal<>();
    public static final ThreadLocal rectCache = new ThreadLocal<>();

    // 将 view 相对于 layout 的变换累加到 outMatrix 中
    public static void accumulateViewMatrix(CoordinatorLayout layout, View view, Matrix outMatrix) {
        ViewParent parent = view.getParent();
        // Recursion handles the outermost ancestor first. It stops below layout, or at the first
        // parent that is not a View.
        if ((parent instanceof View) && parent != layout) {
            accumulateViewMatrix(layout, (View) parent, outMatrix);
            // Example: a parent scrolled to y 100 with a child at top 300 maps the child's y 0 to
            // 200 in the parent.
            outMatrix.preTranslate(-((View) parent).getScrollX(), -((View) parent).getScrollY());
        }
        outMatrix.preTranslate(view.getLeft(), view.getTop());
        // Skips the concatenation when the view has no transform.
        if (!view.getMatrix().isIdentity()) {
            outMatrix.preConcat(view.getMatrix());
        }
    }
}
