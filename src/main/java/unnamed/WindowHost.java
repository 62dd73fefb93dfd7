/*
 * Interface for giving an implementer a Window.Callback and a window title.
 */
package unnamed;

import android.view.Window;

public interface WindowHost {
    void setWindowCallback(Window.Callback windowCallback);

    void setWindowTitle(CharSequence windowTitle);
}
