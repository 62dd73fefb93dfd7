/*
 * Installs Compose content as an activity's content view. If the first child of the
 * android.R.id.content container is already a ComposeView, that view only gets the new content.
 * Otherwise a new ComposeView is created, and the activity is registered as the decor view's
 * lifecycle, ViewModel-store and saved-state owner for each slot that has none. The new view is
 * then set as the content view with wrap-content layout params.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import kotlin.jvm.functions.Function2;

/**
 * Sets Compose content on a ComponentActivity, reusing an existing ComposeView when present.
 */
public abstract class ComposeActivityHelper {
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height.
     */
    public static final ViewGroup.LayoutParams WRAP_CONTENT_PARAMS = new ViewGroup.LayoutParams(-2, -2);

    /**
     * @param activity - the ComponentActivity
     * @param content - Compose content to set
     */
    public static void setComposeContent(ComponentActivity activity, Function2 content) {
        ComposeView existingComposeView = null;
        View decorView = activity.getWindow().getDecorView();
        ViewGroup root = decorView.findViewById(android.R.id.content);
        // For an empty container getChildAt(0) returns null, the instanceof check fails and a new
        // ComposeView is built.
        View child = root.getChildAt(0);
        if (child instanceof ComposeView) {
            existingComposeView = (ComposeView) child;
        }

        ComposeView composeView;
        if (existingComposeView != null) {
            composeView = existingComposeView;
            // A null parent context leaves the composition unparented, so it is not tied to any
            // enclosing composition.
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
        } else {
            composeView = new ComposeView(activity);
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            View decorView1 = activity.getWindow().getDecorView();
            // The owners go on the decor view before setContentView attaches the ComposeView, so
            // it can find them by walking up the view tree; an owner that is already set is kept.
            if (ViewTreeLifecycleOwner.get(decorView1) == null) {
                ViewTreeLifecycleOwner.set(decorView1, activity);
            }
            if (ViewTreeViewModelStoreOwner.get(decorView1) == null) {
                ViewTreeViewModelStoreOwner.set(decorView1, activity);
            }
            if (ViewTreeSavedStateRegistryOwner.get(decorView1) == null) {
                ViewTreeSavedStateRegistryOwner.set(decorView1, activity);
            }
            activity.setContentView(composeView, WRAP_CONTENT_PARAMS);
        }
    }
}
