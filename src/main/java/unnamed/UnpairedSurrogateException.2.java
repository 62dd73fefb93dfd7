package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int length) {
        // The message is built from the index and the total length.
        super(MessageBuilder.build(index, length, "Unpaired surrogate at index ", " of "));
    }
}
