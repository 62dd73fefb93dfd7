/*
 * Singleton BiConsumer that ignores its second argument and always throws the error ErrorFactory
 * builds for the first; loading the class registers a three-level nested chain with ChainBuilder.
 */
package unnamed;

public final class ThrowingDispatcher implements BiConsumer {
    public static final ThrowingDispatcher INSTANCE = new ThrowingDispatcher();

    static {
        ChainBuilder.register(ChainBuilder.wrap(TypeKey2.class,
                ChainBuilder.withLevel(ChainBuilder.wrap(TypeKey2.class,
                        ChainBuilder.withLevel(ChainBuilder.wrap(TypeKey2.class, new IntHolder(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object value, Object param) {
        throw ErrorFactory.forValue(value);
    }
}
