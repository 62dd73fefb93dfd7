/*
 * Insets implementation that answers type-based queries by mapping compat type masks to platform
 * types and reading the platform WindowInsets. It converts the results back to compat insets. A
 * shared snapshot wraps the platform's consumed insets, and copying root view bounds does nothing
 * here.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsCompatApi30 extends InsetsImplBase {
    public static final InsetsSnapshot CONSUMED_INSETS = InsetsSnapshot.fromPlatform(null, WindowInsets.CONSUMED);

    public WindowInsetsCompatApi30(InsetsSnapshot insetsSnapshot, WindowInsets windowInsets) {
        super(insetsSnapshot, windowInsets);
    }

    public WindowInsetsCompatApi30(InsetsSnapshot insetsSnapshot, WindowInsetsCompatApi30 windowInsetsCompatApi30) {
        super(insetsSnapshot, windowInsetsCompatApi30);
    }

    @Override
    public Insets2 getInsets(int i) {
        return Insets2.toCompat(platformInsets.getInsets(TypeMapper.toPlatformType(i)));
    }

    @Override
    public Insets2 getInsetsIgnoringVisibility(int i) {
        return Insets2.toCompat(platformInsets.getInsetsIgnoringVisibility(TypeMapper.toPlatformType(i)));
    }

    @Override
    public void copyRootViewBounds(View view2) {
    }

    @Override
    public boolean isVisible(int i) {
        return platformInsets.isVisible(TypeMapper.toPlatformType(i));
    }
}
