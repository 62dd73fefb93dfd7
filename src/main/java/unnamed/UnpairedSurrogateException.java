/*
 * Argument error for a lone surrogate, whose message is built from its index and the end index.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int endIndex) {
        super(TextJoiner.join(index, endIndex, "Unpaired surrogate at index ", " of "));
    }
}
