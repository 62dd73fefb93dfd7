package unnamed;

/**
 * String building of the data classes' toString (the Kotlin compiler's outlined form).
 */
public final class ErrorFactory {
    private ErrorFactory() {
    }

    /**
     * A builder holding the five parts in order, for example ("Task(path=", path, ", name=",
     * name, ", size=").
     */
    public static StringBuilder startBuilder(String first, String second, String third, String fourth, String fifth) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder;
    }
}
