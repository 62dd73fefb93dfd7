package unnamed;

/**
 * Builds short messages from literal parts and values.
 */
public abstract class TextJoiner {

    /**
     * prefix + first + separator + second, e.g. "Unpaired surrogate at index 3 of 7".
     */
    public static String join(int first, int second, String prefix, String separator) {
        return prefix + first + separator + second;
    }
}
