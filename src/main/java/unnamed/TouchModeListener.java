/*
 * Forwards view-tree touch-mode changes to the given compose view by writing a new InputModeValue
 * into its j1 state.
 */
package unnamed;

import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;

public final class TouchModeListener implements ViewTreeObserver.OnTouchModeChangeListener {
    public final AndroidComposeView view;

    public TouchModeListener(AndroidComposeView view) {
        this.view = view;
    }

    /**
     * Touch mode maps to 1 and non-touch to 2; each change replaces the stored value.
     */
    @Override
    public final void onTouchModeChanged(boolean isInTouchMode) {
        ((SnapshotStateHolder) this.view.j1.state).setValue(new InputModeValue(isInTouchMode ? 1 : 2));
    }
}
