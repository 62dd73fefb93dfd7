/*
 * Picks the scroll feedback listener for a NestedScrollView by API level: ScrollFeedbackAdapter on
 * API 35 and later, otherwise CameraStreamHelper(0).
 */
package unnamed;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

public final class NestedScrollHelper {
    public final ScrollFeedbackListener listener;

    public NestedScrollHelper(NestedScrollView view) {
        if(Build.VERSION.SDK_INT >= 35) {
            this.listener = new ScrollFeedbackAdapter(view);
            return;
        }
        this.listener = new CameraStreamHelper(0);
    }
}
