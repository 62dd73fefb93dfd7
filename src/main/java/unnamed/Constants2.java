package unnamed;

public abstract class Constants2 {

    /**
     * Always 0.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Reading the field makes sure DefaultsHolder is initialized.
        DefaultsHolder holder = DefaultsHolder.DEFAULT;
    }

}
