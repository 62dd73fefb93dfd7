package unnamed;

import android.view.Window;

/**
 * The insets controller the full-screen screens take on SDK 35 and up (see InsetsControllerImpl).
 */
public final class InsetsControllerApi35 extends InsetsControllerImpl {
    public InsetsControllerApi35(Window window, DecorViewWrapper decorView) {
        super(window, decorView);
    }
}
