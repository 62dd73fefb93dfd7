package unnamed;

import android.util.Size;

/**
 * Default size and state values.
 */
public abstract class PreviewDefaults {
    /**
     * Fallback size in width, height order: 320 by 240.
     */
    public static final Size defaultSize = new Size(320, 240);
    public static final BooleanState defaultState = new BooleanState(false);
}
