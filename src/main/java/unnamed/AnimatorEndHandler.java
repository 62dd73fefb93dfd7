/*
 * Runs cleanup when a panel animation finishes, and the variant passed to the constructor picks
 * the work. Variant 0 resets the content and container translations, hides the container and
 * clears the running animation. It then calls any deferred action-mode callback and asks the
 * overlay for new insets. Any other variant only clears the animation and requests a fresh layout
 * of the container.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class AnimatorEndHandler extends AnimatorListenerAdapter2 {
    public final int variant;
    public final SlidingPanel panel;

    public AnimatorEndHandler(SlidingPanel slidingPanel, int i) {
        this.variant = i;
        this.panel = slidingPanel;
    }

    @Override
    public final void onAnimationEnd() {
        switch (this.variant) {
            case 0:
                SlidingPanel slidingPanel = this.panel;
                // Both translations go back to 0 only when content animations are enabled and a
                // content view exists. Otherwise they stay where the animation left them.
                if (slidingPanel.contentAnimationsEnabled) {
                    View view = slidingPanel.contentView;
                    if (view != null) {
                        view.setTranslationY(0.0f);
                        slidingPanel.containerView.setTranslationY(0.0f);
                    }
                }
                // 8 is View.GONE, so the container is hidden after every variant-0 end.
                slidingPanel.containerView.setVisibility(8);
                slidingPanel.containerView.setTransitioning(false);
                slidingPanel.currentAnimation = null;
                ActionModeCallback callback = slidingPanel.deferredCallback;
                // The deferred callback is told its mode is destroyed, and then both deferred
                // fields are cleared. This stops it from firing again when a later animation ends.
                if (callback != null) {
                    callback.onDestroyActionMode(slidingPanel.deferredMode);
                    slidingPanel.deferredMode = null;
                    slidingPanel.deferredCallback = null;
                }
                View view2 = slidingPanel.overlayLayout;
                if (view2 != null) {
                    WeakHashMap viewMap = ViewRegistry.viewMap;
                    view2.requestApplyInsets();
                    return;
                }
                return;
            default:
                SlidingPanel slidingPanel2 = this.panel;
                slidingPanel2.currentAnimation = null;
                slidingPanel2.containerView.requestLayout();
                return;
        }
    }
}
