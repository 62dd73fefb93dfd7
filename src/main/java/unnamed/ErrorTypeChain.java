/*
 * A shared BiConsumer whose accept throws the error that ErrorFactory creates from the key.
 * Loading the class also builds a ChainBuilder chain over ErrorType, passing 1 and 2.
 */
package unnamed;

public final class ErrorTypeChain implements BiConsumer {
    public static final ErrorTypeChain INSTANCE = new ErrorTypeChain();

    static {
        Class baseType = ErrorType.class;
        Chain start = ChainBuilder.start(baseType, new ArityChecker(1));
        Chain withTwo = ChainBuilder.with(start, 2);
        ChainBuilder.build(ChainBuilder.start(baseType, withTwo));
    }

    @Override
    public final void accept(Object key, Object value) {
        // Never returns normally, and the value is ignored.
        throw ErrorFactory.create(key);
    }
}
