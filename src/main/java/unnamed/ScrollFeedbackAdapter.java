/*
 * Forwards scroll-limit and scroll-progress events to a platform ScrollFeedbackProvider created
 * for one NestedScrollView.
 */
package unnamed;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

public final class ScrollFeedbackAdapter implements ScrollFeedbackListener {
    public final ScrollFeedbackProvider provider;

    public ScrollFeedbackAdapter(NestedScrollView nestedScrollView) {
        // The provider is created once here and reused for every event from this view.
        this.provider = ScrollFeedbackProvider.createProvider(nestedScrollView);
    }

    @Override
    public final void onScrollLimit(int axis, int start, int direction, boolean isStart) {
        // Arguments are passed on unchanged and in the same order.
        provider.onScrollLimit(axis, start, direction, isStart);
    }

    @Override
    public final void onScrollProgress(int axis, int start, int direction, int scrollOffset) {
        provider.onScrollProgress(axis, start, direction, scrollOffset);
    }
}
