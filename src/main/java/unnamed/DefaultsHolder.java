package unnamed;

public abstract class DefaultsHolder {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        // Touches the default config during class initialization.
        ConfigHolder holder = ConfigHolder.DEFAULT;
        // The wrapper is created here and not kept.
        new ConfigWrapper(holder);
    }
}
