package unnamed;

import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

/**
 * A window's insets controller (androidx' WindowInsetsControllerCompat with its per-SDK Impl
 * classes), under the names the full-screen screens use: they pick InsetsControllerApi35, Api30 or
 * Legacy by SDK level, hide or show the system bars (type mask 519) and let a swipe bring the
 * hidden bars back for a moment. The work is androidx' controller's, which picks the same way.
 */
public abstract class InsetsControllerImpl {
    public final WindowInsetsControllerCompat controller;

    protected InsetsControllerImpl(Window window, DecorViewWrapper decorView) {
        this.controller = new WindowInsetsControllerCompat(window, decorView.view);
    }

    public final void hide(int types) {
        this.controller.hide(types);
    }

    public final void show(int types) {
        this.controller.show(types);
    }

    public final void setTransientBehavior() {
        this.controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
