/*
 * Singleton BiConsumer that registers a nested ErrorType chain when the class loads, and whose
 * accept always throws.
 */
package unnamed;

public final class MapperRegistration implements BiConsumer {
    public static final MapperRegistration INSTANCE = new MapperRegistration();

    static {
        ChainBuilder.register(ChainBuilder.chain(ErrorType.class, ChainBuilder.nest(ChainBuilder.chain(ErrorType.class, ChainBuilder.nest(ChainBuilder.chain(ErrorType.class, new ArityChecker(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object first, Object second) {
        // The exception is built from the first argument only; the second is ignored.
        throw ErrorFactory.create(first);
    }
}
