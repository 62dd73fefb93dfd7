/*
 * Encoder that rejects every value: encode always throws the error ErrorFactory builds for its
 * first argument. The static block also builds a two-step chain keyed by TypeKey2.
 */
package unnamed;

public final class ChainedThrowingHandler implements ValueEncoder {
    public static final ChainedThrowingHandler INSTANCE;

    static {
        INSTANCE = new ChainedThrowingHandler();
        ChainBuilder.build(ChainBuilder.of(TypeKey2.class, ChainBuilder.withValue(ChainBuilder.of(TypeKey2.class, new IntHolder(1)), 2)));
    }

    @Override
    public final void encode(Object arg1, Object arg2) {
        throw ErrorFactory.forValue(arg1);
    }
}
