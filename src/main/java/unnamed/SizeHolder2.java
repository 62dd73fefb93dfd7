package unnamed;

import android.util.Size;

/**
 * Holds a Size together with an int index.
 */
public final class SizeHolder2 {
    /**
     * Shared instance whose fields are public and mutable, so any write is seen by every user.
     */
    public static final SizeHolder2 DEFAULT = new SizeHolder2();

    public Size size = null;
    public int index = 0;
}
