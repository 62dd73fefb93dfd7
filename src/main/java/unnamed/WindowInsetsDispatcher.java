/*
 * Forwards insets to the view's own dispatchApplyWindowInsets and returns whatever insets that
 * call gives back.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsDispatcher {
    public static WindowInsets dispatchWindowInsets(View view, WindowInsets windowInsets) {
        int mode = WindowInsetsSupport.mode;
        return view.dispatchApplyWindowInsets(windowInsets);
    }
}
