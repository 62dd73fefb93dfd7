/*
 * Provides one shared default size of 640 by 480.
 */
package unnamed;

import android.util.Size;

public abstract class CameraSizes {
    public static final Size defaultSize = new Size(640, 480);
}
