/*
 * Global-layout listener that, on each layout pass of the observed view tree, calls D on the
 * AndroidComposeView it was built with.
 */
package unnamed;

import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;

public final class AndroidComposeViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AndroidComposeView view;

    public AndroidComposeViewLayoutListener(final AndroidComposeView view) {
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        final Class viewClass = AndroidComposeView.B1;
        final AndroidComposeView target = this.view;
        target.D();
    }
}
