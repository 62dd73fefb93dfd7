/*
 * Encoder that accepts no value: encode always throws the error ErrorFactory builds for its first
 * argument. Loading the class also builds a one-step chain keyed by TypeKey2.
 */
package unnamed;

public final class ThrowingHandler10 implements ValueEncoder {
    public static final ThrowingHandler10 INSTANCE;

    static {
        INSTANCE = new ThrowingHandler10();
        ChainBuilder.build(ChainBuilder.of(TypeKey2.class, new IntHolder(1)));
    }

    @Override
    public final void encode(Object arg1, Object arg2) {
        throw ErrorFactory.forValue(arg1);
    }
}
