/*
 * Gives several names for the same two calls. Each of the five static factories passes view,
 * expression and side mask unchanged to ApiServiceFactory.createInsetsListener, and each of the
 * three setters hands a view and listener to ViewCompat.setOnApplyWindowInsetsListener.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/**
 * Window-insets listeners that pad a view by the system bars on the sides in a mask (1 left, 2 top,
 * 4 right, 8 bottom), and setting them on views (androidx' ViewCompat).
 */
public abstract class InsetsHelper {

    /**
     * The result comes wholly from ApiServiceFactory; this method adds no check or default of its
     * own.
     */
    public static InsetsHandler createInsetsListener(View view, String expression, int sides) {
        return ApiServiceFactory.createInsetsListener(view, expression, sides);
    }

    public static InsetsHandler createListener(View view, String expression, int sides) {
        return ApiServiceFactory.createInsetsListener(view, expression, sides);
    }

    public static InsetsHandler paddingListener(View view, String expression, int sides) {
        return ApiServiceFactory.createInsetsListener(view, expression, sides);
    }

    public static InsetsHandler forRoot(View view, String expression, int sides) {
        return ApiServiceFactory.createInsetsListener(view, expression, sides);
    }

    public static InsetsHandler createHandler(View view, String expression, int sides) {
        return ApiServiceFactory.createInsetsListener(view, expression, sides);
    }

    /**
     * Setting a listener replaces any listener the view already had, so the last call on a view
     * wins, whichever of these setters makes it.
     */
    public static void setInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    public static void c(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    public static void apply(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
