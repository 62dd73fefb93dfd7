/*
 * Shared two-argument callback whose a method never returns normally: it throws what
 * ErrorFactory.create builds from the first argument and ignores the second. Class loading also
 * registers a chain built from TypeKey2 appends.
 */
package unnamed;

public final class ThrowingBiConsumerA implements no3 {

    public static final ThrowingBiConsumerA INSTANCE;

    static {
        Class<TypeKey2> keyClass = TypeKey2.class;
        Class<TypeKey2> keyClass2 = TypeKey2.class;
        Class<TypeKey2> keyClass3 = TypeKey2.class;
        INSTANCE = new ThrowingBiConsumerA();

        ChainBuilder.register(ChainBuilder.append(keyClass3,
                ChainBuilder.withIndex(ChainBuilder.append(keyClass2,
                        ChainBuilder.withIndex(ChainBuilder.append(keyClass, new IntHolder(1)), 2)), 3)));
    }

    @Override
    public final void a(Object c, Object value) {
        throw ErrorFactory.create(c);
    }
}
