package unnamed;

/**
 * String building and a hash step of the data classes' toString and hashCode (the Kotlin
 * compiler's outlined form).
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

    /** Hash step of a long field: adds its hash to the running hash, then multiplies. */
    public static int hashLong(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
