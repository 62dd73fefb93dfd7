package unnamed;

/**
 * Maps each lifecycle event ordinal to a switch case 1 to 4; events not listed map to 0.
 */
public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$unnamed$ms2;

    static {
        int[] is = new int[ms2.values().length];
        // Each lookup is guarded on its own, so one missing constant does not stop the others.
        try {
            is[ms2.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ms2.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ms2.ON_STOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ms2.ON_DESTROY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ms2 = is;
    }
}
