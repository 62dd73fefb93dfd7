package unnamed;

import android.view.Window;

/**
 * The insets controller the full-screen screens take on SDK 30 to 34 (see InsetsControllerImpl).
 */
public final class InsetsControllerApi30 extends InsetsControllerImpl {
    public InsetsControllerApi30(Window window, DecorViewWrapper decorView) {
        super(window, decorView);
    }
}
