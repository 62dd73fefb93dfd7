/*
 * Maps each Lifecycle.Event ordinal to a case number from 1 to 4 for switch statements; events not
 * listed stay 0.
 */
package unnamed;

public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$unnamed$ms2;

    static {
        int[] is = new int[androidx.lifecycle.Lifecycle.Event.values().length];
        // Each entry has its own try, so an event constant missing at runtime leaves only its own
        // slot at 0 and the others still fill.
        try {
            is[androidx.lifecycle.Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[androidx.lifecycle.Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[androidx.lifecycle.Lifecycle.Event.ON_STOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[androidx.lifecycle.Lifecycle.Event.ON_DESTROY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ms2 = is;
    }
}
