/*
 * Lookup table, indexed by Lifecycle.Event ordinal, giving ON_START the switch label 1 and every
 * other event 0.
 */
package unnamed;

public abstract class LifecycleEventSwitchMap2 {
    public static final int[] $SwitchMap$unnamed$ms2;

    static {
        int[] mapping = new int[androidx.lifecycle.Lifecycle.Event.values().length];
        try {
            // The catch keeps the table usable, with all zeros, if the ON_START constant is
            // missing at runtime.
            mapping[androidx.lifecycle.Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ms2 = mapping;
    }
}
