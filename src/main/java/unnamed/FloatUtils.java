package unnamed;

/**
 * Hash step of the data classes' hashCode (the Kotlin compiler's outlined form): adds the
 * field's hash (a string's or a boolean's) to the running hash, then multiplies by the factor
 * for the next field.
 */
public final class FloatUtils {
    private FloatUtils() {
    }

    public static int mixHash(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int combineHash(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
