/*
 * Holds a composable that ties a lifecycle observer for a permission state to the current
 * LifecycleOwner, plus a drawable lookup through DrawableManager.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class PermissionEffects {
    public static final void observeResume(PermissionStatus permissionState, LifecycleEvent lifecycleEvent, ThemeContext themeContext, int i) {
        Intrinsics.checkNotNullParameter(permissionState, "permissionState");
        themeContext.startRestartGroup(-1770945943);
        int i2 = (themeContext.changed(permissionState) ? 4 : 2) | i | 48;
        if ((i2 & 91) != 18 || !themeContext.getSkipping()) {
            // When the body runs, the passed event is replaced by ON_RESUME, and that value is
            // what the restart block captures; when the body is skipped, the original event is
            // kept.
            lifecycleEvent = LifecycleEvent.ON_RESUME;
            themeContext.startReplaceGroup(-899069773);
            boolean z = (i2 & 14) == 4;
            Object remembered = themeContext.rememberedValue();
            // The observer is rebuilt only when the change check on permissionState passes or
            // nothing has been remembered yet; otherwise the stored instance is reused.
            if (z || remembered == ComposeSlots.EMPTY) {
                remembered = new PermissionLifecycleObserver(2, lifecycleEvent, permissionState);
                themeContext.updateRememberedValue(remembered);
            }
            LifecycleCallback observer = (LifecycleCallback) remembered;
            themeContext.endGroup(false);
            LifecycleHandle lifecycle = ((LifecycleHost) themeContext.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner())).getLifecycle();
            // The effect is keyed on the lifecycle and the observer, and its DisposeAction
            // receives the same pair.
            Effects.disposableEffect(lifecycle, observer, new DisposeAction(12, lifecycle, observer), themeContext);
        } else {
            themeContext.skipToGroupEnd();
        }
        RestartScope restartScope = themeContext.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new RecomposeAction(permissionState, lifecycleEvent, i, 9);
        }
    }

    public static Drawable getDrawable(Context context, int i) {
        return DrawableManager.get().getDrawable(context, i);
    }
}
