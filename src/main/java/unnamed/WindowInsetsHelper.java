/*
 * Static pass-throughs to platform window-insets APIs. They build animation bounds and animations,
 * install an insets listener through androidx ViewCompat under three method names, set one inset
 * type on a builder, and configure system bars through a WindowInsetsController.
 */
package unnamed;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

public abstract class WindowInsetsHelper {
    
    public static WindowInsetsAnimation.Bounds createBounds(Insets startInsets, Insets endInsets) {
        return new WindowInsetsAnimation.Bounds(startInsets, endInsets);
    }

    /**
     * typeMask takes WindowInsets.Type bits, and durationMillis is the animation length.
     */
    public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    /**
     * Hands the view's window insets to the listener (androidx' ViewCompat), under the names the
     * callers use.
     */
    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    /**
     * Alias that delegates to setOnApplyWindowInsetsListener.
     */
    public static void setInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        setOnApplyWindowInsetsListener(view, listener);
    }

    /**
     * A second alias with the same delegation.
     */
    public static void setInsetsHandler(View view, OnApplyWindowInsetsListener listener) {
        setOnApplyWindowInsetsListener(view, listener);
    }

    public static void noOp() {
    }

    public static void setInset(WindowInsets.Builder builder, int type, Insets insets) {
        builder.setInsets(type, insets);
    }

    public static void setSystemBarsBehavior(WindowInsetsController controller) {
        // With this behaviour, hidden system bars can be shown for a while by a swipe.
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    public static void setSystemBarsAppearance(WindowInsetsController controller, int appearance) {
        // Only the appearance bits inside mask 24 change; all other appearance flags keep their
        // current values.
        controller.setSystemBarsAppearance(appearance, 24);
    }
}
