/*
 * Turns on edge-to-edge drawing for an activity, with given status bar and navigation bar styles.
 * The version-specific implementation is chosen from the SDK level on first use and cached in a
 * static field for every later call. The styling is done by a runnable. That runnable is both run
 * at once and handed to a hidden marker view added to the decor view, and the controller then
 * applies itself to the window.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge$enableEdgeToEdge$1$2;
import androidx.appcompat.app.AppCompatActivity;

public abstract class EdgeToEdgeHelper {
    public static EdgeToEdgeImpl impl;
    /**
     * Navigation bar scrims used by enableDefault: white at alpha 230 for light and dark gray at
     * alpha 128 for dark.
     */
    public static final int LIGHT_SCRIM = (Color.argb(230, 255, 255, 255));
    public static final int DARK_SCRIM = (Color.argb(128, 27, 27, 27));

    public static final void enable(final ComponentActivity activity, ThemeState statusBarStyle, ThemeState navigationBarStyle) {
        Intrinsics.checkNotNullParameter(statusBarStyle, "statusBarStyle");
        Intrinsics.checkNotNullParameter(navigationBarStyle, "navigationBarStyle");
        final View decorView = activity.getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
        EdgeToEdgeImpl impl = EdgeToEdgeHelper.impl;

        if (impl == null) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 35) {
                impl = new EdgeToEdgeApi35Impl();
            } else if (sdk >= 30) {
                impl = new EdgeToEdgeApi30Impl();
            } else {
                impl = new EdgeToEdgeImpl();
            }
            EdgeToEdgeHelper.impl = impl;
        }

        final EdgeToEdgeController edgeToEdgeController = impl;
        BackgroundTaskRunnable runnable = new BackgroundTaskRunnable(edgeToEdgeController, statusBarStyle, navigationBarStyle, activity, decorView, 1);
        // The decor view is cast to ViewGroup, so it must be one.
        final ViewGroup group = (ViewGroup)decorView;
        int index = 0;
        // Adds a hidden marker view unless one is already attached to the decor view.
        while (true) {
            if (!(index < group.getChildCount())) {
                Context context = group.getContext();
                View marker = new EdgeToEdge$enableEdgeToEdge$1$2(runnable, context);
                marker.setTag(edgeToEdgeController);
                marker.setVisibility(View.GONE);
                marker.setWillNotDraw(true);
                group.addView(marker);
                break;
            }
            int next = index + 1;
            View child = group.getChildAt(index);
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }
            // Any tag that is a WindowStyler ends the scan. A null child at an index inside the
            // child count throws IndexOutOfBoundsException.
            if (child.getTag() instanceof WindowStyler) {
                break;
            }
            index = next;
        }

        // The runnable runs right away, whether or not a marker was added.
        runnable.run();
        Window window = activity.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        edgeToEdgeController.apply(window);
    }

    /**
     * Passes 0 and 0 for the status bar style, and the light and dark scrims for the navigation
     * bar style.
     */
    public static void enableDefault(final AppCompatActivity activity) {
        enable(
                activity,
                FileUtils.createCache(0, 0),
                FileUtils.createCache(LIGHT_SCRIM, DARK_SCRIM));
    }
}
