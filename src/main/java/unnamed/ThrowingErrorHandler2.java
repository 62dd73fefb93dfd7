/*
 * A shared BiConsumer whose accept always throws ErrorFactory's error for its first argument. At
 * class load it registers with ChainBuilder an ErrorType binding around a nested binding passed
 * through ChainBuilder.repeat with 2.
 */
package unnamed;

public final class ThrowingErrorHandler2 implements BiConsumer {
    public static final ThrowingErrorHandler2 instance = new ThrowingErrorHandler2();

    static {
        ChainBuilder.register(ChainBuilder.bind(ErrorType.class, ChainBuilder.repeat(ChainBuilder.bind(ErrorType.class, new ArityChecker(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.create(obj);
    }
}
