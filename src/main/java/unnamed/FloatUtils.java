package unnamed;

/**
 * Hash step of the data classes' hashCode (the Kotlin compiler's outlined form): adds the
 * string's hash to the running hash, then multiplies by the factor for the next field.
 */
public final class FloatUtils {
    private FloatUtils() {
    }

    public static int mixHash(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }
}
