/*
 * Singleton handler whose a always throws ErrorFactory's exception for its first argument and
 * ignores the second; loading the class registers a ChainBuilder binding.
 */
package unnamed;

public final class ThrowingHandler implements no3 {
    public static final ThrowingHandler INSTANCE = new ThrowingHandler();

    static {
        ChainBuilder.register(ChainBuilder.bind(ErrorType.class, ChainBuilder.wrap(ChainBuilder.bind(ErrorType.class, new ArityChecker(1)), 2)));
    }

    @Override
    public final void a(Object first, Object second) {
        throw ErrorFactory.forValue(first);
    }
}
