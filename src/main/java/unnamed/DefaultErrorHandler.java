/*
 * A shared BiConsumer whose accept always throws the error ErrorFactory builds from its first
 * argument. A static block registers an ErrorType binding with ChainBuilder when the class loads.
 */
package unnamed;

public final class DefaultErrorHandler implements BiConsumer {
    public static final DefaultErrorHandler instance = new DefaultErrorHandler();

    static {
        ChainBuilder.register(ChainBuilder.bind(ErrorType.class, new ArityChecker(1)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.create(obj);
    }
}
