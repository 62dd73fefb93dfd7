/*
 * Singleton whose static WeakHashMap drops entries once their keys are otherwise unreachable.
 */
package unnamed;

import java.util.WeakHashMap;

public final class WeakRegistry {
    public static final WeakRegistry INSTANCE;
    public static final WeakHashMap cache;

    static {
        INSTANCE = new WeakRegistry();
        cache = new WeakHashMap();
    }
}
