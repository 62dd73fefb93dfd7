package unnamed;

import android.view.Window;

/**
 * The insets controller the full-screen screens take on SDK below 30 (see InsetsControllerImpl).
 */
public final class InsetsControllerLegacy extends InsetsControllerImpl {
    public InsetsControllerLegacy(Window window, DecorViewWrapper decorView) {
        super(window, decorView);
    }
}
