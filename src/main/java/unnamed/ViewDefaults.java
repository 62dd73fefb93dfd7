/*
 * Holds the system tap timeout, read once from ViewConfiguration when the class loads, and a
 * default flags value of zero.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class ViewDefaults {
    public static final int DEFAULT_FLAGS = 0;
    public static final long TAP_TIMEOUT;

    static {
            TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    }
}
