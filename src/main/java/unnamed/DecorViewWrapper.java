package unnamed;

import android.view.View;

/**
 * The view an insets controller works on (androidx' SoftwareKeyboardControllerCompat holds the
 * same view for the soft keyboard): the window's decor view, or the content view.
 */
public final class DecorViewWrapper {
    public final View view;

    public DecorViewWrapper(View view) {
        this.view = view;
    }
}
